/*
 * Shows system notifications as rows with their content and a date string, using one layout for
 * every row.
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

public class SystemMessageAdapter extends BaseAdapter<NotificationInfo> {


    public SystemMessageAdapter(Context context, List<NotificationInfo> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_system_message);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationInfo info = list.get(position);
        holder.getTextView(R.id.content).setText(info.getContent());
        // MessageAdapter's system rows pass the current time to topicTimestamptoTime, whereas this
        // row formats the timestamp on its own with long2StrDate.
        holder.getTextView(R.id.time).setText(DateUtils.long2StrDate(info.getTimestamp()));
    }
}
