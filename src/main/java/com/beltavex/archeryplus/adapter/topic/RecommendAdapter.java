/*
 * Feeds a RecyclerView with a banner header followed by a mixed list of forum posts and news
 * items, each taken from a Recommend entry. Adapter position 0 is always the banner, so every list
 * entry sits one position later, and getItemViewType, onBindViewHolder and the click handlers all
 * subtract one to reach the list. getItemViewType picks a type from the entry's type string and
 * from its info cover or photo count. getLayoutView maps that type to a layout, and
 * onBindViewHolder fills it. User actions go out as list indices to the RecommendAdapterListenter,
 * which setListener only wires up if it was set before the view holders are created.
 */
package com.beltavex.archeryplus.adapter.topic;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.umeng.analytics.MobclickAgent;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.entity.home.Banner;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.topic.Photo;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.entity.topic.Recommend;
import com.beltavex.archeryplus.ui.ImageActivity;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.pagertransform.AlphaAndScalePageTransformer;
import com.beltavex.archeryplus.ui.pagertransform.GlideImageLoader;
import com.beltavex.archeryplus.ui.topic.TopicPostActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.view.BannerViewPager;

import java.util.List;

/**
 *
 *
 * 推荐
 *
 */

public class RecommendAdapter  extends BaseAdapter<Recommend> {


    public RecommendAdapter(Context context, List<Recommend> list) {
        super(context, list);
    }

    /**
     * Receives row actions as list indices (adapter position minus one); it is read when holders
     * are created and again on each click, so set it before the list is shown.
     */
    private RecommendAdapterListenter mlistener;

    public void setRecommendAdapterListenter(RecommendAdapterListenter listenter){
        this.mlistener = listenter;
    }

    /**
     * Images for the header carousel; it is only read when position 0 is bound or a banner page is
     * clicked, so storing a new list does not refresh a banner that is already bound.
     */
    private List<Banner> bannerList;

    public void setBannerList(List<Banner> bannerList){
        this.bannerList = bannerList;
    }

    @Override
    public int getItemCount(){
        // One extra row for the banner header, so even an empty list still shows position 0.
        return super.getItemCount()+1;
    }

    @Override
    public int getItemViewType(int position) {
        // Stays -1 for an entry whose type is neither post nor info; getLayoutView has no layout
        // for that value and returns null.
        int type = -1;
        if(position == 0) return 0;
        // The list index is the position minus one because of the header; e.g. position 3 reads
        // list entry 2.
        String itemType = list.get(position-1).getType();
        if ("post".equals(itemType)) {
            type=1;
        } else if ("info".equals(itemType)) {
            Info info=list.get(position - 1).getInfo();
            // A cover picks the cover layout (4). Otherwise exactly one photo picks type 2 and any
            // other count picks type 3. Type 3 binds up to three photos, photos 0 to 2.
            if(info.getCover()!=null)type=4;
            else{
                if(info.getPhotos().size()==1)type=2;
                else type=3;
            }
        }
        return type;
    }

