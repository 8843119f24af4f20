/*
 * Lists arrow entries by title with their review state: an approved entry (isStatus true) shows
 * black text with its status label hidden, while a pending one shows gray text and a visible
 * "under review" label.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.ArrowLoadBean;

import java.util.List;

public class ArrowLineAdapter extends BaseAdapter<ArrowLoadBean>{

    public ArrowLineAdapter(Context context, List<ArrowLoadBean> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup viewGroup, int viewType) {
        return getView( viewGroup, R.layout.item_arrow_line);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.getLinearLayout(R.id.ll);
        ArrowLoadBean bean=  list.get(position);
        holder.getTextView(R.id.tv_name).setText(bean.getTitle());
        // Each branch sets visibility, text and colour together so a recycled row carries over
        // nothing from the entry it showed before; the approved text is set even though that label
        // is hidden.
        if(bean.isStatus()){
            holder.getTextView(R.id.tv_status).setVisibility(View.GONE);
            holder.getTextView(R.id.tv_status).setText("审核通过");
            holder.getTextView(R.id.tv_name).setTextColor(context.getResources().getColor(R.color.black));
        }else {
            holder.getTextView(R.id.tv_status).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.tv_status).setText("审核中");
            holder.getTextView(R.id.tv_name).setTextColor(context.getResources().getColor(R.color.gray));
        }
    }
}
