/*
 * Binds a mixed home feed of HomeShowEntity.ListBean items into a RecyclerView, with one of five
 * row layouts per item. getItemViewType sorts each item by its source, its topic and its photo
 * count, and getLayoutView maps that code to a layout. onBindViewHolder works out the same code
 * again for the position to decide which widgets to fill. Taps on community posts (type 55) are
 * not handled here but passed on by adapter position to a TopicPostAdapterListenter. That listener
 * must be set through setOnTopicPostAdapterListenter before holders are created, or no root-click
 * handler is attached.
 */
package com.beltavex.archeryplus.adapter.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.HomeShowAdapterHelp;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.ui.topic.TopicPostActivity;
import com.beltavex.archeryplus.entity.HomeShowEntity;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

public class HomeShowAdapter extends BaseAdapter<HomeShowEntity.ListBean> {

    public HomeShowAdapter(Context context, List<HomeShowEntity.ListBean> datas) {
        super(context, datas);
    }


    @Override
    public int getItemViewType(int position) {
        // The order of checks matters. Items whose from is not "news" are community posts and get
        // 55. For news items, a topic with an empty title wins first and gets 0. After that the
        // photo count decides: none gives 1, exactly one gives 2, two or more gives 3. Example:
        // from "news", no topic and three photos returns 3; the same item with a titled topic and
        // one photo returns 2.
        HomeShowEntity.ListBean data = list.get(position);

        if (data.getFrom().equals("news")) {
            if (data.getTopic() == null) {//无话题
                if (data.getPhotos() == null || data.getPhotos().size() == 0) {//无图
                    return 1;
                } else {
                    if (data.getPhotos() != null && data.getPhotos().size() == 1) {//单图
                        return 2;
                    } else {
                        return 3;//多图
                    }
                }
            } else {
                if (TextUtils.isEmpty(data.getTopic().getTitle())) {//无话题
                    return 0;
                } else if (data.getPhotos() == null || data.getPhotos().size() == 0) {
                    return 1;
                } else {
                    if (data.getPhotos() != null && data.getPhotos().size() == 1) {//单图
                        return 2;
                    } else {
                        return 3;//多图
                    }
                }
            }
        }else {
            return 55;
        }
    }


    public void setOnTopicPostAdapterListenter(HomeShowAdapter.TopicPostAdapterListenter listenter) {
        this.mlistener = listenter;
    }

