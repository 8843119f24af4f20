/*
 * Binds one history row per RatingSeason. Each row shows a title from distance and bow category,
 * the score with its number highlighted, and the time. It also shows a medal icon with grade or
 * rank text, and a play button when a video exists. Every visibility, text size and label is set
 * in both branches of each check, so recycled rows never keep values from a previous season.
 */
package com.beltavex.archeryplus.discover.rate.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.discover.rate.MedalMapHelp;
import com.beltavex.archeryplus.entity.history.MatchVideo;
import com.beltavex.archeryplus.entity.rate.RatingSeason;
import com.beltavex.archeryplus.ui.video.SeeMatchVideoActivity;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.List;

public class MineRateHistoryAdapter extends BaseAdapter<RatingSeason> {
    public MineRateHistoryAdapter(Context mContext, List<RatingSeason> mDatas) {
        super(mContext, mDatas);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_mineratehistory_item);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final RatingSeason season = list.get(position);
        int distance = season.getDistance();
        viewHolder.getTextView(R.id.title).setText(distance + "米  " + season.getBowCategory());


        // The span starts at index 6, after the 5-character prefix and its trailing space, and
        // ends before the final character; a score of 285 gives a 10-character text and span [6,
        // 9) over "285", drawn at 24dp in orange_light.
        SpannableStringBuilder spannableString = new SpannableStringBuilder("挑战分数： " + season.getSumScore() + "环");
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(24, true);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_light));
        spannableString.setSpan(sizeSpan, 6, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(colorSpan, 6, spannableString.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        viewHolder.getTextView(R.id.grade).setText(spannableString);
        viewHolder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTimeWithoutMins(season.getTimestamp(), System.currentTimeMillis()));
        String achievement = season.getAchievement();
        // An empty achievement, or "fail" in any letter case, means not ranked: the icon is hidden
        // but keeps its space, and the rate text shows the unranked label.
        if (TextUtils.isEmpty(achievement) || "fail".equalsIgnoreCase(achievement)) {
            viewHolder.getImageView(R.id.medalicon).setVisibility(View.INVISIBLE);
            viewHolder.getTextView(R.id.rate).setText("未上榜");
        } else {
            // The icon key joins distance and lower-cased achievement, the same form
            // SetMedalShowActivity uses; for example, 50 and "B" give "50b".
            String key = distance + achievement.toLowerCase();
            viewHolder.getImageView(R.id.medalicon).setVisibility(View.VISIBLE);
            viewHolder.getImageView(R.id.medalicon).setImageResource(MedalMapHelp.arrayMap.get(key));
            String rankstr = String.valueOf(season.getRank());
            // A rank replaces the grade only for the season's best result with a non-zero rank;
            // otherwise the grade is shown with its suffix.
            if (season.isBest() && season.getRank() != 0) {
                // Text size is set in both branches because a recycled row may carry the other
                // branch's size; here the base is 11sp and the digits get 13dp.
                viewHolder.getTextView(R.id.rate).setTextSize(11.0f);
                SpannableStringBuilder spannable = new SpannableStringBuilder("第" + rankstr + "名");
                AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(13, true);
                ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_light));
                // Span [1, length-1) covers just the rank digits between the one-character prefix
                // and suffix; rank 7 gives span [1, 2).
                spannable.setSpan(sizeSpan1, 1, spannable.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                spannable.setSpan(colorSpan1, 1, spannable.length() - 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                viewHolder.getTextView(R.id.rate).setText(spannable);
            } else {
                viewHolder.getTextView(R.id.rate).setText(achievement + "级");
                viewHolder.getTextView(R.id.rate).setTextSize(12.0f);
            }
        }


        final MatchVideo video = season.getVideo();
        // The label and play button appear only with a video; tapping play opens
        // SeeMatchVideoActivity with this season's video.
        if (video != null) {
            viewHolder.getView(R.id.label).setVisibility(View.VISIBLE);
            viewHolder.getImageView(R.id.play).setVisibility(View.VISIBLE);
            viewHolder.getImageView(R.id.play).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SeeMatchVideoActivity.go(context, 0, video);//跳转页面
                }
            });
        } else {
            viewHolder.getView(R.id.label).setVisibility(View.INVISIBLE);
            viewHolder.getImageView(R.id.play).setVisibility(View.INVISIBLE);
        }
    }
}
