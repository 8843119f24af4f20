/*
 * Shows each Broadcast as one home-screen live row with a fixed layout, writing its title into the
 * name view and loading its cover image through ImageUtils. Creating holders and wiring clicks are
 * left to BaseAdapter.
 */
package com.beltavex.archeryplus.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.live.Broadcast;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class LiveHomeAdapter extends BaseAdapter<Broadcast> {

    public LiveHomeAdapter(Context context, List<Broadcast> datas) {
        super(context, datas);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // Every row uses this same layout whatever the viewType.
        return getView(parent, R.layout.recycler_view_item_home_live);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Broadcast broadcast = list.get(position);

        holder.getTextView(R.id.name).setText(broadcast.getTitle());
        ImageUtils.load(getContext(), broadcast.getCover(), holder.getImageView(R.id.cover));
    }
}
