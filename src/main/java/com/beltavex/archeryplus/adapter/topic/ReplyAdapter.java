/*
 * Binds replies to a post in the reply row layout: the author's avatar and name, the content, a
 * relative time, and a reply label that doubles as a reply-count badge. Reply-label taps use the
 * position captured at bind time. Avatar, name and whole-row taps are attached once in setListener
 * and read the holder's position when clicked. Every shown field is set on each bind, so recycled
 * rows carry nothing over.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.topic.PostReply;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class ReplyAdapter extends BaseAdapter<PostReply> {


    public ReplyAdapter(Context context, List<PostReply> list) {
        super(context, list);
    }

    private ReplyAdapterListenter mlistener;

    public void setOnReplyAdapterListenter(ReplyAdapterListenter mlistener) {
        this.mlistener = mlistener;
    }

    public interface ReplyAdapterListenter {
        void onReplyClick(int position);

        void onHeadClick(int position);

        void onItemClick(int position);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {

        return getView(parent, R.layout.recyclerview_item_reply);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        PostReply entity = list.get(position);
        // The content is always set. Without a user, name and head are reset to defaults.
        if(entity.getUser()!=null){
            ImageUtils.loadError(context, entity.getUser().getAvatar(), holder.getImageView(R.id.head) , R.mipmap.battle_default_head);
            holder.getTextView(R.id.username).setText(entity.getUser().getUsername());
        } else {
            holder.getImageView(R.id.head).setImageResource(R.mipmap.battle_default_head);
            holder.getTextView(R.id.username).setText("");
        }
        holder.getTextView(R.id.content).setText(entity.getContent());

        holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTime(entity.getTimestamp(), System.currentTimeMillis()));
        holder.getTextView(R.id.reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlistener != null) {
                    // This position is fixed at bind time, unlike the positions used by the
                    // handlers in setListener.
                    mlistener.onReplyClick(position);
                }
            }
        });
        // A positive count turns the label into a badge, so a count of 3 gives the text "3回复" on
        // the black_num background. Zero or less clears the background and shows the bare label.
        if (entity.getCount() > 0) {
            holder.getTextView(R.id.reply).setBackground(ContextCompat.getDrawable(context, R.drawable.black_num));
            holder.getTextView(R.id.reply).setText(entity.getCount() + "回复");
        } else {
            holder.getTextView(R.id.reply).setBackground(null);
            holder.getTextView(R.id.reply).setText("回复");
        }
    }

    @Override
    protected void setListener(View convertView, final ViewHolder holder) {
        // Nothing is attached if the listener is still null when this runs, so it must be set
        // before rows are created for avatar, name and row taps to work.
        if (mlistener != null) {
            holder.getImageView(R.id.head).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onHeadClick(holder.getAdapterPosition());
                }
            });
            holder.getTextView(R.id.username).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onHeadClick(holder.getAdapterPosition());
                }
            });
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Row taps read getAdapterPosition at click time, which follows the row after
                    // list changes.
                    mlistener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }


}
