/*
 * Shows one image per row, loading each string in the list into the row's image view through
 * ImageUtils with the adapter's context.
 */
package com.beltavex.archeryplus.adapter.home;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class HomeInfoImageAdapter extends BaseAdapter<String> {

    public HomeInfoImageAdapter(Context context, List<String> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup container, int position) {
        View view = getView(container, R.layout.recycler_view_item_home_info_img);
        return view;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // No empty check is made here, so each string goes to ImageUtils as it is.
        ImageUtils.load(getContext(), list.get(position), holder.getImageView(R.id.img));
    }

}
