/*
 * Shows a mixed history list in which each VideoHistory item is a battle, a personal broadcast or
 * a match video. getItemViewType turns the item's type string into 0, 1 or 2. getLayoutView
 * inflates one of three row layouts for that number, and onBindViewHolder sends the row to
 * bindBattle, bindLive or bindMatch. Each binder reads the matching nested object from the list
 * and context held by BaseAdapter. Because rows are recycled, any view a binder does not set keeps
 * whatever an earlier item of the same type wrote there.
 */
package com.beltavex.archeryplus.adapter.live;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.history.LiveVideo;
import com.beltavex.archeryplus.entity.history.MatchVideo;
import com.beltavex.archeryplus.entity.history.MatchVideoContest;
import com.beltavex.archeryplus.entity.history.MatchVideoUser;
import com.beltavex.archeryplus.entity.history.VideoHistory;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class VideoHistoryAdapter extends BaseAdapter<VideoHistory> {
    /**
     * These type strings are compared ignoring case in getItemViewType. The item type "broadcast"
     * is the one that selects the personal live layout.
     */
    private final String BATTLE="battle";
    private final String LIVE="broadcast";
    private final String MATCH="match";
    public VideoHistoryAdapter(Context context, List<VideoHistory> list) {
        super(context, list);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // The type is derived only from the item's type string. "battle" gives 0 and "broadcast"
        // gives 1, so "Broadcast" also gives 1. Every other value, including "match" or an unknown
        // string, gives 2.
        VideoHistory videoHistory=list.get(position);
        if (videoHistory.getType().equalsIgnoreCase(BATTLE)){
            return 0;
        }else if (videoHistory.getType().equalsIgnoreCase(LIVE)){
            return 1;
        }else {
            return 2;
        }
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // These numbers must stay in step with getItemViewType. 0 and 1 pick the battle and
        // personal-live layouts, and any other value falls through to the match history layout.
        if (viewType == 0) {
            return getView(parent, R.layout.recyclerview_item_live_battle);
        } else if (viewType==1){
            return getView(parent, R.layout.recyclerview_item_persnal_live_new);
        }else {
            return getView(parent,R.layout.recyclerview_item_live_match_history);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // The view type is worked out again from the item at this position to choose the binder.
        // For an unchanged list, the binder and the inflated layout therefore agree.
        if (getItemViewType(position)==0)bindBattle(viewHolder,position);
        else if (getItemViewType(position)==1)bindLive(viewHolder,position);
        else bindMatch(viewHolder,position);
    }

    private void bindMatch(ViewHolder viewHolder, int position) {
        // getMatch() is dereferenced directly, so a match-type item needs a MatchVideo. The
        // contest and user parts are each skipped when null, and the views they would fill stay as
        // the recycled row had them.
        MatchVideo matchVideo=list.get(position).getMatch();
        MatchVideoContest contest=matchVideo.getContest();
        if (contest!=null){
            ImageUtils.load(context,contest.getBackgroundUrl(),viewHolder.getImageView(R.id.bg));
            ImageUtils.load(context,contest.getLabelUrl(),viewHolder.getImageView(R.id.title));
        }
        MatchVideoUser matchVideoUser=matchVideo.getUser();
        if (matchVideoUser!=null){
            viewHolder.getTextView(R.id.location).setText(matchVideoUser.getAssociation());
            viewHolder.getTextView(R.id.username).setText(matchVideoUser.getUsername());
            viewHolder.getTextView(R.id.level).setText("Lv."+matchVideoUser.getLevel());
            ImageUtils.load(context,matchVideoUser.getAvatar(),viewHolder.getImageView(R.id.head));
            // Only a getMale() value equal to this literal selects the women tag. Any other value,
            // null included, shows the men tag, and the same test is repeated in every binder.
            if ("女".equals(matchVideoUser.getMale())){
                viewHolder.getImageView(R.id.sex).setImageResource(R.mipmap.live_women_tag);
            }else {
                viewHolder.getImageView(R.id.sex).setImageResource(R.mipmap.live_men_tag);
            }
        }
    }

    private void bindLive(final ViewHolder viewHolder, final int position) {
        LiveVideo liveVideo=list.get(position).getBroadcast();
        viewHolder.getTextView(R.id.see_num).setText(String.valueOf(liveVideo.getClicks()));
        // Appending an empty string turns the value into text, so a null association is shown as
        // the word null rather than throwing.
        viewHolder.getTextView(R.id.distance).setText(liveVideo.getAssociation() + "");
        // One gender test sets both the card background drawable and the tag icon, so the two
        // always change together.
        if ("女".equals(liveVideo.getMale())) {
            ViewCompat.setBackground(viewHolder.getRelativeLayout(R.id.background), ContextCompat.getDrawable(context, R.mipmap.live_women_bg));
            viewHolder.getImageView(R.id.sex).setImageResource(R.mipmap.live_women_tag);
        } else {
            ViewCompat.setBackground(viewHolder.getRelativeLayout(R.id.background), ContextCompat.getDrawable(context, R.mipmap.live_men_bg));
            viewHolder.getImageView(R.id.sex).setImageResource(R.mipmap.live_men_tag);
        }
        viewHolder.getTextView(R.id.title).setText(liveVideo.getTitle());
        viewHolder.getTextView(R.id.username).setText(liveVideo.getUsername() + "");
        viewHolder.getTextView(R.id.level).setText("Lv." + liveVideo.getLevel());
        // Unlike bindMatch, the avatar goes through loadError and is given battle_default_head as
        // an extra drawable argument.
        ImageUtils.loadError(context, liveVideo.getAvatar(), viewHolder.getImageView(R.id.head),R.mipmap.battle_default_head);
    }

    private void bindBattle(final ViewHolder viewHolder, final int position) {
        // The indicator and the detail layout toggle each other. Tapping the indicator hides it
        // and shows the details, and tapping indicator_up reverses that. The listeners are set
        // again on every bind so that they capture this holder's views.
        final ImageView imageView = viewHolder.getImageView(R.id.indicator);
        final RelativeLayout relativeLayout = viewHolder.getRelativeLayout(R.id.detail_layout);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imageView.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.VISIBLE);
            }
        });
        viewHolder.getImageView(R.id.indicator_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    imageView.setVisibility(View.VISIBLE);
                    relativeLayout.setVisibility(View.GONE);
            }
        });
        VideoHistory liveBattleDTO = list.get(position);
        // getBattle() is dereferenced without a check. The owner and the joiner may each be null
        // and are handled separately.
        Owner owner = liveBattleDTO.getBattle().getOwner();
        if (owner != null) {
            // The emptiness check guards the switch, because switching on a null string throws
            // NullPointerException. A category outside the five cases still sets the label text
            // but leaves the bow image as it was. The owner side uses the left-facing drawables.
            if (!TextUtils.isEmpty(owner.getBowCategory())) {
                viewHolder.getTextView(R.id.owner_bow).setText(owner.getBowCategory() + "");
                switch (owner.getBowCategory()) {
                    case "反曲":
                        viewHolder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_reverse_left);
                        break;
                    case "复合":
                        viewHolder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_composite_left);
                        break;
                    case "光弓":
                        viewHolder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_barebow_left);
                        break;
                    case "美猎":
                        viewHolder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_hunting_left);
                        break;
                    case "传统":
                        viewHolder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_tradition_left);
                        break;
                }
            }
        }

        // The watch count is read from the battle itself, so it is written even when the owner is
        // null.
        viewHolder.getTextView(R.id.watch_num).setText(String.valueOf(liveBattleDTO.getBattle().getClicks()));
        if (owner != null) {
            viewHolder.getTextView(R.id.owner_name).setText(owner.getUsername() + "");
            if ("女".equals(owner.getMale())) {
                viewHolder.getImageView(R.id.owner_sex).setImageResource(R.mipmap.live_women_tag);
            } else {
                viewHolder.getImageView(R.id.owner_sex).setImageResource(R.mipmap.live_men_tag);
            }
            ImageUtils.loadError(context, owner.getAvatar(), viewHolder.getImageView(R.id.owner_head),R.mipmap.battle_default_head);
            viewHolder.getTextView(R.id.owner_level).setText("Lv." + owner.getLevel());
            viewHolder.getTextView(R.id.owner_location).setText(owner.getAssociation() + "");
            // The distance is shown as the raw value with a fixed unit suffix appended.
            viewHolder.getTextView(R.id.owner_distance).setText(owner.getDistance() + "米");
        }
        // The joiner uses the same category mapping as the owner, but with the right-facing
        // drawables for the other side of the card.
        Owner joiner = liveBattleDTO.getBattle().getJoiner();
        if (joiner != null) {
            if (!TextUtils.isEmpty(joiner.getBowCategory())) {
                viewHolder.getTextView(R.id.joiner_bow).setText(joiner.getBowCategory() + "");
                switch (joiner.getBowCategory()) {
                    case "反曲":
                        viewHolder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_reverse_right);
                        break;
                    case "复合":
                        viewHolder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_composite_right);
                        break;
                    case "光弓":
                        viewHolder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_barebow_right);
                        break;
                    case "美猎":
                        viewHolder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_hunting_right);
                        break;
                    case "传统":
                        viewHolder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_tradition_right);
                        break;
                }
            }
        }
        // When there is a joiner, every joiner view is made visible again and filled, and the wait
        // image is hidden. A recycled row may have left these views hidden.
        if (joiner != null) {
            viewHolder.getTextView(R.id.joiner_distance).setVisibility(View.VISIBLE);
            viewHolder.getTextView(R.id.joiner_location).setVisibility(View.VISIBLE);
            viewHolder.getTextView(R.id.joiner_level).setVisibility(View.VISIBLE);
            viewHolder.getImageView(R.id.joiner_bow_img).setVisibility(View.VISIBLE);
            viewHolder.getRelativeLayout(R.id.joiner_head_layout).setVisibility(View.VISIBLE);
            viewHolder.getTextView(R.id.joiner_name).setVisibility(View.VISIBLE);
            viewHolder.getTextView(R.id.joiner_name).setText(joiner.getUsername() + "");
            if ("女".equals(joiner.getMale())) {
                viewHolder.getImageView(R.id.joiner_sex).setImageResource(R.mipmap.live_women_tag);
            } else {
                viewHolder.getImageView(R.id.joiner_sex).setImageResource(R.mipmap.live_men_tag);
            }
            ImageUtils.loadError(context, joiner.getAvatar(), viewHolder.getImageView(R.id.joiner_head),R.mipmap.battle_default_head);
            viewHolder.getTextView(R.id.joiner_level).setText("Lv." + joiner.getLevel());
            viewHolder.getTextView(R.id.joiner_location).setText(joiner.getAssociation() + "");
            viewHolder.getTextView(R.id.joiner_distance).setText(joiner.getDistance() + "米");
            viewHolder.getImageView(R.id.wait).setVisibility(View.GONE);
        } else {
            // Without a joiner, the joiner fields become INVISIBLE rather than GONE, so they keep
            // their space and the card does not shift. The wait image is shown instead. The texts
            // are also cleared, so a recycled row shows no data from an earlier joiner once it
            // becomes visible again.
            viewHolder.getTextView(R.id.joiner_distance).setVisibility(View.INVISIBLE);
            viewHolder.getTextView(R.id.joiner_location).setVisibility(View.INVISIBLE);
            viewHolder.getTextView(R.id.joiner_level).setVisibility(View.INVISIBLE);
            viewHolder.getImageView(R.id.joiner_bow_img).setVisibility(View.INVISIBLE);
            viewHolder.getRelativeLayout(R.id.joiner_head_layout).setVisibility(View.INVISIBLE);
            viewHolder.getTextView(R.id.joiner_name).setVisibility(View.INVISIBLE);
            viewHolder.getImageView(R.id.wait).setVisibility(View.VISIBLE);
            viewHolder.getTextView(R.id.joiner_distance).setText("");
            viewHolder.getTextView(R.id.joiner_location).setText("");
            viewHolder.getTextView(R.id.joiner_level).setText("");
            viewHolder.getTextView(R.id.joiner_bow).setText("");
            viewHolder.getTextView(R.id.joiner_name).setText("");
        }
    }

}
