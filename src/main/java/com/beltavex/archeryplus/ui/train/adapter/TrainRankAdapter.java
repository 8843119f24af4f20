/*
 * Binds one ranking row per TrainRankUser, showing the rank number, avatar, username, total arrows
 * and average score. The rank badge background is found by a resource name built from the rank.
 * The first three positions get white rank text and later ones black_3, and only the top row's
 * avatar gets a border.
 */
package com.beltavex.archeryplus.ui.train.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.train.TrainRankUser;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ProcessImage;

import java.util.List;

public class TrainRankAdapter extends BaseAdapter<TrainRankUser> {

    public TrainRankAdapter(Context context, List<TrainRankUser> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recycler_view_item_train_rank);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TrainRankUser entity = list.get(position);
        // Badge resource name; for example, rank 2 gives "rating_rank2", which
        // ProcessImage.getMipmap resolves further down.
        String mRank = "rating_rank" + entity.getRank();
        holder.getTextView(R.id.rank).setText(String.valueOf(entity.getRank()));
        // Each entry must carry userInfo, because the avatar and username are read from it.
        ImageUtils.load(getContext(), entity.getUserInfo().getAvatar(), holder.getImageView(R.id.head));
        holder.getTextView(R.id.username).setText(entity.getUserInfo().getUsername());
        // Only the unit character is set to 10 dip and the black_6 colour, so the arrow count
        // stays dominant.
        SpannableString sp = new SpannableString(entity.getTotalArrow() + "\t箭");
        sp.setSpan(new AbsoluteSizeSpan(10, true), sp.length() - 1, sp.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.black_6)),
                sp.length() - 1, sp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.arrow_count).setText(sp);
        holder.getTextView(R.id.avg).setText("平均" + entity.getAverageScore() + "环");
        int id = ProcessImage.getMipmap(context,mRank);
        // A 1 dip border, converted to pixels, is set only at position 0; other rows reset it to 0
        // because holders are recycled.
        holder.getCircleImageView(R.id.head).setBorderWidth(position == 0 ? ScreenInfo.dip2px(getContext(), 1.0F) : 0);
        // An id of 0 is taken to mean no matching drawable, and the background is cleared.
        holder.getTextView(R.id.rank).setBackground(id == 0 ? null : ContextCompat.getDrawable(getContext(), id));
        holder.getTextView(R.id.rank).setTextColor(ContextCompat.getColor(getContext(), position > 2 ? R.color.black_3 : R.color.white));
    }
}
