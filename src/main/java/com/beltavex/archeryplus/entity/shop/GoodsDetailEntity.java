package com.beltavex.archeryplus.entity.shop;

import java.util.List;

/**
 * Answer of the goods detail call; the presenter passes it on whole.
 * The goods, its description, its spec groups (rule) and the specs that can be bought.
 */
public class GoodsDetailEntity {

    private Goods goods;
    private String description;
    /**
     * rule lists the choices of each spec group, and spec lists the combinations that can be
     * bought. A choice made from rule may therefore match no entry of spec.
     */
    private List<RuleEntity> rule;
    private List<GoodsSpec> spec;

    public Goods getGoods() {
        return goods;
    }

    public void setGoods(Goods goods) {
        this.goods = goods;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<RuleEntity> getRule() {
        return rule;
    }

    public void setRule(List<RuleEntity> rule) {
        this.rule = rule;
    }

    public List<GoodsSpec> getSpec() {
        return spec;
    }

    public void setSpec(List<GoodsSpec> spec) {
        this.spec = spec;
    }
}
