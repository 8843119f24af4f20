/*
 * Shows Friend entries as rows with an avatar, a name and a divider, one row per list item in list
 * order. Every row uses one layout, and the listener setter stores a callback of type
 * OnAddUserListener.
 */
package com.beltavex.archeryplus.adapter.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class AddFriendAdapter extends BaseAdapter<Friend> {

    public void setOnAddUserListener(OnAddUserListener onAddUserListener) {
        this.onAddUserListener = onAddUserListener;
    }

    private OnAddUserListener onAddUserListener;


    public AddFriendAdapter(Context context, List<Friend> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_add_friend);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The avatar load is given the default head image, and the name is set only when the
        // username is neither null nor empty.
        Friend friend = list.get(position);
        ImageView head = holder.getImageView(R.id.head);
        TextView name = holder.getTextView(R.id.name);
        ImageUtils.load(getContext(), friend.getAvatar(), head, R.mipmap.battle_default_head);
        if (!TextUtils.isEmpty(friend.getUsername()))
            name.setText(friend.getUsername());
        // The last row hides its divider with GONE and every other row sets it back to VISIBLE,
        // because a recycled view may have been the last row before; with 3 friends only position
        // 2 hides it.
        if (position == list.size() - 1)
            holder.getView(R.id.view_divider).setVisibility(View.GONE);
        else holder.getView(R.id.view_divider).setVisibility(View.VISIBLE);
    }

    public interface OnAddUserListener {
        void addUser(Friend user);
    }
}
