/*
 * Drives a feed of posts below a fixed header row that holds a topic banner. Adapter position 0 is
 * always the header and position n maps to list index n - 1, so the item count is the list size
 * plus one and every click callback reports the holder position minus one. Banner data comes from
 * setmBannerList, and taps on posts are forwarded to the listener set through
 * setOnTopicPostAdapterListenter. The root click listener is only attached while view holders are
 * created, so the listener has to be set before the first rows are created.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.PostAdapterHelp;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.ui.topic.TopicPostActivity;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.Topic;

import java.util.ArrayList;
import java.util.List;

public class TopicHomePostAdapter extends BaseAdapter<Post> {

    /**
     * Topics shown in the header banner. Their order also decides which topic a banner tap opens.
     */
    private List<Topic> mBannerList;

    public void setmBannerList(List<Topic> mBannerList) {
        this.mBannerList = mBannerList;
    }

    private TopicPostAdapterListenter mlistener;
    public void setOnTopicPostAdapterListenter(TopicPostAdapterListenter listenter){
        mlistener=listenter;
    }

    /**
     * Passes viewType as the layout key, so getLayoutView gets 0 for the header and 1 for a post.
     * It then wires the root click once per created holder rather than on each bind.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=getLayoutView(parent,viewType);
        ViewHolder holder=new ViewHolder(view,context);
        setListener(view,holder);
        return holder;
    }

    /**
     * The position is read at click time, not captured at creation, so a holder reused for another
     * row reports its current row.
     */
    @Override
    protected void setListener(View itemView, ViewHolder holder) {
        if(mlistener!=null){
            itemView.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mlistener!=null){
                        mlistener.onRootClick(holder.getAdapterPosition()-1);
                    }
                }
            });
        }
    }

    /**
     * Callbacks receive list indices that are already shifted past the header row.
     */
    public interface TopicPostAdapterListenter{
        void onThumClick(int position);
        void onShareClick(int position);
        void onCommentClick(int position);
        void onHeadClick(int position);
        void onRootClick(int position);

        void onDeleteClicl(int position);
    }

    public TopicHomePostAdapter(Context ctx, List<Post> list) {
        super(ctx, list);
    }

    @Override
    public View getLayoutView(ViewGroup root, int pos) {
        switch (pos){
            case 0:
                return getView(root, R.layout.layout_home_topic_header);
            case 1:
                return getView(root, R.layout.recyclerview_item_topicpost);

        }
        return null;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the header, so an empty post list still shows the banner row.
        return super.getItemCount()+1;
    }


    @Override
    public int getItemViewType(int position) {
        if(position==0){
            return 0;
        }else
            return 1;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        if(getItemViewType(position)==0){

            // The banner's image loader and click delegate are installed again on each header
            // bind. Banner images fall back to the logo while loading or on error.
            BGABanner banner = (BGABanner) holder.getView(R.id.banner_guide_content);
            banner.setAutoPlayAble(true);
            banner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
                @Override
                public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                    Glide.with(context)
                            .load(model)
                            .placeholder(R.mipmap.logo)
                            .error(R.mipmap.logo)
                            .centerCrop()
                            .dontAnimate()
                            .into(itemView);
                }
            });
            banner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
                @Override
                public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                    // The banner position indexes mBannerList directly, which works because
                    // urlList and titleList below are built in the same order.
                    Topic topic=mBannerList.get(position);
                    TopicPostActivity.go(context,topic.getId(),topic.getTitle());
                }
            });

            List<String> urlList = null;
            List<String> titleList = null;
            if(mBannerList!=null&&mBannerList.size()>0) {
                urlList = new ArrayList<>();
                titleList = new ArrayList<>();
                for (Topic bannerBean : mBannerList) {
                    urlList.add(bannerBean.getCover());
                    titleList.add(bannerBean.getTitle());
                }
            }
            // With no banner topics, setData is skipped and the banner's visibility is left as the
            // layout or a previous bind set it.
            if (titleList != null && urlList != null) {

                banner.setVisibility(View.VISIBLE);
                banner.setData(urlList, titleList);
            }

        }else{
            // Shifts past the header, so adapter position 1 shows list index 0.
            Post post=list.get(position-1);

            // PostAdapterHelp receives the holder, post and context. The lines after it set the
            // delete button, text, topic tag, like state and click targets of the row.
            new PostAdapterHelp(holder,post,context);

            //我的朋友圈可以删除
            if(DemoCache.getUserHomepage()!=null&&post.getUser().getUserId().equals(DemoCache.getUserHomepage().getUserInfo().getUserId())){
                holder.getTextView(R.id.deletepost).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.deletepost).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mlistener.onDeleteClicl(holder.getAdapterPosition()-1);
                    }
                });
            }else{
                // Hidden explicitly so a recycled row that showed the user's own post does not
                // keep the delete button.
                holder.getTextView(R.id.deletepost).setVisibility(View.GONE);
            }

            TextView content=(TextView) holder.findViewById(R.id.paper);
            content.setText(post.getContent());

            // When the post has no topic, the tag text is blanked. When a topic is present,
            // tapping the tag opens that topic's post list.
            if(post.getTopic()!=null){
                holder.getTextView(R.id.tag).setText(post.getTopic().getTitle());
                holder.getTextView(R.id.tag).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        TopicPostActivity.go(context,post.getTopic().getId(),post.getTopic().getTitle());
                    }
                });
            }else{
                holder.getTextView(R.id.tag).setText("");
            }

            ImageView ivDianzan=holder.getImageView(R.id.ivdianzan);

            // The icon reflects the post's thumbed-up flag on every bind.
            if(post.isThumbuped()){
                ivDianzan.setImageResource(R.mipmap.post_thum);
            }else{
                ivDianzan.setImageResource(R.mipmap.post_thum_num);
            }

            // The flag is cleared right after the animation starts, so it plays once and not again
            // when the row scrolls back and rebinds.
            if(post.isShowAnimation()){
                ivDianzan.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dianzan_anim));
                post.setShowAnimation(false);
            }
            //点赞
            holder.getImageView(R.id.ivdianzan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onThumClick(holder.getAdapterPosition()-1);
                }
            });

            // Both the like icon and its count trigger onThumClick, just as the avatar and the
            // username both trigger onHeadClick below.
            holder.getTextView(R.id.dianzancount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onThumClick(holder.getAdapterPosition()-1);
                }
            });
            //分享
            holder.getImageView(R.id.postshare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onShareClick(holder.getAdapterPosition()-1);
                }
            });
            //评论
            holder.getTextView(R.id.postcomment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onCommentClick(holder.getAdapterPosition()-1);
                }
            });
            holder.getImageView(R.id.usericon).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onHeadClick(holder.getAdapterPosition()-1);
                }
            });
            holder.getTextView(R.id.postusername).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onHeadClick(holder.getAdapterPosition()-1);
                }
            });
        }

    }
}
