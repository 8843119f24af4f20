/*
 * Binds NotificationInfo rows, switching the agree button and time label by notification type and
 * passing the read flag to the background and title as their selected state. A friend request that
 * is not yet agreed shows the agree button in place of the time. Tapping that button hands the
 * bound position and notification to an OnAgreeListener set through setOnAgreeListener.
 */
package com.beltavex.archeryplus.adapter.info;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.notification.NotificationInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;

import java.util.List;

/**
 * 消息通知
 */
public class NotificationAdapter extends BaseAdapter<NotificationInfo> {

    public NotificationAdapter(Context context, List<NotificationInfo> list) {
        super(context, list);
    }

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    /**
     * Optional; while it is null, taps on the agree button do nothing.
     */
    private OnAgreeListener onAgreeListener;

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_notification);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final NotificationInfo notificationInfo = list.get(position);
        // getType() must be non-null, since switching on a null String throws
        // NullPointerException. System rows hide the agree button with INVISIBLE, which keeps its
        // space, while follow rows use GONE, which removes it. Any other type leaves both views as
        // the recycled row last set them.
        switch (notificationInfo.getType()) {
            case "system":
                holder.getTextView(R.id.agree).setVisibility(View.INVISIBLE);
                holder.getTextView(R.id.time).setVisibility(View.VISIBLE);
                break;
            case "friend":
                if (notificationInfo.getAgree()) {
                    holder.getTextView(R.id.agree).setVisibility(View.INVISIBLE);
                    holder.getTextView(R.id.time).setVisibility(View.VISIBLE);
                } else {
                    holder.getTextView(R.id.agree).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.time).setVisibility(View.INVISIBLE);
                    // The handler captures the position and notification of this bind instead of
                    // reading the holder's position at click time.
                    holder.getTextView(R.id.agree).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onAgreeListener != null) {
                                onAgreeListener.agree(position, notificationInfo);
                            }
                        }
                    });
                }
                break;
            case "follow":
                holder.getTextView(R.id.agree).setVisibility(View.GONE);
                holder.getTextView(R.id.time).setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }

        // Selected state follows isRead on both the background and the title, so they stay in step
        // on recycled rows.
        holder.getRelativeLayout(R.id.background).setSelected(notificationInfo.isRead());
        holder.getTextView(R.id.title).setSelected(notificationInfo.isRead());
        holder.getTextView(R.id.title).setText(notificationInfo.getTitle());
        holder.getTextView(R.id.content).setText(notificationInfo.getContent());
        holder.getTextView(R.id.time).setText(DateUtils.long2StrDate(notificationInfo.getTimestamp()));

    }


    public interface OnAgreeListener {
        void agree(int position, NotificationInfo notificationInfo);
    }
}
