/*
 * Lists articles with a cover image (falling back to error_logo), title, a month/day date, summary
 * and click count.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.home.Artical;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class NewInfoAdapter extends BaseAdapter<Artical> {

    public NewInfoAdapter(Context mContext, List<Artical> mList) {
        super(mContext, mList);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.newsinfoitem_layout);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Artical artical = list.get(position);
        ImageUtils.loadError(context,artical.getCover(),holder.getImageView(R.id.icon),R.mipmap.error_logo);
        holder.getTextView(R.id.title).setText(artical.getTitle());
        // createdAt is split on "-", and the row uses the second part plus the first two
        // characters of the third. A value shaped "YYYY-MM-DDThh:mm" shows "MM/DD"; fewer than
        // three parts throws ArrayIndexOutOfBoundsException.
        String[] dates = artical.getCreatedAt().split("-");
        String date = dates[1] + "/"+ dates[2].substring(0,2);
        holder.getTextView(R.id.time).setText(date);
        holder.getTextView(R.id.summary).setText(artical.getSummary());
        // Appending "" passes a String, so a numeric count is not taken as a string resource id.
        holder.getTextView(R.id.audience).setText(artical.getClicks()+"");
    }
}
