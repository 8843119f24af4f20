/*
 * Lists arrow-load titles with a checkbox. Rows whose status is true show the checkbox and black
 * text. Other rows hide the checkbox and use grey hint text. At most one row is checked: the one
 * whose position matches the stored selection, set through setmPosition.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.ArrowLoadBean;

import java.util.List;

/**
 * 箭级选择
 */
public class SelectArrowLineAdapter extends BaseAdapter<ArrowLoadBean> {

    /**
     * -1 means no row is selected, so no checkbox is checked.
     */
    private int mPosition = -1;

    public SelectArrowLineAdapter(Context mContext, List<ArrowLoadBean> mList) {
        super(mContext, mList);
    }

    /**
     * Rebinding every row is what unchecks the previously selected one.
     */
    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
        notifyDataSetChanged();
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.item_select_arrow_line);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ArrowLoadBean arrowLoadBean = list.get(position);
        CheckBox checkBox = holder.getCheckBox(R.id.ck);
        TextView textView = holder.getTextView(R.id.tv_name);
        textView.setText(arrowLoadBean.getTitle());
        if(arrowLoadBean.isStatus()){
            checkBox.setVisibility(View.VISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.black));
        }else{
            // INVISIBLE keeps the checkbox's space, so titles stay aligned with enabled rows.
            checkBox.setVisibility(View.INVISIBLE);
            textView.setTextColor(context.getResources().getColor(R.color.gray_hint));
        }
        // Checked state is set in both branches because rows are recycled and would otherwise keep
        // an old tick.
        if(mPosition==position){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
    }
}
