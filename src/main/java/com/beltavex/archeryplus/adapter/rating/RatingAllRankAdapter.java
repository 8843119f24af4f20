/*
 * Binds rating users into a leaderboard row with avatar, real name and username, grade text,
 * medal, best score, rank badge and an optional replay button. The medal and grade come from
 * setRating using the distance given at construction, or later through setDistance. Row styling
 * then branches on the user's rank: rank 1 gets the largest highlighted score, and ranks 1 to 3
 * get the badge backgrounds. Avatar and play taps are forwarded by position to an optional
 * OnMenuClickListener.
 */
package com.beltavex.archeryplus.adapter.rating;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.match.RatingUser;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ProcessImage;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.List;

public class RatingAllRankAdapter extends BaseAdapter<RatingUser> {

    /**
     * Distance used in medal resource names; it affects only rows bound after it changes.
     */
    private int distance;

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public RatingAllRankAdapter(Context context, List<RatingUser> list, int distance) {
        super(context, list);
        this.distance = distance;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_rating_all_rank);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final RatingUser ratingUser = list.get(position);
        final TextView rank = holder.getTextView(R.id.rank);
        CircleImageView head = (CircleImageView) holder.getImageView(R.id.head);
        ImageUtils.loadError(context, ratingUser.getAvatar(), head, R.mipmap.battle_default_head);
        holder.getTextView(R.id.name).setText(ratingUser.getRealName() + "(" + ratingUser.getUsername() + ")");
        TextView rating = holder.getTextView(R.id.rating);
        ImageView medal = holder.getImageView(R.id.medal);
        String achievement = ratingUser.getAchievement();
        // Sets the grade text and medal image for this row from the achievement and the current
        // distance.
        setRating(context, rating, medal, achievement, distance);
        medal.setVisibility(View.VISIBLE);

