/*
 * Binds each LiveVideo in the list to one row of the personal video-review layout, filling cover,
 * avatar, title, date, click count, association, user name, level and bow category. A missing
 * cover shows a default image, a missing title is hidden, and a missing bow category falls back to
 * the "传统" label.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.history.LiveVideo;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class VideoPersonAdapter extends BaseAdapter<LiveVideo> {

    public VideoPersonAdapter(Context context, List<LiveVideo> getviewlist) {
        super(context, getviewlist);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_video_personreview);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        LiveVideo personalReview = list.get(position);

        // Both branches of each check write to the view, so a reused row never keeps the previous
        // video's cover, title visibility or bow text.
        if(TextUtils.isEmpty(personalReview.getCover())){
            holder.getImageView(R.id.img).setImageResource(R.mipmap.battle_default_competitor);
        }else {
            ImageUtils.load(context, personalReview.getCover(), holder.getImageView(R.id.img));
        }

        ImageView head = holder.getImageView(R.id.head);
        ImageUtils.loadError(context, personalReview.getAvatar(), head, R.mipmap.battle_default_head);

        // INVISIBLE rather than GONE keeps the title's space, so the rest of the row does not
        // shift when a video has no title.
        if(TextUtils.isEmpty(personalReview.getTitle())){
            holder.getTextView(R.id.title).setVisibility(View.INVISIBLE);
        }else {
            holder.getTextView(R.id.title).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.title).setText(personalReview.getTitle());
        }
        // Keeps only the text before the first space of the formatted creation time and swaps dots
        // for slashes, so text shaped like yyyy.MM.dd HH:mm is shown as yyyy/MM/dd.
        String replace = DateUtils.strToString(personalReview.getCreatedAt()).split(" ")[0].replace(".", "/");
        holder.getTextView(R.id.time).setText(replace);

        // The click count gets a "人" suffix, so 120 clicks reads "120人".
        holder.getTextView(R.id.playcount).setText(personalReview.getClicks()+"人");
        holder.getTextView(R.id.location).setText(personalReview.getAssociation());
        holder.getTextView(R.id.username).setText(personalReview.getUsername());
        holder.getTextView(R.id.level).setText("Lv."+ personalReview.getLevel());

        if(!TextUtils.isEmpty(personalReview.getBowCategory())){
            holder.getTextView(R.id.bow_category).setText(personalReview.getBowCategory());
        }else {
            holder.getTextView(R.id.bow_category).setText("传统");
        }


    }
}
