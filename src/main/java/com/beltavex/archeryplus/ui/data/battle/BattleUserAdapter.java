/*
 * Shows two players in three fixed rows: position 0 uses the owner layout with list item 0,
 * position 1 is a center layout with no data, and position 2 uses the joiner layout with list item
 * 1. Any non-empty list gives three rows, so it must hold at least two entries for position 2's
 * lookup. For each player row, binding fills the bow, VIP badge, avatar, name, sex icon,
 * association and distance. A null entry gets the default avatar and hidden VIP views, then
 * binding stops.
 */
package com.beltavex.archeryplus.ui.data.battle;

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
import com.beltavex.archeryplus.entity.vip.Vip;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.List;

public class BattleUserAdapter extends BaseAdapter<Owner> {

    private final int ITEM = 0;
    private final int BOTTOM = 1;

    public BattleUserAdapter(Context context, List<Owner> list) {
        super(context, list);

    }

    @Override
    public int getItemCount() {
        // Any non-empty list yields exactly three rows, and entries past index 1 are never shown;
        // an empty list shows nothing.
        return super.getItemCount() == 0 ? 0 : 3;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return getView(parent, R.layout.recyclerview_item_room_history_owner);
        } else if (viewType == 1) {
            return getView(parent, R.layout.recyclerview_item_room_user_center);
        } else {
            return getView(parent, R.layout.recyclerview_item_room_history_joiner);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        switch (getItemViewType(position)) {
            case 0:
            case 2:


                Owner item;
                // Position 1 is the center row with no list entry, so position 2 reads index 1.
                if (position == 2) {
                    item = list.get(position - 1);
                } else {
                    item = list.get(position);
                }

                // An empty bow category leaves the text the recycled view already had.
                if (item != null && !TextUtils.isEmpty(item.getBowCategory())) {
                    holder.getTextView(R.id.bow).setText(item.getBowCategory());
                }

                // item may be null here, as the checks above and below allow.
                Vip vip = item != null ? item.getVip() : null;

                TextView vipTxt = holder.getTextView(R.id.vip);
                // The badge shows only for a present, non-expired Vip. Type greater than 1 shows
                // the red "VVIP" style, and types 1 and below show the orange "VIP" style.
                if (vip != null && !vip.isOutdate()) {
                    holder.getTextView(R.id.vip).setVisibility(View.VISIBLE);

                    if (vip.getType() > 1) {
                        vipTxt.setText("VVIP");
                        vipTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        vipTxt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_red3));
                    } else {
                        vipTxt.setText("VIP");
                        vipTxt.setTextColor(ContextCompat.getColor(getContext(), R.color.orange_score));
                        vipTxt.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_orange3));
                    }

                    // The annual-card icon is set to visible or gone on every bind, so recycled
                    // rows do not keep a stale icon.
                    if (vip.isAnnualCard()) {
                        holder.getImageView(R.id.vip_year).setVisibility(View.VISIBLE);
                    } else {
                        holder.getImageView(R.id.vip_year).setVisibility(View.GONE);
                    }

                } else {
                    vipTxt.setVisibility(View.GONE);
                    holder.getImageView(R.id.vip_year).setVisibility(View.GONE);
                }

                CircleImageView view = (CircleImageView) holder.getView(R.id.head);
                if (item != null) {
                    ImageUtils.loadError(context, item.getAvatar(), view, R.mipmap.battle_default_head);
                } else {
                    view.setImageResource(R.mipmap.battle_default_head);
                }


                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // A null entry has already had its avatar and VIP views set above; the text fields
                // below need item, so binding stops here.
                if (item == null) {
                    break;
                }

                if (!TextUtils.isEmpty(item.getUsername())) {
                    holder.getTextView(R.id.nick_name).setText(item.getUsername());
                }

                // An empty sex value hides the icon but keeps its space. "女" picks the women icon
                // and any other non-empty value picks the men icon.
                if (TextUtils.isEmpty(item.getMale())) {
                    holder.getImageView(R.id.sex).setVisibility(View.INVISIBLE);
                } else {
                    if ("女".equals(item.getMale())) {
                        holder.getImageView(R.id.sex).setImageResource(R.mipmap.live_women);
                    } else {
                        holder.getImageView(R.id.sex).setImageResource(R.mipmap.live_men);
                    }

                    holder.getImageView(R.id.sex).setVisibility(View.VISIBLE);
                }

                // Concatenating with "" turns a null association into the text "null" rather than
                // throwing.
                holder.getTextView(R.id.location).setText("" + item.getAssociation());

                // The distance gets a metre suffix; for example, 70 shows as "70米".
                holder.getTextView(R.id.distance).setText(item.getDistance() + "" + "米");

                break;
            // The center row needs no binding. getItemViewType returns only 0, 1 or 2.
            case 1:
                break;
            case -1:
                break;
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Maps position 0 to the owner layout, 1 to the center layout and every later position to
        // the joiner layout; with three rows that is exactly position 2.
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else {
            return 2;
        }
    }

    public interface OnAddUserListener {
        void showUser(Owner item);
    }

}
