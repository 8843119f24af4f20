/*
 * Binds a list of video reply entries into recycler rows that all use one reply layout; it has no
 * empty placeholder, so an empty list shows no rows. Each row paints the author's avatar and VIP
 * badge, the content, an optional quoted reply, the thumb-up count and the relative time. The
 * author object may be absent: avatar and badge styling then run not at all and the name is blank.
 * Thumb and comment taps go by position to a single optional listener, which stays null until it
 * is set.
 */
package com.beltavex.archeryplus.adapter.drygoods;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ARouterPath;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.video.VideoReply;
import com.beltavex.archeryplus.entity.video.VideoUser;
import com.beltavex.archeryplus.entity.vip.Vip;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.List;

public class VideoReplyAdapter extends BaseAdapter<VideoReply> {
    /**
     * The tap listener stays null until it is set, and taps are ignored while it is null.
     */
    private onItemMenuClickListener onItemMenuClickListener;


    public VideoReplyAdapter(Context context, List<VideoReply> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // Every view type inflates the same row layout, so no type logic is needed.
        return getView(parent, R.layout.recyclerview_item_dry_goods_reply);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoReply reply = list.get(position);
        // The author of the row comes from this entry; a null value is handled below by skipping
        // the avatar and badge block.
        VideoUser videoUser = reply.getUserRewardHistory();

        TextView tv_name = holder.getTextView(R.id.username);
        if (videoUser != null) {
            CircleImageView imageView = (CircleImageView) holder.getImageView(R.id.head);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // videoUser is effectively final here, so the listener opens the profile of
                    // the user who was bound when the listener was attached.
                    ARouterPath.goUserInfo(getContext(), videoUser.getUserId());
                }
            });
            ImageUtils.load(context, videoUser.getAvatar(), holder.getImageView(R.id.head));
            Vip vip = videoUser.getVip();
            // Each styled property is written in both branches because recycled holders would
            // otherwise keep an earlier row's border, badge and colors.
            if (vip != null && !vip.isOutdate()) {
                imageView.setBorderWidth(ScreenInfo.dip2px(context, 1));
                holder.getTextView(R.id.vip).setVisibility(View.VISIBLE);
                if (vip.getType() == 0) {
                    holder.getTextView(R.id.vip).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_orange3));
                    imageView.setBorderColor(ContextCompat.getColor(context, R.color.orange_score));
                    tv_name.setTextColor(ContextCompat.getColor(context, R.color.orange_score));
                    holder.getTextView(R.id.vip).setTextColor(ContextCompat.getColor(context, R.color.orange_score));
                } else {
                    imageView.setBorderColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    tv_name.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                    holder.getTextView(R.id.vip).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_red3));
                    holder.getTextView(R.id.vip).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }
                holder.getImageView(R.id.vip_year).setVisibility(vip.isAnnualCard() ? View.VISIBLE : View.GONE);
                // The badge reads "VIP" for type 0 and "VVIP" for any other type.
                holder.getTextView(R.id.vip).setText((vip.getType() == 0 ? "" : "V") + "VIP");
            } else {
                holder.getTextView(R.id.vip).setVisibility(View.GONE);
                holder.getImageView(R.id.vip_year).setVisibility(View.GONE);
                imageView.setBorderWidth(0);
                tv_name.setTextColor(ContextCompat.getColor(context, R.color.black_6));
            }

        }
        // An absent author shows an empty name rather than leaving stale text from a recycled row.
        tv_name.setText(videoUser != null ? videoUser.getUsername() : "");
        holder.getTextView(R.id.content).setText(reply.getContent());
        // The visibility of the quoted-reply block is set for every row.
        holder.getView(R.id.reply_layout).setVisibility(reply.getReply() != null ? View.VISIBLE : View.GONE);
        if (reply.getReply() != null) {
            VideoReply drygoodsReplyTo = reply.getReply();
            // The quoted name gets the primary color only for a current VIP of type 2 or higher;
            // everyone else gets orange.
            if (drygoodsReplyTo.getUserRewardHistory().getVip() != null && !drygoodsReplyTo.getUserRewardHistory().getVip().isOutdate() && drygoodsReplyTo.getUserRewardHistory().getVip().getType() > 1) {
                holder.getTextView(R.id.reply_name).setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            } else {
                holder.getTextView(R.id.reply_name).setTextColor(ContextCompat.getColor(getContext(), R.color.orange_score));
            }
            // This compares the quoted author's id with the cached homepage user; a null cache
            // falls through to the else branch.
            if (DemoCache.getUserHomepage() != null && drygoodsReplyTo.getUserRewardHistory().getUserId().equals(DemoCache.getUserHomepage().getUserInfo().getUserId())) {
                // This builds "name:content" and colors the name range; the text views are given
                // the raw content and name.
                StringBuffer sb = new StringBuffer();
                sb.append(drygoodsReplyTo.getUserRewardHistory().getUsername())
                        .append(":")
                        .append(drygoodsReplyTo.getContent());

                SpannableString ss = new SpannableString(sb);
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_light));
                ss.setSpan(span, 0, drygoodsReplyTo.getUserRewardHistory().getUsername().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getTextView(R.id.reply).setText(drygoodsReplyTo.getContent());
                holder.getTextView(R.id.reply_name).setText(drygoodsReplyTo.getUserRewardHistory().getUsername());
            } else {
                StringBuffer sb = new StringBuffer();
                sb.append(drygoodsReplyTo.getUserRewardHistory().getUsername())
                        .append("回复")
                        .append(videoUser != null ? videoUser.getUsername() : "")
                        .append(":")
                        .append(drygoodsReplyTo.getContent());
                int lengthA = drygoodsReplyTo.getUserRewardHistory().getUsername().length();
                // When the row author is absent, lengthB is 0 and the second span covers only the
                // two-character separator; for example, A = 3 gives [0,3) and then [3,5).
                int lengthB = videoUser != null ? videoUser.getUsername().length() : 0;

                SpannableString ss = new SpannableString(sb);
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_light));
                ss.setSpan(span, 0, drygoodsReplyTo.getUserRewardHistory().getUsername().length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_light)), lengthA, lengthB + lengthA + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getTextView(R.id.reply).setText(drygoodsReplyTo.getContent());
                holder.getTextView(R.id.reply_name).setText(drygoodsReplyTo.getUserRewardHistory().getUsername());
            }
        }
        holder.getTextView(R.id.thum_count).setText(String.valueOf(reply.getThumbupCount()));
        // The time is relative to the clock at bind time and only updates when the row is rebound.
        holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTime(reply.getTimestamp(), System.currentTimeMillis()));

        // The thumbed state selects both the icon and the count color, and both branches write
        // them so that recycled rows stay correct.
        holder.getImageView(R.id.like).setImageResource(reply.isThumbuped() ? R.mipmap.post_thum : R.mipmap.post_thum_num);
        if (reply.isThumbuped()) {
            holder.getTextView(R.id.thum_count).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.getTextView(R.id.thum_count).setTextColor(ContextCompat.getColor(context, R.color.black_9));
        }

        // The listeners are re-attached on every bind and carry the position captured at that
        // bind.
        holder.getImageView(R.id.like).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemMenuClickListener != null)
                    onItemMenuClickListener.onThum(position);
            }
        });
        holder.getImageView(R.id.comment).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemMenuClickListener != null)
                    onItemMenuClickListener.onComment(position);
            }
        });

    }

    /**
     * This replaces any earlier listener; null disables forwarding.
     */
    public void setOnItemMenuClickListener(VideoReplyAdapter.onItemMenuClickListener onItemMenuClickListener) {
        this.onItemMenuClickListener = onItemMenuClickListener;
    }

    /**
     * Both callbacks receive the adapter position of the tapped row.
     */
    public interface onItemMenuClickListener {
        void onThum(int position);

        void onComment(int position);
    }
}
