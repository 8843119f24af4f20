/*
 * Loads one item by the goodsId extra and shows its picture, price and description. The user picks
 * one option in each rule group and a quantity, then the item, the matching spec and the quantity
 * go to an order screen. afterCreate wires the views and asks the presenter for the detail.
 * getGoodsDetailSuccess fills goods, ruleList and specList, and the RuleAdapter works on those
 * same lists. On buy, findSpec checks the adapter's selection map against specList, and the item's
 * cash price decides which order screen opens.
 */
package com.beltavex.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.shop.Goods;
import com.beltavex.archeryplus.entity.shop.GoodsDetailEntity;
import com.beltavex.archeryplus.entity.shop.GoodsSpec;
import com.beltavex.archeryplus.entity.shop.RuleEntity;
import com.beltavex.archeryplus.presenter.impl.GoodsDetailPresentImpl;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.GoodDetailLoadView;
import com.beltavex.shopping.adapter.RuleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 商品详情 (/shop/goods/detail, 参数 goodsId): 图片、价格、说明, 选规格和数量后去下单
 * (要付钱的去 PayOrderActivity, 只要积分的去 ScorePayOrderActivity).
 */
@Route(path = "/shop/goods/detail")
public class GoodsDetailActivity extends BaseActivity implements GoodDetailLoadView, View.OnClickListener {

    private ImageView img;
    private TextView name;
    private TextView price;
    private TextView description;
    private TextView tvAmount;
    private TextView selected;
    /**
     * Rule groups shown by the adapter; the adapter was built with this same list object, so it is
     * refilled in place and never reassigned.
     */
    private List<RuleEntity> ruleList = new ArrayList<>();
    /**
     * Purchasable variants, each with a specification map that findSpec tests the user's selection
     * against.
     */
    private List<GoodsSpec> specList = new ArrayList<>();
    private RuleAdapter ruleAdapter;
    /**
     * Null until the detail arrives; buy() returns without doing anything while it is null.
     */
    private Goods goods;
    /**
     * Quantity to order; it starts at 1 and the reduce button never takes it below 1.
     */
    private int amount = 1;
    private GoodsDetailPresentImpl goodsDetailPresent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        img = findViewById(R.id.img);
        name = findViewById(R.id.name);
        price = findViewById(R.id.price);
        description = findViewById(R.id.description);
        tvAmount = findViewById(R.id.amount);
        selected = findViewById(R.id.selected);
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.reduce).setOnClickListener(this);
        findViewById(R.id.add).setOnClickListener(this);
        findViewById(R.id.buy).setOnClickListener(this);
        RecyclerView ruleView = findViewById(R.id.recycler_view);
        ruleView.setLayoutManager(new LinearLayoutManager(this));
        ruleAdapter = new RuleAdapter(this, ruleList, specList);
        ruleView.setAdapter(ruleAdapter);
        ruleAdapter.setOnRuleSelectListener(new RuleAdapter.OnRuleSelectListener() {
            @Override
            public void select(int groupPosition, int position, boolean isSelected, List<String> selectList, Map<String, String> map) {
                // Redraws every group so the new selected and unselected states show.
                ruleAdapter.notifyDataSetChanged();
                // map.values() prints as a bracketed list, so a selection of 红 and L shows "已选：[红,
                // L]"; an empty map falls back to the prompt.
                selected.setText(map.isEmpty() ? "请选择规格" : "已选：" + map.values());
            }
        });
        tvAmount.setText(String.valueOf(amount));
        goodsDetailPresent = new GoodsDetailPresentImpl(this);
        goodsDetailPresent.getGoodsDetail(getIntent().getStringExtra("goodsId"));
    }

    @Override
    public void getGoodsDetailSuccess(GoodsDetailEntity entity) {
        goods = entity.getGoods();
        if (goods != null) {
            name.setText(goods.getName());
            ImageUtils.load(this, goods.getPhoto(), img);
            StringBuilder sb = new StringBuilder();
            // Builds the price label only from the positive parts: 100 points and 5 yuan give
            // "100积分+5元", 0 points and 5 yuan give "5元", and both zero leave the label blank.
            if (goods.getPoints() > 0) {
                sb.append(goods.getPoints()).append("积分");
            }
            if (goods.getPrice() > 0) {
                // The "+" is added only when a points part was already written.
                sb.append(sb.length() > 0 ? "+" : "").append(goods.getPrice()).append("元");
            }
            price.setText(sb);
        }
        // Description and rules are filled even when the entity holds no goods.
        description.setText(entity.getDescription());
        // Cleared before refilling, so a repeated success does not duplicate groups or variants.
        ruleList.clear();
        specList.clear();
        if (entity.getRule() != null) {
            ruleList.addAll(entity.getRule());
        }
        if (entity.getSpec() != null) {
            specList.addAll(entity.getSpec());
        }
        ruleAdapter.notifyDataSetChanged();
        // With no rule groups no prompt is shown; otherwise the user is asked to choose.
        selected.setText(ruleList.isEmpty() ? "" : "请选择规格");
    }

    @Override
    public void getGoodsDetailError(int code, String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.reduce:
                if (amount > 1) {
                    amount--;
                    tvAmount.setText(String.valueOf(amount));
                }
                break;
            case R.id.add:
                amount++;
                tvAmount.setText(String.valueOf(amount));
                break;
            case R.id.buy:
                buy();
                break;
        }
    }

    /**
     * 找到和所选规格完全相同的那一个, 带着商品、规格、数量去确认订单.
     */
    private void buy() {
        // Nothing happens until the detail has loaded and checkLogin returns true.
        if (goods == null || !AppManager.checkLogin(this)) {
            return;
        }
        GoodsSpec spec = findSpec(ruleAdapter.getMap());
        // Null here covers both a choice with no matching variant and a rule group left
        // unselected.
        if (spec == null) {
            ToasUtil.showCenterToast("请选择规格");
            return;
        }
        // 只要积分的商品直接积分兑换, 其他的去确认订单选支付方式
        Intent intent = new Intent(this, goods.getPrice() > 0 ? PayOrderActivity.class : ScorePayOrderActivity.class);
        // Sent under the keys "goods", "spec" and "amount", the same keys ScorePayOrderActivity
        // reads back.
        intent.putExtra("goods", goods);
        intent.putExtra("spec", spec);
        intent.putExtra("amount", amount);
        startActivity(intent);
    }

    /**
     * Returns the first variant whose specification contains every selected key/value pair, or
     * null. A map smaller than ruleList means some group is still unchosen. Example: rules 颜色 and
     * 尺寸 with selection {颜色=红, 尺寸=L}; a variant {颜色=红, 尺寸=L} matches, but {颜色=红, 尺寸=M} does not.
     * With no rule groups, the empty selection is contained in any non-null specification, so the
     * first such variant is taken.
     */
    private GoodsSpec findSpec(Map<String, String> map) {
        if (map.size() < ruleList.size()) {
            return null;
        }
        for (GoodsSpec spec : specList) {
            // Variants without a specification map are skipped.
            if (spec.getSpecification() != null && spec.getSpecification().entrySet().containsAll(map.entrySet())) {
                return spec;
            }
        }
        return null;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }
}
