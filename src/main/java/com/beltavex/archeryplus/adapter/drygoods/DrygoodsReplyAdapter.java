/*
 * Binds a list of reply entries into recycler rows and shows a single placeholder row when the
 * list is empty. The row-count, view-type and layout methods work together: the count is forced to
 * one on an empty list, type 0 marks that placeholder, and binding returns early for it. For a
 * real row, binding fills the author's avatar and VIP badge styling, the content, an optional
 * quoted-reply block, the thumb-up count and the relative time. Thumb and comment taps are
 * forwarded by position to a single optional listener.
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
import com.beltavex.archeryplus.entity.drygoods.DrygoodsReply;
import com.beltavex.archeryplus.entity.drygoods.DrygoodsReplyTo;
import com.beltavex.archeryplus.entity.vip.Vip;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.util.List;

public class DrygoodsReplyAdapter extends BaseAdapter<DrygoodsReply> {
    /**
     * Receives thumb and comment taps; it stays null until a listener is set, and taps are dropped
     * while it is null.
     */
    private onItemMenuClickListener onItemMenuClickListener;

    public DrygoodsReplyAdapter(Context context, List<DrygoodsReply> list) {
        super(context, list);
    }


    /**
     * Reports one row when the data is empty so the placeholder can be shown; for example, an
     * empty list gives 1 row and five replies give 5 rows.
     */
    @Override
    public int getItemCount() {
        return super.getItemCount() == 0 ? 1 : super.getItemCount();
    }

    /**
     * The type depends only on whether the list is null or empty, never on the position, so every
     * row is type 1 once any data exists.
     */
    @Override
    public int getItemViewType(int position) {
        if (list == null || list.size() == 0)
            return 0;
        return 1;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if (viewType == 0)
            return getView(parent, R.layout.recyclerview_item_dry_goods_reply_empty);
        return getView(parent, R.layout.recyclerview_item_dry_goods_reply);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The placeholder row has no backing entry, so continuing here would call list.get on an
        // empty list.
        if (getItemViewType(position) == 0)
            return;

        final DrygoodsReply drygoodsReply = list.get(position);
        TextView tv_username = holder.getTextView(R.id.username);
        // Declared final because the click listener below captures it; tapping the avatar opens
        // the author's profile.
        final CircleImageView imageView = (CircleImageView) holder.getImageView(R.id.head);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouterPath.goUserInfo(getContext(), drygoodsReply.getUserInfo().getUserId());
            }
        });
        ImageUtils.load(context, drygoodsReply.getUserInfo().getAvatar(), holder.getImageView(R.id.head));
        Vip vip = drygoodsReply.getUserInfo().getVip();
        // Every styled property is set in both branches because view holders are recycled and
        // would otherwise keep the previous row's border, badge and colors.
        if (vip != null && !vip.isOutdate()) {
            imageView.setBorderWidth(ScreenInfo.dip2px(context, 1));
            holder.getTextView(R.id.vip).setVisibility(View.VISIBLE);
            // A type 0 VIP gets orange styling and any other type gets the primary color.
            if (vip.getType() == 0) {
                holder.getTextView(R.id.vip).setBackground(ContextCompat.getDrawable(getContext(), R.drawable.corner_orange3));
                imageView.setBorderColor(ContextCompat.getColor(context, R.color.orange_score));
                tv_username.setTextColor(ContextCompat.getColor(context, R.color.orange_score));
                holder.getTextView(R.id.vip).setTextColor(ContextCompat.getColor(context, R.color.orange_score));
            } else {
                imageView.setBorderColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                tv_username.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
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
            tv_username.setTextColor(ContextCompat.getColor(context, R.color.black_6));
        }

        tv_username.setText(drygoodsReply.getUserInfo().getUsername());
        holder.getTextView(R.id.content).setText(drygoodsReply.getContent());
        // This is set on every bind so that a recycled row does not keep a quoted block from an
        // earlier reply.
        holder.getView(R.id.reply_layout).setVisibility(drygoodsReply.getReply() != null ? View.VISIBLE : View.GONE);
        if (drygoodsReply.getReply() != null) {
            DrygoodsReplyTo reply = drygoodsReply.getReply();
            // The reply-name color uses a stricter test than the badge: only a current VIP of type
            // 2 or higher gets the primary color, while types 0 and 1 and non-VIPs get orange.
            if (reply.getUserInfo().getVip() != null && !reply.getUserInfo().getVip().isOutdate() && reply.getUserInfo().getVip().getType() > 1) {
                holder.getTextView(R.id.reply_name).setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            } else {
                holder.getTextView(R.id.reply_name).setTextColor(ContextCompat.getColor(getContext(), R.color.orange_score));
            }
            // This compares the quoted author with the cached homepage user; a null cache selects
            // the else branch.
            if (DemoCache.getUserHomepage() != null && reply.getUserInfo().getUserId().equals(DemoCache.getUserHomepage().getUserInfo().getUserId())) {
                // This builds "name:content" with the name range colored; the text views
                // themselves receive the raw content and name.
                StringBuffer sb = new StringBuffer();
                sb.append(reply.getUserInfo().getUsername())
                        .append(":")
                        .append(reply.getContent());

                SpannableString ss = new SpannableString(sb);
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.orange_light));
                ss.setSpan(span, 0, reply.getUserInfo().getUsername().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getTextView(R.id.reply).setText(reply.getContent());
                holder.getTextView(R.id.reply_name).setText(reply.getUserInfo().getUsername());
            } else {
                StringBuffer sb = new StringBuffer();
                sb.append(reply.getUserInfo().getUsername())
                        .append("回复")
                        .append(drygoodsReply.getUserInfo().getUsername())
                        .append(":")
                        .append(reply.getContent());
                // The span range runs from lengthA to lengthA + lengthB + 2, which covers the
                // two-character separator plus the replied-to name. For example, A = 3 and B = 4
                // color [0,3) and then [3,9).
                int lengthA = reply.getUserInfo().getUsername().length();
                int lengthB = drygoodsReply.getUserInfo().getUsername().length();

                SpannableString ss = new SpannableString(sb);
                ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary));
                ss.setSpan(span, 0, reply.getUserInfo().getUsername().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), lengthA, lengthB + lengthA + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.getTextView(R.id.reply).setText(reply.getContent());
                holder.getTextView(R.id.reply_name).setText(reply.getUserInfo().getUsername());
            }
        }
        holder.getTextView(R.id.thum_count).setText(String.valueOf(drygoodsReply.getThumbupCount()));
        // The time is formatted relative to the clock at bind time and is only refreshed when the
        // row is rebound.
        holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTime(drygoodsReply.getTimestamp(), System.currentTimeMillis()));

        // The thumbed state picks both the icon and the count color, and both are set either way
        // because of recycling.
        holder.getImageView(R.id.like).setImageResource(drygoodsReply.isThumbuped() ? R.mipmap.post_thum : R.mipmap.post_thum_num);
        if (drygoodsReply.isThumbuped()) {
            holder.getTextView(R.id.thum_count).setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            holder.getTextView(R.id.thum_count).setTextColor(ContextCompat.getColor(context, R.color.black_9));
        }

        // The listeners are re-attached on every bind and pass the position captured when this row
        // was bound.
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
     * This replaces any earlier listener; passing null stops taps from being forwarded.
     */
    public void setOnItemMenuClickListener(DrygoodsReplyAdapter.onItemMenuClickListener onItemMenuClickListener) {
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
