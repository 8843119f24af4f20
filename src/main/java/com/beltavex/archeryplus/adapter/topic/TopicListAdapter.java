/*
 * Lists topics and marks the one stored through setTopic. Its row shows the select icon and a
 * theme-coloured title, while all other rows hide the icon and use black text.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.topic.Topic;

import java.util.List;

public class TopicListAdapter extends BaseAdapter<Topic> {
    public TopicListAdapter(Context ctx, List<Topic> list) {
        super(ctx,list);
    }

    @Override
    public View getLayoutView(ViewGroup root, int pos) {
        return getView(root, R.layout.recyclerview_item_topic_list);
    }

    /**
     * The chosen topic. setTopic only stores it, so rows already on screen change only when they
     * are bound again.
     */
    private Topic topic;

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    public Topic getTopic() {
        return topic;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Topic item=list.get(position);
        // Matching is by id equality, so a different Topic object with the same id still counts as
        // chosen.
        if(getTopic()!=null&&getTopic().getId().equals(item.getId())){

            holder.getImageView(R.id.select).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.title).setTextColor(context.getResources().getColor(R.color.theme_coke));
        }else{
            holder.getImageView(R.id.select).setVisibility(View.GONE);
            holder.getTextView(R.id.title).setTextColor(context.getResources().getColor(R.color.black));
        }
        holder.getTextView(R.id.title).setText(item.getTitle());
    }
}
