/*
 * Binds each NotificationInfo to one notification row, showing its title, content and a time
 * formatted by DateUtils, and setting the selected state of both the background and the title from
 * whether the notification was read.
 */
package com.beltavex.archeryplus.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.notification.NotificationInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;

public class MessageTypeAdapter extends BaseAdapter<NotificationInfo> {

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_notification);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationInfo notificationInfo = list.get(position);

        holder.getRelativeLayout(R.id.background).setSelected(notificationInfo.isRead());
        holder.getTextView(R.id.title).setSelected(notificationInfo.isRead());
        holder.getTextView(R.id.title).setText(notificationInfo.getTitle());
        holder.getTextView(R.id.content).setText(notificationInfo.getContent());
        // A zero timestamp skips the time text entirely, leaving the view's existing text in
        // place.
        if (notificationInfo.getTimestamp() != 0) {
            holder.getTextView(R.id.time).setText(DateUtils.long2StrDate(notificationInfo.getTimestamp()));
        }
    }

    protected MessageTypeAdapter() {
        super(null, null);
    }

}
