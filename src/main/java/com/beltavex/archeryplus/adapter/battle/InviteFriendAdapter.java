/*
 * Shows one row per Friend with avatar, name, an online line and an invite button, and reports
 * clicks through OnAddUserListener with the row's current position and friend. The invite state
 * lives in the userId map. changeStatus only writes that map, so the caller must refresh the
 * adapter before a button shows "已邀请" and turns disabled. Rows built with recent set to true hide
 * the status line.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.friend.Friend;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 邀请好友/最近对手进房间的列表：头像、名字、在线状态和“邀请”按钮，已邀请的按 userId 记在 map 里。
 */
public class InviteFriendAdapter extends BaseAdapter<Friend> {

    /**
     * Keyed by userId. A missing key counts as not invited. getMap hands out this same map, so
     * edits made through it show on the next bind.
     */
    private Map<String, Boolean> map = new HashMap<>();
    /**
     * 最近对手列表不显示在线状态
     */
    private boolean recent;
    private OnAddUserListener onAddUserListener;

    public InviteFriendAdapter(Context c, List<Friend> l) {
        super(c, l);
    }

    public InviteFriendAdapter(Context c, List<Friend> l, boolean recent) {
        super(c, l);
        this.recent = recent;
    }

    public Map<String, Boolean> getMap() {
        return map;
    }

    /**
     * 记下 userId 的邀请状态
     */
    public void changeStatus(String userId, boolean invited) {
        // Nothing is redrawn here. A userId that appears in several rows shares one entry and
        // flips all of them.
        map.put(userId, invited);
    }

    public void setOnAddUserListener(OnAddUserListener onAddUserListener) {
        this.onAddUserListener = onAddUserListener;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_battle_invite);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final Friend friend = list.get(position);
        ImageView avatar = holder.getImageView(R.id.avatar);
        ImageUtils.load(context, friend.getAvatar(), avatar);
        holder.getTextView(R.id.name).setText(friend.getUsername());
        TextView status = holder.getTextView(R.id.status);
        if (recent) {
            status.setVisibility(View.GONE);
        } else {
            status.setVisibility(View.VISIBLE);
            status.setText(friend.isOnline() ? "在线" : "离线");
        }
        TextView invite = holder.getTextView(R.id.invite);
        // Checks for null before unboxing, because a user never recorded gives null and unboxing
        // it would throw NullPointerException.
        boolean invited = map.get(friend.getUserId()) != null && map.get(friend.getUserId());
        invite.setText(invited ? "已邀请" : "邀请");
        // A disabled button stops the same friend from being invited again from this row.
        invite.setEnabled(!invited);
        invite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, since rows may have moved since binding. It is
                // negative while the row is being removed, so such clicks are dropped.
                int pos = holder.getAdapterPosition();
                if (onAddUserListener != null && pos >= 0) {
                    onAddUserListener.addUser(pos, list.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public interface OnAddUserListener {
        void addUser(int position, Friend friend);
    }
}
