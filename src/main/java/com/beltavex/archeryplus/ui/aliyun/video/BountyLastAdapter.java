/*
 * Binds past bounty video entries to rows of one layout, one row per list entry. Each row gets a
 * cover image and a title with the issue number appended, where only the title part is bold. It
 * also gets a completion count styled orange at 16dp, a star rating taken from the difficulty and
 * a recommended level line.
 */
package com.beltavex.archeryplus.ui.aliyun.video;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.bounty.BountyVideo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.IndicatorStar;

import java.util.List;

public class BountyLastAdapter extends BaseAdapter<BountyVideo> {
    public BountyLastAdapter(Context context, List<BountyVideo> list) {
        super(context, list);
    }

    /**
     * There is only one view type, so viewType is not used.
     */
    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent,R.layout.recycler_view_item_bouty_last_video);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BountyVideo video = list.get(position);
        ImageUtils.load(getContext(),video.getCover(),holder.getImageView(R.id.img));
        // A null or empty title becomes "", so len is 0 and the bold span covers nothing. Only the
        // title text is bolded, never the issue suffix appended after it.
        SpannableStringBuilder builder = new SpannableStringBuilder(TextUtils.isEmpty(video.getTitle())?"":video.getTitle());
        int len = builder.length();
        builder.append("(第"+video.getNo()+"期)");
        builder.setSpan(new StyleSpan(Typeface.BOLD),0,len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.title).setText(builder);
        // The text after the tab is four characters long, so length()-4 ends both spans just after
        // the tab. For a count of 12 the string has 7 characters, and the styling covers "12\t",
        // indices 0 to 3.
        SpannableString spannableString = new SpannableString(video.getFinishedCount()+"\t人已完成");
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(),R.color.orange_light)),0,spannableString.length()-4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // With dip set to true, the size 16 is read as density-independent pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(16,true),0,spannableString.length()-4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.complete).setText(spannableString);
        // This is a cast, so the layout must declare an IndicatorStar at this id.
        IndicatorStar star = (IndicatorStar) holder.getView(R.id.indicator);
        star.setScore(video.getDifficulty());
        holder.getTextView(R.id.level).setText("推荐段位："+video.getLevel()+"级");
    }


}
