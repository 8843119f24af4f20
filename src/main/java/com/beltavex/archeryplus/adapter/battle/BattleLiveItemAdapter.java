/*
 * Lists battle rooms in one of two layouts chosen per room: a single-player card while the room
 * has no joiner, and a two-player card once it has one. Every bind fills in the room name, allowed
 * distances, lock, rule and mode, plus the owner's profile. Single-player cards add a preview
 * button that reports the room through OnPreviewListener, and a bow background. Two-player cards
 * also fill in the joiner's profile and give each side a bow image facing left or right. Row taps
 * go through the base class's item click listener, which the enclosing adapter sets.
 */
package com.beltavex.archeryplus.adapter.battle;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.entity.room.RoomInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class BattleLiveItemAdapter extends BaseAdapter<RoomInfo> {
    /**
     * Used only by single-player rows. It stays null until setOnPreviewListener is called, and
     * preview clicks do nothing while it is null.
     */
    private OnPreviewListener onPreviewListener;
    public BattleLiveItemAdapter(Context context, List<RoomInfo> list) {
        super(context, list);
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 (no joiner) selects the single-player layout and type 1 the two-player layout.
        // Both getLayoutView and onBindViewHolder branch on these values.
        if(list.get(position).getJoiner()==null){
            return 0;
        }else {
            return 1;
        }
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if(viewType==0){
            return getView(parent, R.layout.recyclerview_item_battle_live_one_user);
        }else {
            return getView(parent, R.layout.recyclerview_item_battle_live_double);
        }
    }

    public void setOnPreviewListener(OnPreviewListener onPreviewListener) {
        this.onPreviewListener = onPreviewListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        RoomInfo roomInfo = list.get(position);
        holder.getTextView(R.id.room_name).setText(roomInfo.getRoomName());
        // Recomputed from the room instead of read from the holder. Both come from the same joiner
        // check.
        final int itemViewType = getItemViewType(position);
        List<Integer> allowedDistance = roomInfo.getAllowedDistance();
        // Builds the distance text with 米 after each entry and a slash between entries, so [18,
        // 30] gives "18米/30米" and [18] gives "18米". An empty list leaves the text empty.
        StringBuffer s = new StringBuffer();
        for(int i=0;i<allowedDistance.size();i++) {
            if(allowedDistance.size()==1){
                s.append(allowedDistance.get(i)+"米");
                continue;
            }
            if(i==allowedDistance.size()-1){
                s.append(allowedDistance.get(i)+"米");
            }else {
                s.append(allowedDistance.get(i)+"米/");
            }
        }
        holder.getTextView(R.id.allow_distance).setText(s);
        Owner owner = roomInfo.getOwner();
        // Both visibility branches are set, so a reused row does not keep the previous room's lock
        // or mode label.
        if(roomInfo.isNeedPassword()){
            holder.getImageView(R.id.lock).setVisibility(View.VISIBLE);
        }else{
            holder.getImageView(R.id.lock).setVisibility(View.GONE);
        }
        // Only the exact rule string grab6 gets the "抢六" label. Any other value, null included,
        // shows "三组六箭".
        holder.getTextView(R.id.rule).setText("grab6".equals(roomInfo.getRule())?"抢六":"三组六箭");
        if("melee".equals(roomInfo.getMode())){
            holder.getTextView(R.id.mode).setVisibility(View.VISIBLE);
        }else{
            holder.getTextView(R.id.mode).setVisibility(View.GONE);
        }
        ImageUtils.loadError(context,owner.getAvatar(),holder.getImageView(R.id.owner_head),R.mipmap.battle_default_head);
        // Only "女" from getMale picks the women's tag. Every other value, null included, gets the
        // men's tag.
        holder.getImageView(R.id.owner_sex).setImageResource("女".equals(owner.getMale())?R.mipmap.live_women_tag:R.mipmap.live_men_tag);
        holder.getTextView(R.id.owner_bow).setText(owner.getBowCategory());
        holder.getTextView(R.id.owner_name).setText(owner.getUsername());
        holder.getTextView(R.id.owner_distance).setText(owner.getDistance()+"米");
        holder.getTextView(R.id.owner_location).setText(owner.getAssociation());
        // A null achievement info, or the string "fail", clears the field so a reused row shows
        // nothing.
        if(owner.getAchievementInfo()!=null&&!"fail".equals(owner.getAchievementInfo().getAchievement())){
            SpannableString spannableString = new SpannableString(owner.getAchievementInfo().getAchievement()+"级");
            // Appends 级 and shrinks only that last character to 10dp (the true flag selects dip
            // units). For example, "3" becomes "3级", with the span covering index 1 to 2.
            spannableString.setSpan(new AbsoluteSizeSpan(10, true), spannableString.length()-1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getTextView(R.id.owner_achivement).setText(spannableString);
        }else{
            holder.getTextView(R.id.owner_achivement).setText("");
        }


        // The preview button and the gradient bow background exist only in the single-player
        // layout.
        if(itemViewType==0){
            holder.getTextView(R.id.preview_room).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onPreviewListener != null) {
                        // Hands the whole RoomInfo at this bound position to the listener, not its
                        // index.
                        onPreviewListener.onPreview(list.get(position));
                    }
                }
            });
            // Maps each of the five known bow category names to a background drawable. A name
            // outside these cases leaves the background as it was.
            switch (owner.getBowCategory()) {
                case "传统":
                    holder.getView(R.id.bow_bg).setBackground(ContextCompat.getDrawable(context, R.drawable.linear_tradition));
                    break;
                case "光弓":
                    holder.getView(R.id.bow_bg).setBackground(ContextCompat.getDrawable(context, R.drawable.linear_barebow));
                    break;
                case "反曲":
                    holder.getView(R.id.bow_bg).setBackground(ContextCompat.getDrawable(context, R.drawable.linear_reverse));
                    break;
                case "复合":
                    holder.getView(R.id.bow_bg).setBackground(ContextCompat.getDrawable(context, R.drawable.linear_composite));
                    break;
                case "美猎":
                    holder.getView(R.id.bow_bg).setBackground(ContextCompat.getDrawable(context, R.drawable.linear_hunting));
                    break;
            }
        }else{
            // In two-player rows the joiner's bow image uses the right-facing set and the owner's
            // the left-facing set, one for each side of the card.
            Owner joiner = roomInfo.getJoiner();
            if(joiner!=null){
                ImageUtils.loadError(context,joiner.getAvatar(),holder.getImageView(R.id.joiner_head),R.mipmap.battle_default_head);
                holder.getImageView(R.id.joiner_sex).setImageResource("女".equals(joiner.getMale())?R.mipmap.live_women_tag:R.mipmap.live_men_tag);
                holder.getTextView(R.id.joiner_bow).setText(joiner.getBowCategory());
                holder.getTextView(R.id.joiner_name).setText(joiner.getUsername());
                holder.getTextView(R.id.joiner_distance).setText(joiner.getDistance()+"米");
                holder.getTextView(R.id.joiner_location).setText(joiner.getAssociation());
                if(joiner.getAchievementInfo()!=null&&!"fail".equals(joiner.getAchievementInfo().getAchievement())){
                    SpannableString spannableString1 = new SpannableString(joiner.getAchievementInfo().getAchievement()+"级");
                    spannableString1.setSpan(new AbsoluteSizeSpan(10, true), spannableString1.length()-1, spannableString1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.getTextView(R.id.joiner_achivement).setText(spannableString1);
                }else{
                    holder.getTextView(R.id.joiner_achivement).setText("");
                }
                switch (joiner.getBowCategory()) {
                    case "传统":
                        holder.getLinearLayout(R.id.joiner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_tradition_right));
                        break;
                    case "光弓":
                        holder.getLinearLayout(R.id.joiner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_barebow_right));
                        break;
                    case "反曲":
                        holder.getLinearLayout(R.id.joiner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_reverse_right));
                        break;
                    case "复合":
                        holder.getLinearLayout(R.id.joiner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_composite_right));
                        break;
                    case "美猎":
                        holder.getLinearLayout(R.id.joiner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_hunting_right));
                        break;
                }
            }
            switch (owner.getBowCategory()) {
                case "传统":
                    holder.getLinearLayout(R.id.owner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_tradition_left));
                    break;
                case "光弓":
                    holder.getLinearLayout(R.id.owner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_barebow_left));
                    break;
                case "反曲":
                    holder.getLinearLayout(R.id.owner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_reverse_left));
                    break;
                case "复合":
                    holder.getLinearLayout(R.id.owner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_composite_left));
                    break;
                case "美猎":
                    holder.getLinearLayout(R.id.owner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_hunting_left));
                    break;
            }
        }
    }


    /**
     * Callback for the preview button of a room without a joiner. It receives that room's data.
     */
    public interface OnPreviewListener{
        void onPreview(RoomInfo roomInfo);
    }
}
