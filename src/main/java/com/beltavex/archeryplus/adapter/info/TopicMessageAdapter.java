/*
 * Binds NotificationInfo rows with avatar, title, content and time, and marks each unread
 * notification as read as soon as its row is bound. The read flag is changed on the list item
 * itself and written back through the NotificationInfoDao from the DbManager session.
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
import com.beltavex.archeryplus.gen.DaoSession;
import com.beltavex.archeryplus.gen.NotificationInfoDao;
import com.beltavex.archeryplus.util.DbManager;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class TopicMessageAdapter extends BaseAdapter<NotificationInfo> {
    public TopicMessageAdapter(Context context, List<NotificationInfo> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_topic_message);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationInfo notificationInfo = list.get(position);
        ImageView head = holder.getImageView(R.id.head);
        ImageUtils.loadError(context, notificationInfo.getAvatar(), head, R.mipmap.battle_default_head);
        // Concatenating with "" turns the values into strings before setText.
        holder.getTextView(R.id.username).setText(notificationInfo.getTitle() + "");
        holder.getTextView(R.id.content).setText(notificationInfo.getContent() + "");
        holder.getTextView(R.id.time).setText(DateUtils.long2StrDate(notificationInfo.getTimestamp()));
        // Binding counts as viewing, so an unread row is flagged and saved once and later rebinds
        // skip the write. If the session or DAO is unavailable, nothing changes, either in memory
        // or in the database.
        DaoSession daoSession = DbManager.getInstance().getDaoSession();
        if(daoSession != null){
            NotificationInfoDao notificationInfoDao = daoSession.getNotificationInfoDao();
            if(notificationInfoDao != null){
                if(!notificationInfo.isRead()){
                    notificationInfo.setRead(true);
                    notificationInfoDao.update(notificationInfo);
                }
            }
        }
    }
}
