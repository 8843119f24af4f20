/*
 * Draws the dot indicators under a banner carousel, one per Banner, giving the dot at the
 * inherited selectPosition the selected drawable and every other dot the unselected one. The
 * banner contents are never read; only the item count and each position matter.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.home.Banner;

import java.util.List;

public class ArrowIndicatorAdapter extends BaseAdapter<Banner> {

    public ArrowIndicatorAdapter(final Context context, List<Banner> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup viewGroup, int viewType) {
        return getView(viewGroup, R.layout.recycler_view_item_arrow_banner_indicator);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set a background, so a recycled dot never keeps the look of the position
        // it showed before.
        if(selectPosition == position){
            holder.getTextView(R.id.indicator).setBackground(ContextCompat.getDrawable(getContext(),R.drawable.indicator_selected));
        }else{
            holder.getTextView(R.id.indicator).setBackground(ContextCompat.getDrawable(getContext(),R.drawable.indicator_un_selected));
        }
    }
}
