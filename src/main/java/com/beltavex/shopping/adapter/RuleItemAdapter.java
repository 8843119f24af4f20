/*
 * Renders one spec group's values as selectable labels, such as the colors of a product. A value
 * is highlighted when its position is the adapter's selectPosition or it equals map's entry for
 * type. A value is enabled when it is selected, or when hasSpec finds a spec that has that value
 * for this group and agrees with every other group's choice in map.
 */
package com.beltavex.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.shop.GoodsSpec;

import java.util.List;
import java.util.Map;

/**
 * 一组规格 (如 颜色) 的可选值. 已选的值高亮; 和其他组已选的值组不成任何一个规格的值不可点.
 */
public class RuleItemAdapter extends BaseAdapter<String> {

    /**
     * Key of this group, used both in map and in each spec's specification map.
     */
    private String type;
    /**
     * Chosen value per group, keyed like type; read on every bind, so changes show only once the
     * rows are bound again.
     */
    private Map<String, String> map;
    private List<GoodsSpec> specList;

    public RuleItemAdapter(Context context, List<String> list, String type, Map<String, String> map, List<GoodsSpec> specList) {
        super(context, list);
        this.type = type;
        this.map = map;
        this.specList = specList;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_rule);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String value = list.get(position);
        TextView tv = holder.getTextView(R.id.name);
        tv.setText(value);
        boolean selected = position == selectPosition || value.equals(map.get(type));
        // A selected value stays enabled even when no spec matches it.
        boolean enable = selected || hasSpec(value);
        tv.setSelected(selected);
        tv.setEnabled(enable);
        holder.getmConvertView().setEnabled(enable);
    }

    /**
     * 选了这个值后, 是否还有和其他组已选的值相符的规格.
     */
    private boolean hasSpec(String value) {
        // With no specs to check against, every value stays enabled.
        if (specList == null || specList.isEmpty()) {
            return true;
        }
        for (GoodsSpec spec : specList) {
            Map<String, String> specification = spec.getSpecification();
            // Skips specs without a specification and specs with another value for this group.
            if (specification == null || !value.equals(specification.get(type))) {
                continue;
            }
            boolean match = true;
            for (Map.Entry<String, String> entry : map.entrySet()) {
                // This group's own entry is skipped so the user can switch within it. Example: map
                // {颜色:红, 尺码:L}, type 颜色, value 蓝; spec {颜色:蓝, 尺码:M} fails on 尺码, while {颜色:蓝,
                // 尺码:L} matches and the value is enabled.
                if (!entry.getKey().equals(type) && !entry.getValue().equals(specification.get(entry.getKey()))) {
                    match = false;
                    break;
                }
            }
            if (match) {
                return true;
            }
        }
        return false;
    }
}
