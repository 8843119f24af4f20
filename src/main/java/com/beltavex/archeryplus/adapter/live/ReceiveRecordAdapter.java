/*
 * Lists received gifts: gift icon, a sentence naming the sender and the gift, the sender's avatar,
 * and the formatted time. Gift and user are each checked for null. A missing gift leaves the icon
 * as it was and switches to the unknown-gift wording, and a missing user skips both the sentence
 * and the avatar.
 */
package com.beltavex.archeryplus.adapter.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.gift.ReceiveGift;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.List;

public class ReceiveRecordAdapter extends BaseAdapter<ReceiveGift> {

    public ReceiveRecordAdapter(Context context, List<ReceiveGift> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_receive_record);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReceiveGift gift=list.get(position);
        // Logs each bound record with its position in the tag.
        Loger.e("position"+position,gift);
        if (gift.getGift()!=null)
        ImageUtils.load(context,gift.getGift().getIcon(),holder.getImageView(R.id.gift),3);
        // Without a user, the username text and head image keep whatever the holder last showed.
        if (gift.getUser()!=null){

            if (gift.getGift()!=null)
                holder.getTextView(R.id.username).setText("收到"+gift.getUser().getUsername()+" 送的一个"+gift.getGift().getName());
            else  holder.getTextView(R.id.username).setText("收到"+gift.getUser().getUsername()+" 送的一个未知礼品");

            ImageUtils.load(context,gift.getUser().getAvatar(),holder.getImageView(R.id.head));
        }
        // The time is always set, whatever the gift and user checks found, using the same yy/MM/dd
        // HH:mm pattern as the other record lists.
        holder.getTextView(R.id.time).setText(DateUtils.
                longToString(gift.getTimestamp(),"yy/MM/dd  HH:mm"));


    }
}
