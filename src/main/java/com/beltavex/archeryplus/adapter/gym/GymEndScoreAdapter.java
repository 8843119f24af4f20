/*
 * Fills end-of-match ranking rows from GymRankUser entries, showing avatar, rank, score and name.
 * A null entry hides the row's content but keeps its place in the list. The entry at index 1 gets
 * highlight colors and every other index gets plain ones.
 */
package com.beltavex.archeryplus.adapter.gym;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.match.GymRankUser;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class GymEndScoreAdapter extends BaseAdapter<GymRankUser> {

    public GymEndScoreAdapter(Context context, List<GymRankUser> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int position) {
        return getView(parent, R.layout.recyclerview_item_gym_end);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GymRankUser gymRankUser = list.get(position);
        // INVISIBLE keeps the empty slot's size, so neighbouring entries do not shift. The text
        // views keep whatever a recycled holder last showed, hidden inside the row.
        if (gymRankUser == null) {
            holder.getLinearLayout(R.id.bg).setVisibility(View.INVISIBLE);
        } else {
            ImageUtils.load(context, gymRankUser.getAvatar(), holder.getImageView(R.id.img));
            holder.getLinearLayout(R.id.bg).setVisibility(View.VISIBLE);
            // Rank and score are ints turned into text with String.valueOf, so a rank of 2 shows
            // as 2.
            holder.getTextView(R.id.rank).setText(String.valueOf(gymRankUser.getRank()));
            holder.getTextView(R.id.score).setText(String.valueOf(gymRankUser.getScore()));
            holder.getTextView(R.id.name).setText(gymRankUser.getUsername());
        }

        // This block runs for null entries too. Each branch sets the same four colors, so a
        // recycled holder never keeps the highlight it had at index 1.
        if (position == 1) {
            holder.getTextView(R.id.rank).setTextColor(ContextCompat.getColor(context, R.color.orange_light));
            holder.getLinearLayout(R.id.bg).setBackgroundColor(ContextCompat.getColor(context, R.color.gym_end_bg));
            holder.getTextView(R.id.score).setTextColor(ContextCompat.getColor(context, R.color.black_3));
            holder.getTextView(R.id.name).setTextColor(ContextCompat.getColor(context, R.color.black_3));

        } else {
            holder.getTextView(R.id.score).setTextColor(ContextCompat.getColor(context, R.color.black_6));
            holder.getTextView(R.id.name).setTextColor(ContextCompat.getColor(context, R.color.black_6));
            holder.getTextView(R.id.rank).setTextColor(ContextCompat.getColor(context, R.color.black_9));
            holder.getLinearLayout(R.id.bg).setBackgroundColor(Color.TRANSPARENT);
        }


    }
}
