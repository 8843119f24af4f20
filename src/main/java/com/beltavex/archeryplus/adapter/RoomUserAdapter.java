/*
 * Binds each room seat, held as an Owner in the list, to a user card with a bow-category tag,
 * avatar, nickname, level, gender icon, distance and association. A null entry stands for an empty
 * seat and is drawn with the default avatar and blank texts. Tapping an avatar passes that seat's
 * Owner, possibly null, to the listener given through setOnAddUserListener, so the host screen
 * decides what a tap on an occupied or empty seat does.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.haozhang.lib.SlantedTextView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.List;

public class RoomUserAdapter extends BaseAdapter<Owner> {

    private final int ITEM = 0;
    private final int BOTTOM = 1;
    /**
     * Optional tap callback; while it is unset, avatar taps do nothing.
     */
    private OnAddUserListener onAddUserListener;
    RoomInfo roomInfo;

    /**
     * Receives the Owner behind a tapped avatar, which is null for an empty seat.
     */
    public interface OnAddUserListener {
        void showUser(Owner owner);
    }

    public void setOnAddUserListener(OnAddUserListener onAddUserListener) {
        this.onAddUserListener = onAddUserListener;
    }

    public RoomUserAdapter(Context context, List<Owner> list , RoomInfo roomInfo) {
        super(context, list);
        this.roomInfo = roomInfo;
    }

    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_room_user);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        // List entries may be null, so every use of owner below is guarded by a null check or
        // comes after the empty-seat return.
        final Owner owner = list.get(position);
        SlantedTextView tag = (SlantedTextView) holder.getView(R.id.tag);
        // The category tag is written only when the seat has a non-empty bow category.
        if(owner!=null && !TextUtils.isEmpty(owner.getBowCategory())){
            tag.setText(owner.getBowCategory());
        }
        CircleImageView circleImageView = (CircleImageView) holder.getView(R.id.head);
        if(owner!=null){
            // Loads the avatar reference into the circle view, passing the default head image as
            // the fallback resource.
            ImageUtils.loadError(context,owner.getAvatar(),circleImageView,R.mipmap.battle_default_head);
        }else{
            circleImageView.setImageResource(R.mipmap.battle_default_head);
        }
        // The listener is attached for empty seats too; owner is final, so a later tap reports the
        // seat that was bound at this position.
        circleImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAddUserListener != null) {
                    onAddUserListener.showUser(owner);
                }
            }
        });
        // empty seat: only the default avatar is shown
        if (owner == null) {
            // Texts are reset explicitly because holders are reused and would otherwise keep the
            // previous occupant's values.
            holder.getTextView(R.id.nick_name).setText("");
            holder.getTextView(R.id.level).setText("");
            holder.getImageView(R.id.sex).setVisibility(View.INVISIBLE);
            holder.getTextView(R.id.distance).setText("");
            holder.getTextView(R.id.location).setText("");
            return;
        }
        if(!TextUtils.isEmpty(owner.getUsername())){
            holder.getTextView(R.id.nick_name).setText(owner.getUsername());
        }
        // Level is prefixed, e.g. level 3 displays as LV.3.
        holder.getTextView(R.id.level).setText("LV."+owner.getLevel());
        if(!TextUtils.isEmpty(owner.getMale())){
            // Only this exact literal selects the women icon; any other non-empty value shows the
            // men icon.
            if (owner.getMale().equals("女")) {
                holder.getImageView(R.id.sex).setImageResource(R.mipmap.live_women);
            } else {
                holder.getImageView(R.id.sex).setImageResource(R.mipmap.live_men);
            }
            holder.getImageView(R.id.sex).setVisibility(View.VISIBLE);
        }else{
            holder.getImageView(R.id.sex).setVisibility(View.INVISIBLE);
        }
        // Distance gets a fixed unit suffix, e.g. 120 shows as 120 followed by the suffix.
        holder.getTextView(R.id.distance).setText(owner.getDistance()+"米");
        holder.getTextView(R.id.location).setText(""+owner.getAssociation());
    }
}
