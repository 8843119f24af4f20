/*
 * Binds a list of BountyRank items to tiles that each show one image and a like count, using the
 * same item layout for every row.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class FriendVideoAdapter extends BaseAdapter<BountyRank> {
    public FriendVideoAdapter(Context context, List<BountyRank> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recycler_view_item_friend_video);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BountyRank rank = list.get(position);

        // The image source is tried in order: cover, then phone URL, then the video's history URL.
        // When all are missing nothing is loaded, and a reused ImageView keeps whatever it last
        // showed.
        if (!TextUtils.isEmpty(rank.getCover())) {
            ImageUtils.load(getContext(), rank.getCover(), holder.getImageView(R.id.img));
        } else if (!TextUtils.isEmpty(rank.getPhoneUrl())) {
            ImageUtils.load(getContext(), rank.getPhoneUrl(), holder.getImageView(R.id.img));
        } else if (rank.getVideo() != null) {
            ImageUtils.load(getContext(), rank.getVideo().getHistoryUrl(), holder.getImageView(R.id.img));
        }

        // The like count is turned into a string before setText, so its value is what gets shown.
        holder.getTextView(R.id.like).setText(String.valueOf(rank.getLike()));
    }
}
