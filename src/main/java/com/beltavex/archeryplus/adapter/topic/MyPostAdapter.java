/*
 * Binds the user's own posts: author, relative time, text, address, a nine-image grid, the topic
 * tag, reply and like counts, and a like icon. onCreateViewHolder is overridden to inflate the
 * row, wrap it and attach all click handlers once per holder, and those handlers report the
 * holder's position at click time to one listener interface. A per-post flag makes the like icon
 * animate once and is then cleared, so later rebinds do not replay it. A topic tag opens that
 * topic's post screen directly, without going through the listener.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.ui.topic.TopicPostActivity;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class MyPostAdapter extends BaseAdapter<Post> {

    public MyPostAdapter(Context context, List<Post> list) {
        super(context, list);
    }

    private MyPostAdapterListenter mlistener;

    public void setMyPostAdapterListenter(MyPostAdapterListenter mlistener) {
        this.mlistener = mlistener;
    }

    /**
     * Every callback receives only an adapter position, read when the click happens.
     */
    public interface MyPostAdapterListenter {
        void onItemClick(int position);

        void onHeadClick(int position);

        void onThumClick(int position);

        void onCommentClick(int position);

        void onShareClick(int position);

        void ondeleteClick(int position);
    }

    private boolean isZan = false;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = getLayoutView(parent, viewType);
        final ViewHolder holder = new ViewHolder(itemView, context);
        setListener(itemView, holder);
        return holder;
    }

    @Override
    protected void setListener(View convertView, final ViewHolder holder) {
        // Nothing is attached if no listener is set yet, so setMyPostAdapterListenter must be
        // called before rows are created.
        if (mlistener != null) {
            // A tap on the view returned by getRootView() for the item is treated like the comment
            // label and reports onCommentClick.
            convertView.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mlistener != null){
                        mlistener.onCommentClick(holder.getAdapterPosition());
                    }
                }
            });
            // The like icon and the like count both report onThumClick, so either one works as the
            // tap target.
            holder.getImageView(R.id.ivdianzan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onThumClick(holder.getAdapterPosition());
                }
            });
            holder.getTextView(R.id.dianzancount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onThumClick(holder.getAdapterPosition());
                }
            });
            holder.getImageView(R.id.postshare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onShareClick(holder.getAdapterPosition());
                }
            });
            holder.getTextView(R.id.postcomment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onCommentClick(holder.getAdapterPosition());
                }
            });
            holder.getImageView(R.id.usericon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onHeadClick(holder.getAdapterPosition());
                }
            });
            holder.getTextView(R.id.postusername).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onHeadClick(holder.getAdapterPosition());
                }
            });
            // Delete taps only report ondeleteClick, and the adapter does not remove the row
            // itself.
            holder.getTextView(R.id.deletepost).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.ondeleteClick(holder.getAdapterPosition());
                }
            });
        }
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_mypost);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Post post = list.get(position);
        // post.getUser() is read without a check, so every post must carry a user.
        ImageUtils.load(context, post.getUser().getAvatar(), holder.getImageView(R.id.usericon));
        holder.getTextView(R.id.postusername).setText(post.getUser().getUsername());

        // Relative time is computed against the clock at bind time.
        holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTime( post.getTimestamp(), System.currentTimeMillis()));

        StringBuilder stringBuilder = new StringBuilder(post.getContent());
        int start = stringBuilder.length();
        SpannableString spannableString = new SpannableString(stringBuilder);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#836E51"));
        spannableString.setSpan(colorSpan, start, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.getTextView(R.id.paper).setText(spannableString);

        // An empty address clears whatever a recycled view last showed.
        if(!TextUtils.isEmpty(post.getAddress())){
            holder.getTextView(R.id.address).setText(post.getAddress());
        }else{
            holder.getTextView(R.id.address).setText("");
        }

        //准备九宫格数据
        NineGridImageView nineGridImageView = ((NineGridImageView) holder.getView(R.id.ninegridlayout));
        // A new grid adapter is set on each bind before the images are handed over with
        // setImagesData.
        nineGridImageView.setAdapter(new TopicNineGridadAdapter());

        nineGridImageView.setImagesData(post.getPhotos());

        // With no topic, the tag's text and click handler from a recycled view are cleared.
        if(post.getTopic()!=null){
            holder.getTextView(R.id.tag).setText(post.getTopic().getTitle());
            holder.getTextView(R.id.tag).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Opens the topic's post list with its id and title using the adapter's
                    // context, bypassing the listener.
                    TopicPostActivity.go(context , post.getTopic().getId(), post.getTopic().getTitle());
                }
            });
        }else{
            holder.getTextView(R.id.tag).setText("");
            holder.getTextView(R.id.tag).setOnClickListener(null);
        }

        holder.getTextView(R.id.postcomment).setText(post.getReplyCount()+ "");
        holder.getTextView(R.id.dianzancount).setText(post.getThumbupCount()+ "");
        final ImageView dianzan = holder.getImageView(R.id.ivdianzan);

        // The icon is set on both branches, so a recycled row never keeps another post's like
        // state.
        if(post.isThumbuped()){
            dianzan.setImageResource(R.mipmap.post_thum);
        }else{
            dianzan.setImageResource(R.mipmap.post_thum_num);
        }
        // The animation plays once: the flag is cleared on the list item right after starting, so
        // scrolling back and rebinding does not replay it.
        if(post.isShowAnimation()){
            Animation shakeAnimation = AnimationUtils.loadAnimation(context, R.anim.dianzan_anim);
            dianzan.startAnimation(shakeAnimation);
            list.get(position).setShowAnimation(false);
        }

    }
}
