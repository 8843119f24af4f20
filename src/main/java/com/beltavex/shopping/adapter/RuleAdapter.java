/*
 * Shows a goods spec picker: one row per RuleEntity type, each with a nested four-column grid of
 * its property values from RuleItemAdapter. map holds the chosen value per type and is given to
 * every item adapter. selectList holds the chosen values themselves. A tap toggles a value off if
 * map already holds it, or else replaces that type's earlier choice. Then OnRuleSelectListener
 * gets the group, the item, the new state and both live collections.
 */
package com.beltavex.shopping.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.shop.GoodsSpec;
import com.beltavex.archeryplus.entity.shop.RuleEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RuleAdapter extends BaseAdapter<RuleEntity> {
    /**
     * Public and returned by the getter without a copy, so callers and this adapter change the
     * same list.
     */
    public List<String> selectList = new ArrayList<>();
    public Map<String,String> map = new HashMap<>();
    private OnRuleSelectListener onRuleSelectListener;
    List<GoodsSpec> specList;
    public RuleAdapter(Context context, List<RuleEntity> list, List<GoodsSpec> specList) {
        super(context, list);
        this.specList = specList;
    }

    public List<String> getSelectList() {
        return selectList;
    }

    public Map<String, String> getMap() {
        return map;
    }

    /**
     * Each RuleItemAdapter gets map when its group is bound, so a new map reaches a group only on
     * its next bind.
     */
    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_rule_group);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int groupPosition) {

        RuleEntity ruleEntity = list.get(groupPosition);
        holder.getTextView(R.id.type).setText(ruleEntity.getType());
        RecyclerView recyclerView = holder.getRecyclerView(R.id.flow);
        // Each bind builds a new item adapter over the same shared map and specList.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 4));


        RuleItemAdapter itemAdapter = new RuleItemAdapter(context, ruleEntity.getProperty(),ruleEntity.getType(),map,specList);
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                boolean isSelected = true;
                // containsValue looks at the values of every type, not only this group. e.g. with
                // {颜色=红}, tapping 红 clears the 颜色 choice and reports isSelected false.
                if(map.containsValue(ruleEntity.getProperty().get(position))){
                    isSelected = false;
                    selectList.remove(ruleEntity.getProperty().get(position));
                    map.remove(ruleEntity.getType());
                    itemAdapter.setSelectPosition(-1);
                }else {

                    itemAdapter.setSelectPosition(-1);
                    // This drops the type's earlier choice before adding the new one, e.g. 红 then
                    // 蓝 leaves selectList [蓝] and map {颜色=蓝}. remove(null) is a no-op when the
                    // type had no choice yet.
                    selectList.remove(map.get(ruleEntity.getType()));
                    selectList.add(ruleEntity.getProperty().get(position));
                    map.put(ruleEntity.getType(),ruleEntity.getProperty().get(position));
                }

                if (onRuleSelectListener != null) {
                    // The listener gets the live selectList and map, not copies, so changes it
                    // makes reach this adapter.
                    onRuleSelectListener.select(groupPosition, position, isSelected,selectList,map);
                }


            }
        });
    }

    public interface OnRuleSelectListener {
        void select(int groupPosition, int position, boolean isSelected,List<String> selectList,Map<String,String> map);
    }

    public void setOnRuleSelectListener(OnRuleSelectListener clickListener) {
        onRuleSelectListener = clickListener;
    }
}
