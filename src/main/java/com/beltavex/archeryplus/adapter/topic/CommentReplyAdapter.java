/*
 * Binds comment replies into a reply row layout: the author's avatar and name, a relative time,
 * and the reply text followed by the quoted reply it answers. Clicks reach one listener in two
 * ways. Reply-button taps and long presses are wired at bind time with the bound position. Head,
 * name and whole-row taps are wired once in setListener and read the holder's adapter position
 * when clicked.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.topic.comment.CommentReply;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class CommentReplyAdapter extends BaseAdapter<CommentReply> {

    public CommentReplyAdapter(Context context, List<CommentReply> list) {
        super(context, list);
    }

    private ReplyAdapterListenter mlistener;

    public void setOnReplyAdapterListenter(ReplyAdapterListenter mlistener) {
        this.mlistener = mlistener;
    }

    /**
     * All three callbacks receive only a position, and the reply at that index is not passed
     * along.
     */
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
        final CommentReply entity = list.get(position);
        if (entity.getUser() != null) {
            ImageUtils.loadError(context, entity.getUser().getAvatar(), holder.getImageView(R.id.head), R.mipmap.battle_default_head);
            holder.getTextView(R.id.username).setText(entity.getUser().getUsername());
        }
        // The timestamp is formatted relative to the clock at bind time, so the text only changes
        // when the row is rebound.
        holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTime(entity.getTimestamp(), System.currentTimeMillis()));

        SpannableStringBuilder builder = new SpannableStringBuilder(entity.getContent());
        // The quoted form is content + "//@" + name + ":" + quoted content, and the name must be
        // non-null for the span math below.
        if (entity.getReplyTo() != null) {
            builder.append("//@");
            builder.append(entity.getReplyTo().getUsername());
            builder.append(":");
            builder.append(entity.getReplyTo().getContent());
            // This colors "@name": the span starts after the content and the two slashes and ends
            // before the colon. Content "hi" with name "bob" gives "hi//@bob:..." and span [4, 8),
            // which covers "@bob".
            builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.colorPrimary)), entity.getContent().length() + 2, entity.getContent().length() + 3 + entity.getReplyTo().getUsername().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.getTextView(R.id.content).setText(builder);

        holder.getTextView(R.id.reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mlistener != null) {
                    mlistener.onReplyClick(position);
                }
            }
        });

        // A long press on the avatar opens a reply, the same as the reply button, while plain taps
        // on the avatar go to onHeadClick through setListener.
        holder.getImageView(R.id.head).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mlistener != null) {
                    mlistener.onReplyClick(position);
                }
                return true;
            }
        });

        holder.getTextView(R.id.reply).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (mlistener != null) {
                    mlistener.onReplyClick(position);
                }
                return true;
            }
        });
    }

    @Override
    protected void setListener(View convertView, final ViewHolder holder) {
        // Handlers are registered only if a listener is already set when this runs, so a listener
        // set afterwards gets no head, name or row taps from rows already processed here.
        if (mlistener != null) {
            holder.getImageView(R.id.head).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition is read at click time, so it follows the row after
                    // insertions or removals.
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
                    mlistener.onItemClick(holder.getAdapterPosition());
                }
            });
        }
    }


}