    @Override
    public View getLayoutView(ViewGroup parent, int viewType) {
        if(viewType == 0)return getView(parent, R.layout.recyclerview_item_recommend);
        else if(viewType == 1)return getView(parent, R.layout.recyclerview_item_topicpost);
        else if(viewType == 2)return getView(parent, R.layout.recyclerview_item_news1);
        else if(viewType == 3)return getView(parent, R.layout.recyclerview_item_news2);
        else if(viewType == 4)return getView(parent, R.layout.recyclerview_item_news3);
        return null;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int rposition) {
        int type = getItemViewType(rposition);
        if(type == 0){
            com.youth.banner.Banner convenientBanner = (com.youth.banner.Banner) holder.getView(R.id.convenientBanner);
            ViewGroup.LayoutParams lp = convenientBanner.getLayoutParams();
            final int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            // Banner height is 39 percent of the screen width, e.g. a screen 1080 pixels wide
            // gives 421.
            lp.height = (int)(screenWidth*0.39);
            convenientBanner.setLayoutParams(lp);
            BannerViewPager viewPager = convenientBanner.getViewPager();
            // With clip-to-padding off and padding of one sixteenth of the width on each side (67
            // pixels at 1080), the neighbouring pages show at the edges, separated by a margin of
            // one forty-eighth of the width (22 pixels).
            viewPager.setClipToPadding(false);
            viewPager.setPadding(screenWidth/16,0,screenWidth/16,0);
            viewPager.setPageMargin(screenWidth/48);
            initBanner(convenientBanner);
        }else if(type == 1){
            final Post post = list.get(rposition - 1).getPost();
            ImageUtils.load(context, post.getUser().getAvatar(), holder.getImageView(R.id.usericon));
            holder.getTextView(R.id.postusername).setText(post.getUser().getUsername());
            holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTimeWithoutMins(post.getTimestamp(),System.currentTimeMillis()));

            StringBuilder sb = new StringBuilder(post.getContent()==null?"":post.getContent());
            int st = sb.length();

            final SpannableString spannableString = new SpannableString(sb);
            ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#836E51"));
            spannableString.setSpan(span2, st, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            final TextView textView = holder.getTextView(R.id.paper);
            textView.setText(spannableString);
            // The line count only exists after the TextView has been laid out, so the check is
            // posted to run after layout.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    int lineCount = textView.getLineCount();
                    if (lineCount > 8) {
                        // getLineEnd(7) is the end offset of the eighth line; the text is cut
                        // there, trimmed and given an ellipsis. The replacement is a plain String,
                        // so the span set above is not kept.
                        int c = textView.getLayout().getLineEnd(7);
                        String ss = spannableString.subSequence(0, c).toString().trim();
                        ss += "...";
                        textView.setText(ss);

                        textView.setMaxLines(8);
                    }
                }
            });

            NineGridImageView imageScrollView = (NineGridImageView) holder.getView(R.id.ninegridlayout);
            final ImageView imageView = holder.getImageView(R.id.singleimg);


            final List<Photo> photoList = post.getPhotos();
            // The photo count picks the layout: several photos go to the nine-grid, none hides
            // both views, and exactly one uses the single image view.
            if (photoList.size() > 1) {
                //多张图片时
                imageView.setVisibility(View.GONE);
                imageScrollView.setVisibility(View.VISIBLE);
                TopicNineGridadAdapter adapter = new TopicNineGridadAdapter();
                imageScrollView.setAdapter(adapter);
                imageScrollView.setImagesData(photoList);
            } else if (photoList.isEmpty()) {
                imageView.setVisibility(View.GONE);
                imageScrollView.setVisibility(View.GONE);
            } else {

                // A single image's longer side is two thirds of the screen width minus 20dp; e.g.
                // 1080 pixels at density 3 gives (1080 - 60) * 2 / 3 = 680.
                int maxWidth = (ScreenInfo.getScreenWidth(context) - ScreenInfo.dip2px(context, 20)) * 2 / 3;
                //单张图片
                imageScrollView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                ViewGroup.LayoutParams params = imageView.getLayoutParams();

                params.width = maxWidth;
                params.height = maxWidth;

                imageScrollView.setVisibility(View.GONE);
                final Photo photo = photoList.get(0);
                // Wide or square photos keep the fixed width and let the height wrap, while tall
                // photos keep the fixed height and let the width wrap, so the longer side is
                // capped at maxWidth.
                if (photo.getPhotoWidth() >= photo.getPhotoHeight()) {
                    //横图
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                } else
                    params.width = ViewGroup.LayoutParams.WRAP_CONTENT;

                imageView.setScaleType(ImageView.ScaleType.FIT_START);
                ImageUtils.load(context, photo.getPhotoUrl(), imageView);
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageActivity.go(context, photo.getPhotoUrl());
                    }
                });
            }
            // The address row is hidden when the post has none, so a recycled view does not keep
            // an earlier post's address.
            if (!TextUtils.isEmpty(post.getAddress())) {
                holder.getTextView(R.id.address).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.address).setText(post.getAddress());
            } else {
                holder.getTextView(R.id.address).setVisibility(View.GONE);
            }

            holder.getTextView(R.id.tag).setText(post.getTopic().getTitle());
            holder.getTextView(R.id.tag).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicPostActivity.go(context, post.getTopic());
                }
            });

            // Delete is offered only to a logged-in user viewing their own post; the null check on
            // the cached user comes first so that user is never dereferenced when nobody is logged
            // in.
            if (DemoCache.getUser() != null && post.getUser().getUserId().equals(DemoCache.getUser().getUserId())) {
                holder.getTextView(R.id.deletepost).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.deletepost).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            // The position is read at click time rather than captured at bind
                            // time, so it still points at the right entry after rows above it are
                            // inserted or removed.
                            mlistener.onDeleteClick(holder.getAdapterPosition()-1);
                    }
                });
            } else
                holder.getTextView(R.id.deletepost).setVisibility(View.GONE);
            holder.getTextView(R.id.postcomment).setText(post.getReplyCount()+ "");
            holder.getTextView(R.id.dianzancount).setText(post.getThumbupCount()+ "");
            ImageView iv = holder.getImageView(R.id.ivdianzan);
            // The icon shows whether this post is already thumbed up.
            if (post.isThumbuped()) {
                iv.setImageResource(R.mipmap.post_thum);
            } else {
                iv.setImageResource(R.mipmap.post_thum_num);
            }
            // The animation plays once: the flag is cleared on the stored post so that a later
            // rebind of the same row does not replay it.
            if (post.isShowAnimation()) {
                iv.startAnimation(AnimationUtils.loadAnimation(context, R.anim.dianzan_anim));
                list.get(rposition-1).getPost().setShowAnimation(false);
            }

            // The icon and the count both forward to onThumClick.
            holder.getImageView(R.id.ivdianzan).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onThumClick(holder.getAdapterPosition()-1);
                }
            });

            holder.getTextView(R.id.dianzancount).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onThumClick(holder.getAdapterPosition()-1);
                }
            });

            holder.getImageView(R.id.postshare).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onShareClick(holder.getAdapterPosition()-1);
                }
            });

            holder.getTextView(R.id.postcomment).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mlistener.onCommentClick(holder.getAdapterPosition()-1);
                }
            });

            // The avatar and the username both forward to onHeadClick.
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

        }else{
            // Types 2, 3 and 4 are news rows bound from the entry's Info.
            Info info = list.get(rposition-1).getInfo();
            holder.getTextView(R.id.title).setText(info.getTitle());
            holder.getTextView(R.id.author).setText(info.getUser().getUsername());
            holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTimeWithoutMins(info.getTimestamp(),System.currentTimeMillis()));
            // Type 3 reads photos 0, 1 and 2 where present and clears the image views without one.
            if(getItemViewType(rposition) == 3){
                ImageView[] views = {holder.getImageView(R.id.imageview1), holder.getImageView(R.id.imageview2), holder.getImageView(R.id.imageview3)};
                for (int i = 0; i < views.length; i++) {
                    if (i < info.getPhotos().size()) ImageUtils.load(context, info.getPhotos().get(i), views[i]);
                    else views[i].setImageDrawable(null);
                }
            }else{
                // Type 4 shows its cover; type 2 has no cover and exactly one photo, so photo 0 is
                // shown.
                if(info.getCover()!=null)
                    ImageUtils.load(context,info.getCover(),holder.getImageView(R.id.imageview));
                else
                    ImageUtils.load(context,info.getPhotos().get(0),holder.getImageView(R.id.imageview));
            }
        }
    }

    private void initBanner(com.youth.banner.Banner banner){
        // The banner is only configured and started when a non-empty list has been supplied;
        // otherwise it is left as it is.
        if(getBannerList()!=null&&getBannerList().size()>0){
                banner.setBannerStyle(1);
                //设置图片加载器
                banner.setImageLoader(new GlideImageLoader());
                //设置图片集合
                banner.setImages(getBannerList());

                banner.setBannerAnimation(AlphaAndScalePageTransformer.class);
                //设置自动轮播
                banner.isAutoPlay(true);
                //设置轮播时间
                banner.setDelayTime(5000);
                banner.setOffscreenPageLimit(3);
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Each banner click is recorded as an AD_click analytics event before the
                        // banner's URL and title open in WebActivity; the click position indexes
                        // bannerList directly, with no header offset.
                        MobclickAgent.onEvent(context, "AD_click");
                        Banner b = getBannerList().get(position);
                        WebActivity.go(context,b.getUrl(),b.getTitle(),true);
                    }
                });

                //设置指示器位置
                banner.setIndicatorGravity(6);

                //banner设置方法全部调用完毕时最后调用
                banner.start();
        }
    }

    public List<Banner> getBannerList(){
        return bannerList;
    }

    @Override
    protected void setListener(View view, final ViewHolder holder) {
        // The root click is only installed if a listener exists when the holder is created;
        // holders created before that never get one.
        if(mlistener != null){
            view.getRootView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Loger.e(""+getItemViewType(holder.getAdapterPosition()));
                    // The banner row is ignored; post rows go to onPostRootClick and all other
                    // rows to oninfoItemClick, each with the list index.
                    if(getItemViewType(holder.getAdapterPosition()) != 0){
                        if(getItemViewType(holder.getAdapterPosition())==1) mlistener.onPostRootClick(holder.getAdapterPosition()-1);
                        else  mlistener.oninfoItemClick(holder.getAdapterPosition()-1);
                    }
                }
            });
        }
    }

    /**
     * Callbacks for row actions; every position passed is a list index, not an adapter position.
     */
    public interface RecommendAdapterListenter{
        void onPostRootClick(int position);
        void onDeleteClick(int position);
        void onThumClick(int position);
        void onShareClick(int position);
        void onCommentClick(int position);
        void onHeadClick(int position);
        void oninfoItemClick(int position);
    }
}
