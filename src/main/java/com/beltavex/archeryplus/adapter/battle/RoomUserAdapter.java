/*
 * Binds a two-player room roster of Owner entries into a list of fixed shape. With at most one
 * entry it shows a single waiting row. Otherwise it shows three rows: the first entry, a center
 * row with no bound data, then the second entry. getItemCount, getItemViewType and getLayoutView
 * must agree on this shape, because binding maps rows back to list indices by position. The owner
 * and tick flags come from the constructor, setOwner or tickUser, decide whether the tick control
 * shows, and each setter rebinds every row; taps on the tick control and on an avatar go to the
 * OnAddUserListener when one is set.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.entity.vip.Vip;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.List;

public class RoomUserAdapter extends BaseAdapter<Owner> {
    /**
     * ITEM and BOTTOM serve as view types, and ITEM also serves as the row position of the first
     * player. Both must keep the values that getLayoutView checks as the literals 0 and 1.
     */
    private final int ITEM = 0;
    private final int BOTTOM = 1;
    private OnAddUserListener onAddUserListener;
    RoomInfo roomInfo;
    /**
     * When true, the second player's row shows the tick control; when false that control is
     * hidden.
     */
    boolean owner;
    boolean tick;

    public void setOnAddUserListener(OnAddUserListener onAddUserListener) {
        this.onAddUserListener = onAddUserListener;
    }

    public RoomUserAdapter(Context context, List<Owner> list, RoomInfo roomInfo, boolean owner) {
        super(context, list);
        this.roomInfo = roomInfo;
        this.owner = owner;
    }

    @Override
    public int getItemCount() {
        // An empty or single-entry list yields one waiting row, and any larger list yields exactly
        // three rows, so entries past list index 1 are never shown.
        if (super.getItemCount() <= 1) return 1;
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The single-row case returns -1, which getLayoutView matches to no literal and so
        // inflates the waiting layout, and which onBindViewHolder skips; e.g. a list of one Owner
        // gives count 1, type -1 and a waiting row.
        if (getItemCount() == 1) return -1;
        if (position == 0) return ITEM;
        if (position == 1) return BOTTOM;
        return 2;
    }

    @Override
    public View getLayoutView(ViewGroup viewGroup, int viewType) {
        if (viewType == 0) return getView(viewGroup, R.layout.recyclerview_item_room_owner);
        else if (viewType == 1) return getView(viewGroup, R.layout.recyclerview_item_room_user_center);
        else if (viewType == 2) return getView(viewGroup, R.layout.recyclerview_item_room_user_joiner);
        return getView(viewGroup, R.layout.recyclerview_item_room_wait_user);
    }

    public void setOwner(boolean owner) {
        this.owner = owner;
        notifyDataSetChanged();
    }

    public void tickUser(boolean owner, boolean tick) {
        this.tick = tick;
        this.owner = owner;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Loger.e(owner + "owner");
        int viewType = getItemViewType(position);
        // Waiting and center rows carry no Owner data, so binding stops before any list access.
        if (viewType == -1) return;
        if (viewType == BOTTOM) {
            return;
        }

        // Attached on both player rows; a click reaches tick only when a listener has been set,
        // and is otherwise ignored.
        holder.getTextView(R.id.tick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddUserListener != null)
                    onAddUserListener.tick();
            }
        });
        // The first player's row hides the tick control whatever values owner and tick hold.
        if (position == ITEM) {  //房主
            if (owner) {
                holder.getTextView(R.id.tick).setVisibility(View.INVISIBLE);
            } else if (tick) {
                holder.getTextView(R.id.tick).setVisibility(View.INVISIBLE);
            } else {
                holder.getTextView(R.id.tick).setVisibility(View.INVISIBLE);
            }
        } else if (position == 2) {  //房客
            // The second player's row shows the tick control only while owner is true.
            if (owner) {
                holder.getTextView(R.id.tick).setVisibility(View.VISIBLE);
            } else {
                holder.getTextView(R.id.tick).setVisibility(View.INVISIBLE);
            }

            // Readiness is read from list index 1, the entry shown on this row: stage 2 marks the
            // label selected and shows "已准备", and any other stage shows "准备中...".
            int stage = list.get(1).getStage();
            Loger.e("stage" + stage);
            holder.getTextView(R.id.prepare).setSelected(stage == 2);
            if (stage == 2) {
                holder.getTextView(R.id.prepare).setText("已准备");
            } else
                holder.getTextView(R.id.prepare).setText("准备中...");
        }

        // position 1 is the center item, so the joiner at position 2 is list index 1
        final Owner user;
        if (position == 2)
            user = list.get(position - 1);
        else
            user = list.get(position);

        final Vip vip = user.getVip();
        TextView vipT = holder.getTextView(R.id.vip);
        // A missing or outdated Vip hides both the badge and the annual-card icon.
        if (vip == null || vip.isOutdate()) {
            vipT.setVisibility(View.GONE);
            holder.getImageView(R.id.vip_year).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.vip).setVisibility(View.VISIBLE);
            // A type above 1 gets the "VVIP" text and colors, and any type of 1 or below gets
            // "VIP".
            if (vip.getType() > 1) {
                vipT.setText("VVIP");
                vipT.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                vipT.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_red3));
            } else {
                vipT.setText("VIP");
                vipT.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_score));
                vipT.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_orange3));
            }
            if (vip.isAnnualCard())
                holder.getImageView(R.id.vip_year).setVisibility(View.VISIBLE);
            else
                holder.getImageView(R.id.vip_year).setVisibility(View.GONE);
        }

        if (user != null) {
            if (!TextUtils.isEmpty(user.getBowCategory()))
                holder.getTextView(R.id.bow).setText(user.getBowCategory());
        }

        TextView acheivment = holder.getTextView(R.id.acheivment);
        // The badge is hidden when there is no achievement info or its value is "fail"; otherwise
        // the value is shown with "级" appended, e.g. "3" becomes "3级".
        if (user.getAchievementInfo() == null || "fail".equals(user.getAchievementInfo().getAchievement()))
            acheivment.setVisibility(View.GONE);
        else {
            acheivment.setText(user.getAchievementInfo().getAchievement() + "级");
        }

        CircleImageView head = (CircleImageView) holder.getView(R.id.head);
        if (user != null)
            ImageUtils.loadError(context, user.getAvatar(), head, R.mipmap.battle_default_head);
        else
            head.setImageResource(R.mipmap.battle_default_head);
        // The handler captures this row's Owner, so showUser receives the player whose avatar was
        // tapped.
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onAddUserListener != null)
                    onAddUserListener.showUser(user);
            }
        });
        if (!TextUtils.isEmpty(user.getUsername())) holder.getTextView(R.id.nick_name).setText(user.getUsername());
        // "女" selects the women's icon and any other non-empty value selects the men's icon; an
        // empty value hides the icon with INVISIBLE, which keeps its space in the layout.
        if (!TextUtils.isEmpty(user.getMale())) {
            if ("女".equals(user.getMale()))
                holder.getImageView(R.id.sex).setImageResource(R.mipmap.live_women);
            else
                holder.getImageView(R.id.sex).setImageResource(R.mipmap.live_men);
            holder.getImageView(R.id.sex).setVisibility(View.VISIBLE);
        } else {
            holder.getImageView(R.id.sex).setVisibility(View.INVISIBLE);
        }
        holder.getTextView(R.id.location).setText(user.getAssociation() + "");
        // The distance is shown with "米" appended, e.g. 18 becomes "18米".
        holder.getTextView(R.id.distance).setText(user.getDistance() + "米");
    }

    /**
     * Callbacks for the roster rows: tick is fired by the tick control, and showUser is fired by
     * an avatar tap with that row's Owner.
     */
    public interface OnAddUserListener {
        void addUser();

        void tick();

        void showUser(Owner user);
    }
}
