/*
 * Shows followed users with avatar, name and separator, plus a live section with a join button for
 * users currently in a room. The constructor's type decides about that section: only type 0 makes
 * it visible and wires the join click to the listener from setOnJoinRoomListener, which receives
 * the row's Focus through joinRoom.
 */
package com.beltavex.archeryplus.adapter.info;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.focus.Focus;
import com.beltavex.archeryplus.ui.me.FocusActivity;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class FocusAdapter extends BaseAdapter<Focus> {
    private int type;

    /**
     * Assigned from the activity; while it is null, join clicks do nothing.
     */
    private OnJoinRoomListener onJoinRoomListener;

    public void setOnJoinRoomListener(FocusActivity onJoinRoomListener) {
        this.onJoinRoomListener = onJoinRoomListener;
    }

    public FocusAdapter(Context context, List<Focus> list,int type) {
        super(context, list);
        this.type=type;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_focus);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Focus focus = list.get(position);
        ImageView head = holder.getImageView(R.id.head);
        ImageUtils.loadError(context, focus.getAvatar(), head, R.mipmap.battle_default_competitor);
        if (!TextUtils.isEmpty(focus.getUsername()))
            holder.getTextView(R.id.name).setText(focus.getUsername());
        if (position == list.size() - 1)
            holder.getTextView(R.id.line).setVisibility(View.INVISIBLE);
        else holder.getTextView(R.id.line).setVisibility(View.VISIBLE);
        int roomId = focus.getRoomId();
        // A room counts as live only when its id is neither -1 nor 0 and its stage is 3 through 6;
        // a stage of 2 or 7 hides the live section.
        if (roomId == -1||focus.getRoomId()==0|| focus.getRoomStage()<3||focus.getRoomStage()>=7) {
            holder.getLinearLayout(R.id.live_layout).setVisibility(View.GONE);
        } else {
            if(type==0) {
                holder.getLinearLayout(R.id.live_layout).setVisibility(View.VISIBLE);
                // The click handler captures this row's final Focus, so each rebind installs a new
                // handler for the item now at this position.
                holder.getTextView(R.id.join).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onJoinRoomListener != null)
                            onJoinRoomListener.joinRoom(focus);
                    }
                });
            }
        }
    }


    public interface OnJoinRoomListener {
        void joinRoom(Focus focus);
    }
}
