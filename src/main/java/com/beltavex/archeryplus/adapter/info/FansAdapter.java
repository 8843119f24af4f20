/*
 * Shows fans as rows with an avatar loaded through ImageUtils, the username and a separator line,
 * using one layout for every row.
 */
package com.beltavex.archeryplus.adapter.info;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.fans.Fans;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class FansAdapter extends BaseAdapter<Fans> {

    public FansAdapter(Context context, List<Fans> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_fans);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Fans fans = list.get(position);
        ImageView head = holder.getImageView(R.id.head);
        TextView name = holder.getTextView(R.id.name);
        ImageUtils.load(context, fans.getAvatar(), head);
        // Only a null username skips setting the name; an empty one is still set.
        if (fans.getUsername() != null)
            name.setText(fans.getUsername());
        // The last row makes its line INVISIBLE, which keeps its space, while other rows restore
        // VISIBLE because views are recycled.
        if (position == list.size() - 1)
            holder.getTextView(R.id.line).setVisibility(View.INVISIBLE);
        else holder.getTextView(R.id.line).setVisibility(View.VISIBLE);

    }
}
