/*
 * Shows notifications as rows with the sender's avatar and the notification content, using one
 * layout for every row.
 */
package com.beltavex.archeryplus.adapter.info;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.notification.NotificationInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class FocusMessageAdapter extends BaseAdapter<NotificationInfo> {

    public FocusMessageAdapter(Context context, List<NotificationInfo> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_message_focus);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationInfo notificationInfo = list.get(position);
        ImageView head = holder.getImageView(R.id.head);
        // loadError is given the default head image for the avatar, and the notification content,
        // not a name, fills the username view.
        ImageUtils.loadError(context,notificationInfo.getAvatar(), head,R.mipmap.battle_default_head);
        holder.getTextView(R.id.username).setText(notificationInfo.getContent());
    }
}
