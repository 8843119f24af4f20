/*
 * Binds notifications in one of four layouts chosen by the type given to the constructor, and
 * supports an edit mode for picking entries. switchEdit toggles that mode and clears the selection
 * when leaving it. In edit mode each row shows a checkbox whose changes update map, selectList and
 * selectCount and report the list to OnAgreeListener.edit, while ChangePositon toggles a position
 * from outside the checkbox. Binding any row also marks its notification read and saves it through
 * DbManager.
 */
package com.beltavex.archeryplus.adapter.info;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.notification.NotificationInfo;
import com.beltavex.archeryplus.util.DbManager;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息界面适配器
 */

public class MessageAdapter extends BaseAdapter<NotificationInfo> {

    /**
     * Values for type; they pick both the row layout and which fields onBindViewHolder fills.
     */
    public static final int SYSTEM = 0;
    public static final int FRIEND = 1;
    public static final int FOCUS = 2;
    public static final int TOPIC = 3;
    private int type;

    /**
     * Selected notifications in the order they were picked; this same list object goes to
     * OnAgreeListener.edit and is returned by getSelectList.
     */
    private List<NotificationInfo> selectList = new ArrayList<>();
    /**
     * Checkbox checks minus unchecks; it goes back to 0 only when switchEdit leaves edit mode.
     */
    public int selectCount;

    public MessageAdapter(Context context, int type, List<NotificationInfo> list) {
        super(context, list);
        this.type = type;
    }

    /**
     * Whether checkboxes are shown; starts false.
     */
    boolean edit;

    /**
     * Turning edit off drops all selection state, while turning it on keeps it;
     * notifyDataSetChanged then rebinds every row so the checkboxes appear or disappear.
     */
    public void switchEdit() {
        edit = !edit;
        if (!edit) {
            map.clear();
            selectCount = 0;
            selectList.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Selection keyed by adapter position, where an absent key and false both mean unselected;
     * keys are positions, so they refer to whatever item sits at that position.
     */
    Map<Integer, Boolean> map = new HashMap<>();
    private OnAgreeListener onAgreeListener;

    public void setOnAgreeListener(OnAgreeListener onAgreeListener) {
        this.onAgreeListener = onAgreeListener;
    }

    /**
     * Empties the selected list and the map and rebinds all rows, leaving edit mode on.
     */
    public void deleteSuccess() {
        selectList.clear();
        map.clear();
        notifyDataSetChanged();
    }

    public boolean isEdit() {
        return edit;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // type is fixed for the adapter, so every row gets the same layout; an unrecognized type
        // falls back to the friend layout.
        switch (type) {
            case SYSTEM:
                return getView(parent, R.layout.recyclerview_item_system_message);
            case FRIEND:
                return getView(parent, R.layout.recyclerview_item_message_friend);
            case FOCUS:
                return getView(parent, R.layout.recyclerview_item_message_focus);
            case TOPIC:
                return getView(parent, R.layout.recyclerview_item_topic_message);
        }
        return getView(parent, R.layout.recyclerview_item_message_friend);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final NotificationInfo notificationInfo = list.get(position);
        final CheckBox checkBox = holder.getCheckBox(R.id.checkbox);
        if (edit) {
            checkBox.setOnCheckedChangeListener(null);
            // A missing map entry means unchecked, so a row never toggled starts cleared.
            Boolean aBoolean = map.get(position);
            if (aBoolean == null)
                checkBox.setChecked(false);
            else checkBox.setChecked(aBoolean);
            checkBox.setVisibility(View.VISIBLE);
            // The old listener is cleared before setChecked so restoring state on rebind does not
            // trigger it and change the count.
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                    // Example: checking positions 2 then 5 gives selectCount 2, map with 2 and 5
                    // true, and selectList holding items 2 and 5 in that order; unchecking 2 then
                    // leaves count 1, only key 5, and only item 5.
                    if (isChecked) {
                        selectCount++;
                        selectList.add(list.get(position));
                        map.put(position, isChecked);
                    } else {
                        selectCount--;
                        map.remove(position);
                        // ArrayList.remove(Object) matches by equals, so the first equal entry is
                        // the one removed.
                        selectList.remove(list.get(position));
                    }
                    if (onAgreeListener != null)
                        onAgreeListener.edit(selectList);
                }
            });
        } else {
            checkBox.setVisibility(View.GONE);
        }
        switch (type) {
            case SYSTEM:
                holder.getTextView(R.id.content).setText(notificationInfo.getContent());
                holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTime(notificationInfo.getTimestamp(), System.currentTimeMillis()));
                break;
            case FRIEND:
                ImageView head = holder.getImageView(R.id.head);
                ImageUtils.loadError(context, notificationInfo.getAvatar(), head, R.mipmap.battle_default_head);
                holder.getTextView(R.id.username).setText(notificationInfo.getContent());
                TextView agree = holder.getTextView(R.id.agree);
                TextView tips = holder.getTextView(R.id.tips);
                // An already agreed request shows the tips view; otherwise the agree button passes
                // the position and item to agree.
                if (notificationInfo.getAgree()) {
                    tips.setVisibility(View.VISIBLE);
                    agree.setVisibility(View.GONE);
                } else {
                    tips.setVisibility(View.GONE);
                    agree.setVisibility(View.VISIBLE);
                    agree.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (onAgreeListener != null)
                                onAgreeListener.agree(position, notificationInfo);
                        }
                    });
                }
                break;
            // FOCUS and TOPIC share one binding; prefixing an empty string makes a null title or
            // content display as the text null rather than failing.
            case FOCUS:
            case TOPIC:
                ImageView head1 = holder.getImageView(R.id.head);
                ImageUtils.loadError(context, notificationInfo.getAvatar(), head1, R.mipmap.battle_default_head);
                holder.getTextView(R.id.username).setText("" + notificationInfo.getTitle());
                holder.getTextView(R.id.tips).setText("" + notificationInfo.getContent());
                holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTime(notificationInfo.getTimestamp(), System.currentTimeMillis()));
                Glide.with(context).load(notificationInfo.getCreateTime()).into(holder.getImageView(R.id.iv_img));
                break;
        }
        // A row is marked read the first time it is bound and saved once, since later binds find
        // isRead already true.
        if (!notificationInfo.isRead()) {
            notificationInfo.setRead(true);
            DbManager.getInstance().updateNotifycation(notificationInfo);
        }
    }

    public interface OnAgreeListener {
        void agree(int position, NotificationInfo notificationInfo);

        void edit(List<NotificationInfo> selectlist);
    }

    public Map<Integer, Boolean> getMap() {
        return map;
    }

    public int getSelectCount() {
        return selectCount;
    }

    public List<NotificationInfo> getSelectList() {
        return selectList;
    }

    /**
     * Toggles a position by hand and then rebinds that row, and the rebind restores the checkbox
     * from the new map value. Example: the first call on position 3 stores true and adds the item,
     * a second stores false and removes it, and a third stores true and adds it again.
     */
    public void ChangePositon(int position) {
        Boolean aBoolean = map.get(position);
        if (aBoolean == null) {
            map.put(position, true);
            selectList.add(list.get(position));
            Loger.e("");
        }
        else {
            // Removes when deselecting and adds back when reselecting a false entry.
            if(aBoolean)
                selectList.remove(list.get(position));
            else
                selectList.add(list.get(position));
            map.put(position, !aBoolean);
        }
        notifyItemChanged(position);
        if (onAgreeListener != null)
            onAgreeListener.edit(selectList);
    }
}
