/*
 * Inflates a row for each RatingSeason using the drygoods item layout but binds no data, so every
 * row shows the layout as inflated.
 */
package com.beltavex.archeryplus.adapter.rating;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.rate.RatingSeason;

import java.util.List;

public class RatingSeasonItemAdapter extends BaseAdapter<RatingSeason> {


    public RatingSeasonItemAdapter(Context context, List<RatingSeason> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_discover_drygoods);
    }

    /**
     * Left empty, so item data is never written to the views.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }
}
