/*
 * Shows each Topic as a row with its cover image and title. The cover is loaded through
 * ImageUtils.loadHolder with default_photo passed along, and the title text is set directly from
 * the topic at the same position.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class TopicAdapter extends BaseAdapter<Topic> {
    public TopicAdapter(Context ctx, List<Topic> list) {
        super(ctx, list);
    }

    @Override
    public View getLayoutView(ViewGroup root, int pos) {
        return getView(root, R.layout.recyclerview_item_topic);
    }




    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Topic topic=list.get(position);
        ImageUtils.loadHolder(context,topic.getCover(),holder.getImageView(R.id.img), R.mipmap.default_photo);
        holder.getTextView(R.id.title).setText(topic.getTitle());
    }
}
