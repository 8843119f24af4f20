/*
 * Binds one home-feed post onto a recycled list row, and does all of its work inside the
 * constructor. It fills in the author avatar and name, the relative post time, text cut to eight
 * lines, a media area, the address, the topic tag and the reply and like counts. Photos arrive as
 * JSON strings and are parsed with Gson into Photo objects. More than one photo goes to a
 * nine-grid. Otherwise a single square box shows either one photo or a video cover with a play
 * icon. Taps open the image viewer, the video player or the topic's post list.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaeger.ninegridimageview.NineGridImageView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.TopicNineGridadAdapter;
import com.beltavex.archeryplus.base.ShortVideoPlayKsyActivity;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.ui.topic.TopicPostActivity;
import com.beltavex.archeryplus.entity.HomeShowEntity;
import com.beltavex.archeryplus.entity.topic.Photo;
import com.beltavex.archeryplus.ui.ImageActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state beyond one binding, so a new instance is built for each row bind and then
 * discarded.
 */
public class HomeShowAdapterHelp {
    private HomeShowEntity.ListBean post;
    private ViewHolder holder;
    private Context context;
    /**
     * Binding runs from the constructor, so post, holder and context must be ready when this is
     * called; post itself is dereferenced without a null check.
     */
    public HomeShowAdapterHelp(ViewHolder holder, HomeShowEntity.ListBean post, Context context){
        this.holder=holder;
        this.post=post;
        this.context=context;
        bindData();
    }

    private void bindData(){
        //用户头像
        if (post.getUser()!=null) {
            // The avatar and nickname are only written when the user object exists and the value
            // is non-empty.
            if (!TextUtils.isEmpty(post.getUser().getAvatar())) {
                ImageUtils.load(context, post.getUser().getAvatar(), holder.getImageView(R.id.usericon));
            }
            //昵称
            if (!TextUtils.isEmpty(post.getUser().getUsername())) {
                holder.getTextView(R.id.postusername).setText(post.getUser().getUsername());
            }
        }
        //发布时间
        holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTimeWithoutMins(post.getTimestamp(),System.currentTimeMillis()));
        //文字内容
        String paperContent=post.getContent()==null?"":post.getContent();
        final TextView textView=holder.getTextView(R.id.paper);
        textView.setText(paperContent);
        // Line count and layout are only known after the TextView has been measured, so the check
        // is posted to run after the next layout pass.
        textView.post(new Runnable() {
            @Override
            public void run() {
                //获取lines数
                int lines = textView.getLineCount();
                if (lines > 8) {
                    //设置显示的字符串
                    int indexEnd = textView.getLayout().getLineEnd(7);
                    String paperContent = textView.getText().subSequence(0, indexEnd).toString().trim() + "...";
                    textView.setText(paperContent);
                    // Capping lines at eight keeps the row height in step with the shortened text.
                    textView.setMaxLines(8);
                }
            }
        });

        //图片/视频控件
        NineGridImageView nineGridImageView=(NineGridImageView) holder.getView(R.id.ninegridlayout);
        final ImageView singleImg=holder.getImageView(R.id.singleimg);
        FrameLayout frameLayout = holder.getFrameLayout(R.id.framlelayout);
        ImageView play=holder.getImageView(R.id.play);
        //组织数据
        final List<Photo> photos=new ArrayList<>();
        // Each entry in getPhotos() is a JSON string for one Photo; a null or empty list leaves
        // photos empty.
        Gson gson = new Gson();
        if (post.getPhotos() != null && post.getPhotos().size()>0) {
            int size= post.getPhotos().size();
            for (int i = 0; i < size; i++) {
                photos.add(gson.fromJson(post.getPhotos().get(i),Photo.class));
            }
        }
        // Two or more photos use the nine-grid, and the single-image frame and play icon are
        // hidden.
        if (photos.size()>1){
            singleImg.setVisibility(View.GONE);
            nineGridImageView.setVisibility(View.VISIBLE);
            nineGridImageView.setAdapter(new TopicNineGridadAdapter());
            nineGridImageView.setImagesData(photos);
            frameLayout.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
        }else{
            // Integer math multiplies before dividing; with a 1080 px screen and a 20 dp margin of
            // 60 px, (1080 - 60) * 2 / 3 = 680 px.
            int boxSize=(ScreenInfo.getScreenWidth(context)-ScreenInfo.dip2px(context,20))*2/3;
            nineGridImageView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            singleImg.setVisibility(View.VISIBLE);
            // The row's existing LayoutParams object is changed in place, so width and height are
            // reset on every bind before one side may switch to WRAP_CONTENT.
            ViewGroup.LayoutParams params= singleImg.getLayoutParams();
            params.width=boxSize;
            params.height=boxSize;
            nineGridImageView.setVisibility(View.GONE);
            // A "photo" post reads photos.get(0), so it needs at least one parsed photo or it
            // throws IndexOutOfBoundsException.
            if ("photo".equals(post.getType())){
                final Photo photo=photos.get(0);
                // The longer side keeps the fixed size boxSize and the other side wraps, so landscape
                // images keep width boxSize and portrait images keep height boxSize.
                if (photo.getPhotoWidth()>=photo.getPhotoHeight()){//宽度优先
                    params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                }else {
                    params.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // FIT_START scales the image into the box pinned to its top-left corner instead of
                // centring it.
                singleImg.setScaleType(ImageView.ScaleType.FIT_START);
                ImageUtils.load(context,photo.getPhotoUrl(),singleImg);
                singleImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageActivity.go(context,photo.getPhotoUrl());
                    }
                });
                play.setVisibility(View.GONE);
            }else {
                // Video covers keep height boxSize and wrap their width.
                params.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                // Any type other than "photo" is handled as a video: the cover image is shown, and
                // a tap plays post.getVideo().
                singleImg.setScaleType(ImageView.ScaleType.FIT_START);
                ImageUtils.load(context,post.getVideoCover(),singleImg);
                singleImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShortVideoPlayKsyActivity.go(context,post.getVideo());
                    }
                });
                // Only the video branch shows the play overlay; both other branches hide it, so a
                // recycled row never keeps a stale icon.
                play.setVisibility(View.VISIBLE);
            }
        }
        //地址
        if (!TextUtils.isEmpty(post.getAddress())){
            // An empty address hides the view entirely rather than leaving a blank line.
            holder.getTextView(R.id.address).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.address).setText(post.getAddress());
        }else {
            holder.getTextView(R.id.address).setVisibility(View.GONE);
        }
        //话题
        if (post.getTopic()!=null) {
            holder.getTextView(R.id.tag).setText(post.getTopic().getTitle());
            holder.getTextView(R.id.tag).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TopicPostActivity.go(context,post.getTopic().getId(),post.getTopic().getTitle());
                }
            });
        }else {
            // Clearing both the text and the listener stops a recycled row from keeping the
            // previous post's topic and click target.
            holder.getTextView(R.id.tag).setText("");
            holder.getTextView(R.id.tag).setOnClickListener(null);
        }

        //评论数量
        holder.getTextView(R.id.postcomment).setText(""+post.getReplyCount());
        //点赞数量
        holder.getTextView(R.id.dianzancount).setText(""+post.getThumbupCount());
    }
}