        // The score view is hidden when the best score is empty or exactly "0". Otherwise it is
        // made visible again, which restores it on recycled rows.
        if(TextUtils.isEmpty(ratingUser.getBestScore()) || "0".equals(ratingUser.getBestScore())){
            holder.getTextView(R.id.score).setVisibility(View.GONE);
        }else {
            holder.getTextView(R.id.score).setVisibility(View.VISIBLE);
            // The score text is the best score, a tab, and a one-character unit suffix.
            SpannableString stringBuffer = new SpannableString(ratingUser.getBestScore()+"\t环");
            if (ratingUser.getRank() == 1){
                // The spans cover everything except the last character. For "95\t" plus the suffix
                // (length 4) that is indices 0 to 3, so the number and tab are 19dp in
                // colorPrimary. The suffix keeps the TextView's own size and colour, set further
                // down.
                stringBuffer.setSpan(new AbsoluteSizeSpan(19, true), 0, stringBuffer.length()-1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                        R.color.colorPrimary)), 0, stringBuffer.length()-1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }else {
                // All other ranks use 14dp black_6 spans over the same range.
                stringBuffer.setSpan(new AbsoluteSizeSpan(14, true), 0, stringBuffer.length()-1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                stringBuffer.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),
                        R.color.black_6)), 0, stringBuffer.length()-1,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            holder.getTextView(R.id.score).setText(stringBuffer);
        }
        head.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional, so taps are ignored until setOnMenuClickListener has
                // been called.
                if (onMenuClickListener != null) {
                    onMenuClickListener.onHeadClick(position);
                }
            }
        });
        ImageView play = holder.getImageView(R.id.play);
        // A row without a video keeps its layout space through INVISIBLE rather than GONE, so the
        // row layout does not shift.
        if (ratingUser.getVideo() != null) {
            play.setImageResource(R.mipmap.play_enable);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onMenuClickListener != null) {
                        onMenuClickListener.onPlayClick(position);
                    }
                }
            });
            play.setVisibility(View.VISIBLE);
        } else {
            play.setImageResource(R.mipmap.play_unable);
            play.setVisibility(View.INVISIBLE);
        }
        // The rank colour is reset to white on every bind, and the default case below overrides it
        // to black_6 for ranks beyond 3.
        rank.setTextColor(ContextCompat.getColor(context, R.color.white));
        // The view-level colour and size apply only to characters without spans, which here is
        // just the unit suffix. It is 20sp orange_light for rank 1 and 16sp black_6 otherwise.
        if(ratingUser.getRank() != 1){
            holder.getTextView(R.id.score).setTextColor(ContextCompat.getColor(context,R.color.black_6));
            holder.getTextView(R.id.score).setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        }else {
            holder.getTextView(R.id.score).setTextColor(ContextCompat.getColor(context,R.color.orange_light));
            holder.getTextView(R.id.score).setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }
        // Ranks 1 to 3 get a 55dp avatar and a badge background. Only rank 1 gets a 1dp border;
        // every case sets the border width so recycled rows are reset. Any other rank gets a 52dp
        // avatar and plain dark text.
        switch (ratingUser.getRank()) {
            case 1:
                head.setBorderWidth(ScreenInfo.dip2px(context, 1));
                setWidth(head, 55);
                rank.setText("1");
                rank.setBackground(ContextCompat.getDrawable(context, R.mipmap.rating_rank1));
                break;
            case 2:
                head.setBorderWidth(ScreenInfo.dip2px(context, 0));
                setWidth(head, 55);
                rank.setText("2");
                rank.setBackground(ContextCompat.getDrawable(context, R.mipmap.rating_rank2));
                break;
            case 3:
                head.setBorderWidth(ScreenInfo.dip2px(context, 0));
                setWidth(head, 55);
                rank.setText("3");
                rank.setBackground(ContextCompat.getDrawable(context, R.mipmap.rating_rank3));
                break;
            default:
                head.setBorderWidth(ScreenInfo.dip2px(context, 0));
                setWidth(head, 52);
                rank.setTextColor(ContextCompat.getColor(context, R.color.black_6));
                rank.setText(String.valueOf(ratingUser.getRank()));
                rank.setBackground(null);
                break;
        }
        // The badge drawable is looked up by name, for example rank 2 gives "rating_rank2". Its
        // result replaces the background chosen in the switch above, and an id of 0 clears the
        // background.
        String name = "rating_rank" + ratingUser.getRank();
        int resId = ProcessImage.getMipmap(context, name);
        rank.setBackground(resId == 0 ? null : ContextCompat.getDrawable(context, resId));

    }

    /**
     * Builds the medal name "rating_", distance, "_" and the lowercased achievement, and shows
     * that medal with the grade text (the achievement plus a suffix). The achievement must be
     * non-null because toLowerCase is called on it. The exact value "fail" replaces the text with
     * a fixed label and clears the image with resource id 0.
     */
    public static void setRating(Context context, TextView rating, ImageView medal, String achievement, int distance) {
        int resId = ProcessImage.getMipmap(context, "rating_" + distance + "_" + achievement.toLowerCase());
        medal.setImageResource(resId);
        medal.setVisibility(View.VISIBLE);
        rating.setText(achievement + "级");
        switch (achievement) {
            case "fail":
                rating.setText("未上榜");
                medal.setImageResource(0);
                break;
        }
    }

    /**
     * Sets both width and height to the same dp value, keeping the avatar square. It changes the
     * view's existing layout params, so the view must already have them.
     */
    private void setWidth(CircleImageView head, int sizeDp) {
        ViewGroup.LayoutParams lp = head.getLayoutParams();
        lp.width = ScreenInfo.dip2px(context, sizeDp);
        lp.height = ScreenInfo.dip2px(context, sizeDp);
        head.setLayoutParams(lp);
    }

    public interface OnMenuClickListener {
        void onPlayClick(int position);

        void onHeadClick(int position);
    }

    /**
     * Null until set; both click handlers check for null before calling it.
     */
    private OnMenuClickListener onMenuClickListener;

    public void setOnMenuClickListener(OnMenuClickListener onMenuClickListener) {
        this.onMenuClickListener = onMenuClickListener;
    }
}
