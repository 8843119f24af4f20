/*
 * Binds a list of BattleVideo records to RecyclerView rows, using the list and context held by
 * BaseAdapter. onBindViewHolder fills the owner half and the joiner half of one double-sided row
 * from each record's Owner objects. Each half gets a name, a distance, an association, an avatar
 * loaded through ImageUtils, a sex tag, an achievement level with a smaller trailing character,
 * and a bow background picked by matching the category string. Holders are recycled, so any view
 * set for one row must be set again or cleared for the next. bindBattle fills a different row
 * design that has an expandable detail section, level labels and a watch count.
 */
package com.beltavex.archeryplus.adapter.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.history.BattleVideo;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class LiveHistoryAdapter extends BaseAdapter<BattleVideo> {
    private final String BATTLE = "live";
    private final String LIVE = "broadcast";

    public LiveHistoryAdapter(Context context, List<BattleVideo> list) {
        super(context, list);
    }

    /**
     * Delegates straight to BaseAdapter, so the row count is whatever the base adapter reports for
     * its list.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // getItemViewType is not overridden here, so viewType is ignored and every row inflates
        // the same double-sided layout.
        return getView(parent, R.layout.recyclerview_item_battle_live_double);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The owner and the allowed-distance list are dereferenced without null checks, so each
        // record must carry both or binding throws before any view is set.
        BattleVideo battleVideo = list.get(position);
        holder.getTextView(R.id.room_name).setText(battleVideo.getOwner().getUsername() + "的房间");
        List<String> allowDistance = battleVideo.getAllowedDistance();
        StringBuffer distance = new StringBuffer();
        // Puts "米/" between the distances and "米" after the last one. For example ["18","30","70"]
        // gives "18米/30米/70米", ["18"] gives "18米" and an empty list leaves the text empty. The
        // size()==1 branch produces the same result as the last-element branch.
        for (int i = 0; i < allowDistance.size(); i++) {
            if (allowDistance.size() == 1)
                distance.append(allowDistance.get(i) + "米");
            else if (i == allowDistance.size() - 1)
                distance.append(allowDistance.get(i) + "米");
            else
                distance.append(allowDistance.get(i) + "米/");
        }
        holder.getTextView(R.id.allow_distance).setText(distance);
        Owner owner = battleVideo.getOwner();
        // GONE, unlike INVISIBLE, frees the lock icon's space when no password is needed.
        holder.getImageView(R.id.lock).setVisibility(battleVideo.isNeedPassword() ? View.VISIBLE : View.GONE);
        // Only the exact value "grab6" picks the first label; any other rule, null included, shows
        // the second label.
        holder.getTextView(R.id.rule).setText("grab6".equals(battleVideo.getRule()) ? "抢六" : "三组六箭");
        // The mode tag is visible only for "melee"; null or any other mode hides it.
        holder.getTextView(R.id.mode).setVisibility("melee".equals(battleVideo.getMode()) ? View.VISIBLE : View.GONE);
        ImageUtils.loadError(context, owner.getAvatar(), holder.getImageView(R.id.owner_head), R.mipmap.battle_default_head);
        // Only the value "女" selects the women tag; every other value, null included, gets the men
        // tag.
        holder.getImageView(R.id.owner_sex).setImageResource("女".equals(owner.getMale()) ? R.mipmap.live_women_tag : R.mipmap.live_men_tag);
        holder.getTextView(R.id.owner_bow).setText(owner.getBowCategory());
        holder.getTextView(R.id.owner_name).setText(owner.getUsername());
        holder.getTextView(R.id.owner_distance).setText(owner.getDistance() + "米");
        holder.getTextView(R.id.owner_location).setText(owner.getAssociation());
        // The level is shown only when achievement info exists and its value is not "fail". A
        // value "5" becomes "5级".
        if (owner.getAchievementInfo() != null && !"fail".equals(owner.getAchievementInfo().getAchievement())) {
            SpannableString spannableString = new SpannableString(owner.getAchievementInfo().getAchievement() + "级");
            // The span covers just the last character, the appended suffix. For "5级", length 2,
            // the range is [1,2). The true flag makes the 12 a dp size rather than pixels.
            spannableString.setSpan(new AbsoluteSizeSpan(12, true), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.getTextView(R.id.owner_achivement).setText(spannableString);
        }
        // With no joiner, the joiner views are cleared so a recycled holder shows no previous row's
        // joiner.
        Owner joiner = battleVideo.getJoiner();
        // The joiner half mirrors the owner half field by field, using the joiner_* views on the
        // right side of the row.
        if (joiner != null) {
            ImageUtils.loadError(context, joiner.getAvatar(), holder.getImageView(R.id.joiner_head), R.mipmap.battle_default_head);
            holder.getImageView(R.id.joiner_sex).setImageResource("女".equals(joiner.getMale()) ? R.mipmap.live_women_tag : R.mipmap.live_men_tag);
            holder.getTextView(R.id.joiner_bow).setText(joiner.getBowCategory());
            holder.getTextView(R.id.joiner_name).setText(joiner.getUsername());
            holder.getTextView(R.id.joiner_distance).setText(joiner.getDistance() + "米");
            holder.getTextView(R.id.joiner_location).setText(joiner.getAssociation());
            // Same level rule as the owner: no info or "fail" skips the text, and otherwise the
            // suffix character alone is drawn at 12 dp.
            if (joiner.getAchievementInfo() != null && !"fail".equals(joiner.getAchievementInfo().getAchievement())) {
                SpannableString spannableString = new SpannableString(joiner.getAchievementInfo().getAchievement() + "级");
                spannableString.setSpan(new AbsoluteSizeSpan(12, true), spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getTextView(R.id.joiner_achivement).setText(spannableString);
            }
            // A null or unknown category leaves the previous background in place.
            switch (String.valueOf(joiner.getBowCategory())) {
                case "光弓":
                    holder.getLinearLayout(R.id.joiner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_barebow_right));
                    break;
                case "反曲":
                    holder.getLinearLayout(R.id.joiner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_reverse_right));
                    break;
                case "复合":
                    holder.getLinearLayout(R.id.joiner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_composite_right));
                    break;
                case "传统":
                    holder.getLinearLayout(R.id.joiner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_tradition_right));
                    break;
                case "美猎":
                    holder.getLinearLayout(R.id.joiner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_hunting_right));
                    break;
            }
        } else {
            holder.getImageView(R.id.joiner_head).setImageResource(R.mipmap.battle_default_head);
            holder.getImageView(R.id.joiner_sex).setImageDrawable(null);
            holder.getTextView(R.id.joiner_bow).setText("");
            holder.getTextView(R.id.joiner_name).setText("");
            holder.getTextView(R.id.joiner_distance).setText("");
            holder.getTextView(R.id.joiner_location).setText("");
            holder.getTextView(R.id.joiner_achivement).setText("");
            // Clearing the background to null removes a bow image left over from a previous row,
            // since the switch above never sets it for an empty slot.
            holder.getLinearLayout(R.id.joiner_bow_img).setBackground(null);
        }

        // The owner's bow background is set for every row, with or without a joiner.
        switch (String.valueOf(owner.getBowCategory())) {
            // The owner side uses the *_left drawables for the same five categories that give the
            // joiner its *_right drawables.
            case "光弓":
                holder.getLinearLayout(R.id.owner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_barebow_left));
                break;
            case "反曲":
                holder.getLinearLayout(R.id.owner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_reverse_left));
                break;
            case "复合":
                holder.getLinearLayout(R.id.owner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_composite_left));
                break;
            case "传统":
                holder.getLinearLayout(R.id.owner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_tradition_left));
                break;
            case "美猎":
                holder.getLinearLayout(R.id.owner_bow_img).setBackground(ContextCompat.getDrawable(context, R.mipmap.live_hunting_left));
                break;
        }
    }

    /**
     * Binds a row design with a collapsible detail layout. The indicator arrows are wired first,
     * and then the owner, bow, watch-count and joiner views are filled. Bow pictures here are
     * ImageView sources rather than LinearLayout backgrounds, and levels show as "Lv." plus the
     * number.
     */
    private void bindBattle(final ViewHolder holder, int position) {
        final ImageView imageView = holder.getImageView(R.id.indicator);
        final RelativeLayout linearLayout = holder.getRelativeLayout(R.id.detail_layout);
        // Tapping the down indicator hides itself and shows the detail layout, and indicator_up
        // reverses this. The listeners close over this holder's own views, so they keep acting on
        // the right row after recycling.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
            }
        });
        holder.getImageView(R.id.indicator_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            }
        });

        BattleVideo battleVideo = list.get(position);
        Owner owner = battleVideo.getOwner();
        // Unlike onBindViewHolder, a null owner is tolerated here: the owner views are then left
        // as they were.
        if (owner != null) {
            holder.getTextView(R.id.owner_name).setText("" + owner.getUsername());
            if ("女".equals(owner.getMale())) {
                holder.getImageView(R.id.owner_sex).setImageResource(R.mipmap.live_women_tag);
            } else {
                holder.getImageView(R.id.owner_sex).setImageResource(R.mipmap.live_men_tag);
            }
            ImageUtils.loadError(context, owner.getAvatar(), holder.getImageView(R.id.owner_head),
                    R.mipmap.battle_default_head);
            holder.getTextView(R.id.owner_level).setText("Lv." + owner.getLevel());
            holder.getTextView(R.id.owner_location).setText("" + owner.getAssociation());
            holder.getTextView(R.id.owner_distance).setText("" + owner.getDistance());
        }
        // A switch on a String throws on null, so TextUtils.isEmpty guards both a null and an
        // empty category before the switch.
        if (owner != null && !TextUtils.isEmpty(owner.getBowCategory())) {
            holder.getTextView(R.id.owner_bow).setText("" + owner.getBowCategory());
            switch (owner.getBowCategory()) {
                case "光弓":
                    holder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_barebow_left);
                    break;
                case "反曲":
                    holder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_reverse_left);
                    break;
                case "复合":
                    holder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_composite_left);
                    break;
                case "传统":
                    holder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_tradition_left);
                    break;
                case "美猎":
                    holder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_hunting_left);
                    break;
            }
        }

        Owner joiner = battleVideo.getJoiner();
        // Concatenating with "" turns the click count into text; setText with a bare int would be
        // read as a resource id.
        holder.getTextView(R.id.watch_num).setText(battleVideo.getClicks() + "");
        // Same guard as the owner: a missing joiner or an empty category leaves the joiner bow
        // text and image untouched.
        if (joiner != null && !TextUtils.isEmpty(joiner.getBowCategory())) {
            holder.getTextView(R.id.joiner_bow).setText("" + joiner.getBowCategory());
            switch (joiner.getBowCategory()) {
                case "光弓":
                    holder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_barebow_right);
                    break;
                case "反曲":
                    holder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_reverse_right);
                    break;
                case "复合":
                    holder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_composite_right);
                    break;
                case "传统":
                    holder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_tradition_right);
                    break;
                case "美猎":
                    holder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_hunting_right);
                    break;
            }
        }
        // With a joiner, each joiner view is made visible again, because a recycled holder may
        // have been hidden by the else branch.
        if (joiner != null) {
            holder.getTextView(R.id.joiner_distance).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.joiner_location).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.joiner_level).setVisibility(View.VISIBLE);
            holder.getRelativeLayout(R.id.joiner_bow_layout).setVisibility(View.VISIBLE);
            holder.getRelativeLayout(R.id.joiner_head_layout).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.joiner_name).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.joiner_name).setText("" + joiner.getUsername());
            if ("女".equals(joiner.getMale())) {
                holder.getImageView(R.id.joiner_sex).setImageResource(R.mipmap.live_women_tag);
            } else {
                holder.getImageView(R.id.joiner_sex).setImageResource(R.mipmap.live_men_tag);
            }
            ImageUtils.loadError(context, joiner.getAvatar(), holder.getImageView(R.id.joiner_head),
                    R.mipmap.battle_default_head);

            holder.getTextView(R.id.joiner_level).setText("Lv." + joiner.getLevel());
            holder.getTextView(R.id.joiner_location).setText("" + joiner.getAssociation());
            holder.getTextView(R.id.joiner_distance).setText("" + joiner.getDistance());
        } else {
            // INVISIBLE rather than GONE keeps the empty joiner slot's space, so the owner half
            // does not shift position.
            holder.getTextView(R.id.joiner_distance).setVisibility(View.INVISIBLE);
            holder.getTextView(R.id.joiner_location).setVisibility(View.INVISIBLE);
            holder.getTextView(R.id.joiner_level).setVisibility(View.INVISIBLE);
            holder.getRelativeLayout(R.id.joiner_bow_layout).setVisibility(View.INVISIBLE);
            holder.getRelativeLayout(R.id.joiner_head_layout).setVisibility(View.INVISIBLE);
            holder.getTextView(R.id.joiner_name).setVisibility(View.INVISIBLE);
        }
    }
}