    @Override
    protected void setListener(View view, ViewHolder holder) {
        // The root click handler is attached only if a listener exists when the holder is created.
        // Holders created before setOnTopicPostAdapterListenter get none, even after a listener is
        // set later.
        if (mlistener != null) {
            view.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mlistener != null) {
                        mlistener.onRootClick(holder.getAdapterPosition());
                    }
                }
            });

        }
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        // Codes 55, 0, 1 and 2 each map to their own layout. Any other code, which getItemViewType
        // can only return as 3, falls through to the multi-image cover layout.
        if (viewType == 55)
            return getView(parent, R.layout.recyclerview_item_topicpost);
        if (viewType == 0) {
            return getView(parent, R.layout.recyclerview_item_info_topic);
        } else if (viewType == 1) {
            return getView(parent, R.layout.recyclerview_item_info_cover_empty);
        } else if (viewType == 2) {
            return getView(parent, R.layout.recyclerview_item_info);
        } else {
            return getView(parent, R.layout.recyclerview_item_info_cover_more);
        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // This overrides the base creation so that setListener runs once for each new holder. The
        // root click reads the holder's adapter position at click time, not the position it was
        // first bound to.
        View view = getLayoutView(viewGroup, viewType);
        ViewHolder holder = new ViewHolder(view, context);
        setListener(view, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomeShowEntity.ListBean post = list.get(position);

        if (getItemViewType(position) == 55) {
            HomeShowAdapterHelp topicPostAdapterHelp = new HomeShowAdapterHelp(holder, post, context);
            // The delete button is shown only when a homepage user is cached and the post author's
            // id equals that user's id. Both branches set visibility because a recycled holder
            // keeps the previous row's state.
            if (DemoCache.getUserHomepage() != null && post.getUser().getUserId().equals(DemoCache.getUserHomepage().getUserInfo().getUserId())) {
                holder.getTextView(R.id.deletepost).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.deletepost).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.onDeleteClicl(holder.getAdapterPosition());
                    }
                });
            } else {
                holder.getTextView(R.id.deletepost).setVisibility(View.GONE);
            }

            ((TextView) holder.findViewById(R.id.paper)).setText(post.getContent());

            // With a topic, tapping the tag opens TopicPostActivity for that topic's id and title.
            // Without one, the tag text is cleared so a recycled row does not show another post's
            // topic title.
            if (post.getTopic() != null) {
                holder.getTextView(R.id.tag).setText(post.getTopic().getTitle());

                holder.getTextView(R.id.tag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicPostActivity.go(context, post.getTopic().getId(), post.getTopic().getTitle());
                    }
                });
            } else {
                holder.getTextView(R.id.tag).setText("");
            }

            ImageView imageView = holder.getImageView(R.id.ivdianzan);
            // The like icon shows whether the post is marked as liked: post_thum when it is,
            // post_thum_num otherwise.
            if (post.isThumbuped()) {
                imageView.setImageResource(R.mipmap.post_thum);
            } else {
                imageView.setImageResource(R.mipmap.post_thum_num);
            }

            // The like icon and the count text both report onThumClick, and the avatar and user
            // name below both report onHeadClick. Each passes the position read at click time.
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

            //头像跳转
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
        } else {

            holder.getTextView(R.id.title).setText(post.getTitle());
            // Here the author row depends on the item's type field, not on from. A username is
            // written only when both the user and the name are present; otherwise the text view is
            // left as it was.
            if ("news".equals(post.getType())) {
                holder.getTextView(R.id.author).setVisibility(View.GONE);
            } else {
                holder.getTextView(R.id.author).setVisibility(View.VISIBLE);
                if (post.getUser() != null && !TextUtils.isEmpty(post.getUser().getUsername())) {
                    holder.getTextView(R.id.author).setText(post.getUser().getUsername());
                }
            }
            holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTimeWithoutMins(post.getTimestamp(), System.currentTimeMillis()));
            TextView thum_count = holder.getTextView(R.id.thum_count);
            // The like count is shown with the suffix 人点赞, so 12 likes reads 12人点赞.
            thum_count.setText(post.getThumbupCount() + "人点赞");
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) thum_count.getLayoutParams();
            thum_count.setLayoutParams(layoutParams);

            // Only the image part differs by layout. Types 0 and 2 load the first photo into the
            // single image view when any photo exists, and type 2 also hides the author row set
            // above. Type 3 fills a nested three-column grid, and type 1 has no image to fill.
            int itemViewType = getItemViewType(position);
            if (itemViewType == 0) {
                if (post.getPhotos() != null && post.getPhotos().size() > 0) {
                    ImageUtils.load(context, post.getPhotos().get(0), holder.getImageView(R.id.img));
                }
            } else if (itemViewType == 2) {
                holder.getTextView(R.id.author).setVisibility(View.GONE);
                if (post.getPhotos() != null && post.getPhotos().size() > 0) {
                    ImageUtils.load(context, post.getPhotos().get(0), holder.getImageView(R.id.img));
                }
            } else if (itemViewType == 3) {
                RecyclerView inforecycler = holder.getRecycler(R.id.recycler_view);
                // A new GridLayoutManager and HomeInfoImageAdapter are made on every bind, so the
                // nested grid always shows this post's photo list.
                inforecycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
                inforecycler.setAdapter(new HomeInfoImageAdapter(getContext(), post.getPhotos()));
            }
        }
    }

    /**
     * 回调
     */
    public interface TopicPostAdapterListenter {
        void onThumClick(int position);

        void onRootClick(int position);

        /**
         * This is fired only from the delete button, which is visible only on the cached user's
         * own posts.
         */
        void onDeleteClicl(int adapterPosition);

        void onShareClick(int adapterPosition);

        void onCommentClick(int adapterPosition);

        void onHeadClick(int adapterPosition);
    }


    /**
     * This is null until setOnTopicPostAdapterListenter is called. The click handlers set in
     * onBindViewHolder call it directly, so it has to be set before rows can be clicked.
     */
    private HomeShowAdapter.TopicPostAdapterListenter mlistener;

}
