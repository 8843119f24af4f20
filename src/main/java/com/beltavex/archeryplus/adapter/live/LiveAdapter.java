/*
 * Renders a mixed feed of XianChang entries in three row layouts: battle, personal broadcast and
 * match. getItemViewType maps each entry's type string by suffix to 0, 1 or 2, and getLayoutView
 * inflates the layout for that number. onBindViewHolder repeats the same mapping to call
 * bindBattle, bindLive or bindMatch. Each bind method reads a different sub-object of the entry,
 * and the numbers must stay in step across all three methods, because each bind method expects the
 * view ids of its own layout.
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
import com.beltavex.archeryplus.entity.live.Broadcast;
import com.beltavex.archeryplus.entity.live.XianChang;
import com.beltavex.archeryplus.entity.match.Match;
import com.beltavex.archeryplus.entity.match.MatchContest;
import com.beltavex.archeryplus.entity.match.MatchUser;
import com.beltavex.archeryplus.entity.room.Owner;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.List;

public class LiveAdapter extends BaseAdapter<XianChang> {

    /**
     * Suffixes tested in getItemViewType, with BATTLE checked first: a type ending in "live" gets
     * view type 0, one ending in "broadcast" gets 1, and anything else falls to 2 (match).
     */
    private final String BATTLE = "live";
    private final String LIVE = "broadcast";
    private final String MATCH = "match";

    public LiveAdapter(Context context, List<XianChang> list) {
        super(context, list);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        XianChang chang = list.get(position);
        // getType() must be non-null, since endsWith is called on it directly; e.g. a type
        // "room_live" yields 0.
        if (chang.getType().endsWith(BATTLE)) {
            return 0;
        } else if (chang.getType().endsWith(LIVE)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // Any view type other than 0 or 1 inflates the match layout, mirroring the else branch of
        // getItemViewType.
        if (viewType == 0) {
            return getView(parent, R.layout.recyclerview_item_live_battle);
        } else if (viewType == 1) {
            return getView(parent, R.layout.recyclerview_item_persnal_live_new);
        } else {
            return getView(parent, R.layout.recyclerview_item_live_match);
        }
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The view type is derived again from the position, so the bind method always matches the
        // layout chosen for this entry.
        if (getItemViewType(position) == 0) {
            bindBattle(holder, position);
        } else if (getItemViewType(position) == 1) {
            bindLive(holder, position);
        } else {
            bindMatch(holder, position);
        }
    }

    private void bindMatch(ViewHolder holder, int position) {
        Match match = list.get(position).getMatch();

        // The contest is optional; without it, the background and label images are not loaded. The
        // user info, by contrast, is read without a null check.
        MatchContest matchContest = match.getContest();
        if (matchContest != null) {
            ImageUtils.load(context, matchContest.getBackgroundUrl(), holder.getImageView(R.id.bg));
            ImageUtils.load(context, matchContest.getLabelUrl(), holder.getImageView(R.id.title));
        }
        MatchUser user = match.getUserInfo();
        holder.getTextView(R.id.location).setText(user.getAssociation());
        holder.getTextView(R.id.username).setText(user.getUsername());
        holder.getTextView(R.id.level).setText("Lv." + user.getLevel());
        ImageUtils.load(context, user.getAvatar(), holder.getImageView(R.id.head));

        // Only the exact female marker selects the women tag; any other value, including null,
        // gets the men tag.
        if ("女".equals(user.getMale())) {
            holder.getImageView(R.id.sex).setImageResource(R.mipmap.live_women_tag);
        } else {
            holder.getImageView(R.id.sex).setImageResource(R.mipmap.live_men_tag);
        }

        holder.getTextView(R.id.watch_num).setText(String.valueOf(match.getWatcherNumber()));
    }

    private void bindLive(ViewHolder holder, int position) {
        Broadcast broadcast = list.get(position).getBroadcast();
        // The row is filled only when a broadcast is present; otherwise the recycled views keep
        // whatever they showed before.
        if (broadcast != null) {
            holder.getTextView(R.id.see_num).setText(String.valueOf(broadcast.getWatcherNumber()));
            // Concatenating with "" turns a null association into the literal text "null" rather
            // than an empty label.
            holder.getTextView(R.id.distance).setText("" + broadcast.getAssociation());
            if ("女".equals(broadcast.getUsername())) {
                // The background drawable and the sex tag switch together on the same test, so
                // they always show the same variant.
                ViewCompat.setBackground(holder.getRelativeLayout(R.id.background), ContextCompat.getDrawable(context, R.mipmap.live_women_bg));
                holder.getImageView(R.id.sex).setImageResource(R.mipmap.live_women_tag);
            } else {
                ViewCompat.setBackground(holder.getRelativeLayout(R.id.background), ContextCompat.getDrawable(context, R.mipmap.live_men_bg));
                holder.getImageView(R.id.sex).setImageResource(R.mipmap.live_men_tag);
            }
            holder.getTextView(R.id.username).setText("" + broadcast.getUsername());
            holder.getTextView(R.id.level).setText("Lv." + broadcast.getLevel());
            holder.getTextView(R.id.title).setText(broadcast.getTitle());
            // loadError falls back to the default battle head image when the avatar cannot be
            // loaded.
            ImageUtils.loadError(context, broadcast.getAvatar(), holder.getImageView(R.id.head), R.mipmap.battle_default_head);
        }
    }

    private void bindBattle(ViewHolder holder, int position) {
        // Declared final so the anonymous click listeners can capture them; the listeners are
        // attached again on every bind of this holder.
        final ImageView indicator = holder.getImageView(R.id.indicator);
        final RelativeLayout linearLayout = holder.getRelativeLayout(R.id.detail_layout);
        // Tapping the indicator hides it and expands detail_layout; tapping indicator_up below
        // reverses this.
        indicator.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indicator.isSelected();
                indicator.setVisibility(View.GONE);
                linearLayout.setVisibility(View.VISIBLE);
            }
        });
        holder.getImageView(R.id.indicator_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                indicator.setVisibility(View.VISIBLE);
                linearLayout.setVisibility(View.GONE);
            }
        });

        XianChang chang = list.get(position);
        // The battle live must be non-null here, but its owner may be null, and the owner's views
        // are then left as they were.
        Owner owner = chang.getBattleLive().getOwner();

        // The bow label is set for any non-empty category, but only the five listed category
        // values pick a left-side image; any other value leaves the image unchanged.
        if (owner != null && !TextUtils.isEmpty(owner.getBowCategory())) {
            holder.getTextView(R.id.owner_bow).setText("" + owner.getBowCategory());
            switch (owner.getBowCategory()) {
                case "传统":
                    holder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_tradition_left);
                    break;
                case "反曲":
                    holder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_reverse_left);
                    break;
                case "复合":
                    holder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_composite_left);
                    break;
                case "光弓":
                    holder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_barebow_left);
                    break;
                case "美猎":
                    holder.getImageView(R.id.owner_bow_img).setImageResource(R.mipmap.live_hunting_left);
                    break;
            }
        }

        holder.getTextView(R.id.watch_num).setText(String.valueOf(chang.getBattleLive().getWatchNumber()));

        // Owner details are written only when an owner exists; the level gets a "Lv." prefix and
        // the distance gets a unit suffix appended.
        if (owner != null) {
            holder.getTextView(R.id.owner_name).setText("" + owner.getUsername());
            if ("女".equals(owner.getMale())) {
                holder.getImageView(R.id.owner_sex).setImageResource(R.mipmap.live_women_tag);
            } else {
                holder.getImageView(R.id.owner_sex).setImageResource(R.mipmap.live_men_tag);
            }
            ImageUtils.loadError(context, owner.getAvatar(), holder.getImageView(R.id.owner_head), R.mipmap.battle_default_head);
            holder.getTextView(R.id.owner_level).setText("Lv." + owner.getLevel());
            holder.getTextView(R.id.owner_location).setText("" + owner.getAssociation());
            holder.getTextView(R.id.owner_distance).setText(owner.getDistance() + "米");
        }

        Owner joiner = chang.getBattleLive().getJoiner();

        // Mirrors the owner's bow handling, using the right-side image variants for the joiner's
        // side.
        if (joiner != null && !TextUtils.isEmpty(joiner.getBowCategory())) {
            holder.getTextView(R.id.joiner_bow).setText("" + joiner.getBowCategory());
            switch (joiner.getBowCategory()) {
                case "传统":
                    holder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_tradition_right);
                    break;
                case "反曲":
                    holder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_reverse_right);
                    break;
                case "复合":
                    holder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_composite_right);
                    break;
                case "光弓":
                    holder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_barebow_right);
                    break;
                case "美猎":
                    holder.getImageView(R.id.joiner_bow_img).setImageResource(R.mipmap.live_hunting_right);
                    break;
            }
        }

        // A present joiner makes the joiner views visible again, which undoes the hiding done by
        // an earlier bind of a recycled holder that had no joiner.
        if (joiner != null) {
            holder.getImageView(R.id.wait).setVisibility(View.GONE);
            holder.getRelativeLayout(R.id.joiner_head_layout).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.joiner_distance).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.joiner_location).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.joiner_level).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.joiner_bow_img).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.joiner_name).setVisibility(View.VISIBLE);

            holder.getTextView(R.id.joiner_name).setText("" + joiner.getUsername());
            if ("女".equals(joiner.getMale())) {
                Loger.e("女的");
                holder.getImageView(R.id.joiner_sex).setImageResource(R.mipmap.live_women_tag);
            } else {
                holder.getImageView(R.id.joiner_sex).setImageResource(R.mipmap.live_men_tag);
            }
            ImageUtils.loadError(context, joiner.getAvatar(), holder.getImageView(R.id.joiner_head), R.mipmap.battle_default_head);
            holder.getTextView(R.id.joiner_level).setText("Lv." + joiner.getLevel());
            holder.getTextView(R.id.joiner_location).setText("" + joiner.getAssociation());
            holder.getTextView(R.id.joiner_distance).setText(joiner.getDistance() + "米");
        } else {
            // With no joiner, the wait image shows and the joiner views hide. The text fields use
            // INVISIBLE, which keeps their space so the row layout does not shift, while the head
            // layout is removed with GONE.
            holder.getImageView(R.id.wait).setVisibility(View.VISIBLE);
            holder.getRelativeLayout(R.id.joiner_head_layout).setVisibility(View.GONE);
            holder.getTextView(R.id.joiner_distance).setVisibility(View.INVISIBLE);
            holder.getTextView(R.id.joiner_location).setVisibility(View.INVISIBLE);
            holder.getTextView(R.id.joiner_level).setVisibility(View.INVISIBLE);
            holder.getImageView(R.id.joiner_bow_img).setVisibility(View.INVISIBLE);
            holder.getTextView(R.id.joiner_name).setVisibility(View.INVISIBLE);

            // The texts are cleared as well as hidden, so a later bind that shows these views
            // cannot briefly display a previous joiner's values.
            holder.getTextView(R.id.joiner_distance).setText("");
            holder.getTextView(R.id.joiner_location).setText("");
            holder.getTextView(R.id.joiner_level).setText("");
            holder.getTextView(R.id.joiner_bow).setText("");
            holder.getTextView(R.id.joiner_name).setText("");
        }
    }
}
