/*
 * Shows a topic feed in a RecyclerView whose row 0 is a header for the current topic and whose
 * later rows are posts, so row n binds post n-1 of the list. The header shows the topic title and
 * cover, or, once review is disabled, the topic content instead. Post rows show the author, text,
 * topic tag, thumb-up state and action buttons. Post taps go to the TopicPostAdapterListenter with
 * the row position minus one, which turns it into a post index. Register the listener before rows
 * are created, because the root click is attached only at creation; setTopic and the two disable
 * setters take effect at the next header bind.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.PostAdapterHelp;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.ui.topic.TopicPostActivity;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.Topic;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class TopicPostAdapter extends BaseAdapter<Post> {
    /**
     * Null until setTopic; while null the header binds no title, cover or content.
     */
    private Topic topic;
    /**
     * May be null; setListener checks it, but the handlers attached in onBindViewHolder call it
     * directly, so it must be set before any row is tapped.
     */
    private TopicPostAdapterListenter mlistener;
    /**
     * Both flags start true and can only be cleared, through setTopicReviewDisable and
     * setTopicCoverDisable; topicCover is read only while topicReviewable is false.
     */
    private boolean topicReviewable = true;
    private boolean topicCover = true;

    public TopicPostAdapter(Context mcontext, List<Post> datas) {
        super(mcontext, datas);
    }

    public void setOnTopicPostAdapterListenter(TopicPostAdapterListenter listener) {
        mlistener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = getLayoutView(parent, viewType);
        ViewHolder holder = new ViewHolder(view, context);
        // The root click is attached once, when the holder is created, not on each bind.
        setListener(view, holder);
        return holder;
    }

    @Override
    protected void setListener(final View view, final ViewHolder holder) {
        if (mlistener != null) {
            if (holder.getAdapterPosition() != 0) {
                view.getRootView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mlistener != null && holder.getAdapterPosition() > 0)
                            mlistener.onRootClick(holder.getAdapterPosition() - 1);
                    }
                });
            } else {
                holder.getAdapterPosition();
            }
        }
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // Type 0 inflates the header layout and type 1 the post layout, matching getItemViewType.
        if (viewType == 0)
            return getView(parent, R.layout.recyclerview_item_topicposthead);
        else if (viewType == 1)
            return getView(parent, R.layout.recyclerview_item_topicpost);
        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == 0) {
            if (getTopic() != null) {
                holder.getTextView(R.id.title).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.title).setText(topic.getTitle());
                holder.getTextView(R.id.tv1).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv2).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.content).setVisibility(View.GONE);
                // The cover loads asynchronously; on success the bitmap goes into the cover view
                // and tv1 is redrawn, and a failure leaves the view as it was.
                ImageUtils.load(context, getTopic().getCover(), new ImageUtils.LoadListener() {
                    @Override
                    public void onSuccess(Bitmap loadedImage) {
                        holder.getImageView(R.id.topiccover).setImageBitmap(loadedImage);
                        holder.getTextView(R.id.tv1).postInvalidate();
                    }

                    @Override
                    public void onFail(Exception e) {
                    }
                });
                // Enabled here because the review block below may disable it; tapping opens
                // TopicPostActivity for the current topic.
                holder.getView(R.id.rlnowtopic).setEnabled(true);
                holder.getView(R.id.rlnowtopic).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicPostActivity.go(context, topic.getId(), topic.getTitle());
                    }
                });
            }
            // Passes the raw adapter position, not a post index, and calls the listener without a
            // null check.
            holder.getView(R.id.alltopic).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onAllTopicClick(holder.getAdapterPosition());
                }
            });
            // Runs after the topic block so its visibility changes override those set above: the
            // header stops being tappable, the all-topic link is hidden, and the title lines give
            // way to the topic content.
            if (!topicReviewable) {
                holder.getView(R.id.rlnowtopic).setEnabled(false);
                holder.getTextView(R.id.alltopic).setVisibility(View.GONE);

                // The cover area is hidden only when review and cover are both disabled.
                if (!topicCover)
                    holder.getView(R.id.rlnowtopic).setVisibility(View.GONE);

                if (topic != null) {
                    holder.getTextView(R.id.title).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv1).setVisibility(View.GONE);
                    holder.getTextView(R.id.tv2).setVisibility(View.GONE);
                    holder.getTextView(R.id.content).setVisibility(View.VISIBLE);
                    holder.getTextView(R.id.content).setText(topic.getContent());
                }
            }
        } else {
            // Subtracts the header row; with 3 posts there are 4 rows, and row 2 shows post index
            // 1.
            final Post post = list.get(position - 1);
            // The PostAdapterHelp constructor is called for this holder and post; the instance is
            // not stored.
            new PostAdapterHelp(holder, post, context);
            // The delete button shows only when a cached user homepage exists and its user id
            // equals the post author's id.
            if (DemoCache.getUserHomepage() != null && post.getUser().getUserId().equals(DemoCache.getUserHomepage().getUserInfo().getUserId())) {
                holder.getTextView(R.id.deletepost).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.deletepost).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.onDeleteClicl(holder.getAdapterPosition() - 1);
                    }
                });
            } else
                holder.getTextView(R.id.deletepost).setVisibility(View.GONE);
            ((TextView) holder.findViewById(R.id.paper)).setText(post.getContent());
            if (post.getTopic() != null) {
                holder.getTextView(R.id.tag).setText(post.getTopic().getTitle());
                holder.getTextView(R.id.tag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicPostActivity.go(context, post.getTopic().getId(), post.getTopic().getTitle());
                    }
                });
            } else {
                // Cleared so a reused holder does not keep the previous post's tag text.
                holder.getTextView(R.id.tag).setText("");
            }
            final ImageView imageView = holder.getImageView(R.id.ivdianzan);
            // The thumb icon reflects whether the post is already thumbed up.
            if (post.isThumbuped())
                imageView.setImageResource(R.mipmap.post_thum);
            else
                imageView.setImageResource(R.mipmap.post_thum_num);
            // The animation plays once: the flag is cleared on the stored post right after
            // starting, so a later rebind of this row does not replay it.
            if (post.isShowAnimation()) {
                final Animation animation = AnimationUtils.loadAnimation(context, R.anim.dianzan_anim);
                imageView.startAnimation(animation);
                list.get(position - 1).setShowAnimation(false);
            }
            // These handlers read the holder position at tap time and subtract one for the header,
            // so they report the current post index even if rows shifted after binding; icon and
            // count both trigger onThumClick.
            holder.getImageView(R.id.ivdianzan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onThumClick(holder.getAdapterPosition() - 1);
                }
            });
            holder.getTextView(R.id.dianzancount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onThumClick(holder.getAdapterPosition() - 1);
                }
            });
            holder.getImageView(R.id.postshare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onShareClick(holder.getAdapterPosition() - 1);
                }
            });
            holder.getTextView(R.id.postcomment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onCommentClick(holder.getAdapterPosition() - 1);
                }
            });
            holder.getImageView(R.id.usericon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onHeadClick(holder.getAdapterPosition() - 1);
                }
            });
            // Avatar and user name both report onHeadClick.
            holder.getTextView(R.id.postusername).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onHeadClick(holder.getAdapterPosition() - 1);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One more than the base count, for the header row.
        return super.getItemCount() + 1;
    }

    public Topic getTopic() {
        return topic;
    }

    public void setTopic(Topic topic) {
        this.topic = topic;
    }

    /**
     * Takes effect at the next header bind; nothing sets the flag back to true.
     */
    public void setTopicReviewDisable() {
        this.topicReviewable = false;
    }

    public void setTopicCoverDisable() {
        this.topicCover = false;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header; every other row is a post.
        if (position == 0)
            return 0;
        else
            return 1;
    }

    /**
     * Every method except onAllTopicClick receives a post-list index, already shifted past the
     * header row.
     */
    public interface TopicPostAdapterListenter {

        void onDeleteClicl(int position);

        void onThumClick(int position);

        void onShareClick(int position);

        void onCommentClick(int position);

        void onHeadClick(int position);

        void onRootClick(int rootposition);

        void onAllTopicClick(int adapterPosition);
    }
}
