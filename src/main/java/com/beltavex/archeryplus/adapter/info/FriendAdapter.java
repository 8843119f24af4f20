/*
 * Shows friends as rows with avatar, name and divider; tapping an avatar opens that user's info
 * page through ARouterPath.goUserInfo with the friend's user id. The class keeps its own context
 * and list fields, given the same references the constructor passes to the base class, and those
 * fields drive binding and getItemCount.
 */
package com.beltavex.archeryplus.adapter.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ARouterPath;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class FriendAdapter extends BaseAdapter<Friend> {

    /**
     * These fields share names with the base class fields the other adapters read, and the
     * constructor sets both from the same arguments.
     */
    private Context context;
    private List<Friend> list;
    private int type;

    private OnItemClickListener onItemClickListener;

    @Override
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }


    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent,R.layout.recyclerview_item_friend);
    }

    public FriendAdapter(Context context, List<Friend> list,int type) {
        super(context, list);
        this.context = context;
        this.list = list;
        this.type=type;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // friendsBean is final so the avatar click listener can capture it; each rebind sets a new
        // listener for the current item.
        final Friend friendsBean = list.get(position);
        ImageView head = holder.getImageView(R.id.head);
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouterPath.goUserInfo(getContext(),friendsBean.getUserId());
            }
        });
        TextView name = holder.getTextView(R.id.name);
        // A missing avatar skips loading and clears any image from a recycled view.
        if (!TextUtils.isEmpty(friendsBean.getAvatar()))
            ImageUtils.load(context, friendsBean.getAvatar(), head);
        else head.setImageDrawable(null);
        if (friendsBean.getUsername() != null)
            name.setText(friendsBean.getUsername());
        // Only the last row hides its divider; other rows restore it because views are recycled.
        if (position == list.size() - 1)
            holder.getView(R.id.view_divider).setVisibility(View.GONE);
        else holder.getView(R.id.view_divider).setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list == null ? 0 : list.size();
    }
}
