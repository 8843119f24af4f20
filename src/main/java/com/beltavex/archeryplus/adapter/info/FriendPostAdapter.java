/*
 * Shows a list of Post items as feed rows, filling avatar, name, relative time, text with
 * highlighted mentions, a photo grid, topic title, reply and like counts and a like icon on each
 * bind. Click handlers are wired once per holder through setListener and forward the holder's
 * current adapter position to a FriendPostAdapterListenter. A post's showAnimation flag is shared
 * between the caller and this adapter: when it is set, the next bind plays the like animation and
 * clears it.
 */
package com.beltavex.archeryplus.adapter.info;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.TopicNineGridadAdapter;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.To;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class FriendPostAdapter extends BaseAdapter<Post> {

    private boolean isZan = false;

    /**
     * Read when a holder is created, so only holders created while it is non-null get click
     * handlers.
     */
    private FriendPostAdapterListenter mlistener;

    public FriendPostAdapter(Context context, List<Post> list) {
        super(context, list);
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        return getView(parent, R.layout.recyclerview_item_friendpost);
    }

    /**
     * Overridden so setListener runs once per created holder rather than on every bind; the
     * handlers then stay with the holder across rebinds.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutView(parent, viewType);
        ViewHolder holder = new ViewHolder(view, context);
        setListener(view, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Post post = list.get(position);

        ImageUtils.load(context, post.getUser().getAvatar(), holder.getImageView(R.id.usericon));
        holder.getTextView(R.id.postusername).setText(post.getUser().getUsername());
        // Relative time is computed against the clock at bind time, so the label changes only when
        // the row is rebound.
        holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTime(post.getTimestamp(), System.currentTimeMillis()));

        // index marks where the post text ends, and everything appended after it is the mention
        // list. For example, content "Hi" with recipients a and bo gives "Hi@a@bo", and characters
        // 2 to 7 are colored.
        StringBuilder stringBuilder = new StringBuilder(post.getContent());
        int index = stringBuilder.length();
        List<To> tos = post.getTo();
        for (To to : tos) {
            stringBuilder.append("@" + to.getUsername());
        }
        SpannableString styledText = new SpannableString(stringBuilder);
        ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#836E51"));
        styledText.setSpan(span, index, styledText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        holder.getTextView(R.id.paper).setText(styledText);

        // A new grid adapter is set on every bind before the photo list is handed over.
        NineGridImageView stadiaryNine = (NineGridImageView) holder.getView(R.id.ninegridlayout);
        stadiaryNine.setAdapter(new TopicNineGridadAdapter());
        stadiaryNine.setImagesData(post.getPhotos());

        holder.getTextView(R.id.tag).setText(post.getTopic() != null ? post.getTopic().getTitle() : "");

        // Counts become strings because TextView.setText(int) treats an int as a string resource
        // id.
        holder.getTextView(R.id.postcomment).setText(post.getReplyCount() + "");
        holder.getTextView(R.id.dianzancount).setText(post.getThumbupCount() + "");
        ImageView view = holder.getImageView(R.id.ivdianzan);
        if (post.isThumbuped()) {
            view.setImageResource(R.mipmap.post_thum);
        } else {
            view.setImageResource(R.mipmap.post_thum_num);
        }

        // The animation plays once, because clearing the flag on the list item keeps later rebinds
        // of this row from replaying it.
        if (post.isShowAnimation()) {
            view.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dianzan_anim));
            list.get(position).setShowAnimation(false);
        }
    }

    @Override
    protected void setListener(View view, ViewHolder holder) {
        if (mlistener != null) {
            // Each handler reads getAdapterPosition at click time, since the holder is reused for
            // other rows after it is created.
            view.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (mlistener != null) {
                        mlistener.onCommentClick(holder.getAdapterPosition());
                    }
                }
            });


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
        }
    }

    /**
     * Callbacks for a row's controls, each given the tapped row's adapter position. The like icon
     * and like count call onThumClick, the avatar and name call onHeadClick, and the reply count
     * and the row itself call onCommentClick.
     */
    public interface FriendPostAdapterListenter {
        void onThumClick(int position);

        void onShareClick(int position);

        void onCommentClick(int position);

        void onHeadClick(int position);
    }


}
