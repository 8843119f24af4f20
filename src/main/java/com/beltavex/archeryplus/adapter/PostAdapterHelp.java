/*
 * Binds one topic post onto a recycled row, with all work done inside the constructor. It fills in
 * the avatar, name, relative time, text cut to eight lines, a media area, the address, the topic
 * tag and the counts. Unlike the home-feed variant, photos arrive as ready Photo objects, and the
 * user is read without a null check. Two or more photos fill a nine-grid. Otherwise a square box
 * shows one photo or a video cover with a play icon. Taps open the image viewer, the video player
 * or the topic list.
 */
package com.beltavex.archeryplus.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.TopicNineGridadAdapter;
import com.beltavex.archeryplus.base.ShortVideoPlayKsyActivity;
import com.beltavex.archeryplus.base.ViewHolder;
import com.beltavex.archeryplus.ui.topic.TopicPostActivity;
import com.beltavex.archeryplus.entity.topic.Photo;
import com.beltavex.archeryplus.entity.topic.Post;
import com.beltavex.archeryplus.ui.ImageActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

/**
 * Single-use binder: a new instance per bind, holding only the row, the post and the context.
 */
public class PostAdapterHelp {
    private Post post;
    private ViewHolder holder;
    private Context context;
    /**
     * post, post.getUser() and post.getPhotos() are all dereferenced during this call, so each
     * must be non-null.
     */
    public PostAdapterHelp(ViewHolder holder,Post post,Context context){
        this.holder=holder;
        this.post=post;
        this.context=context;
        bindData();
    }

    private void bindData(){
        //用户头像
        ImageUtils.load(context,post.getUser().getAvatar(),holder.getImageView(R.id.usericon));
        //昵称
        holder.getTextView(R.id.postusername).setText(post.getUser().getUsername());
        //发布时间
        holder.getTextView(R.id.time).setText(DateUtils.topicTimestamptoTimeWithoutMins(post.getTimestamp(),System.currentTimeMillis()));
        //文字内容
        String paperContent=post.getContent()==null?"":post.getContent();
        final TextView textView=holder.getTextView(R.id.paper);
        textView.setText(paperContent);
        // getLineCount and getLayout are only valid after layout, so the truncation runs in a
        // posted Runnable.
        textView.post(new Runnable() {
            @Override
            public void run() {
                //获取lines数
                int lines = textView.getLineCount();
                // Past eight lines, the text is cut at the end of line index 7 and "..." is added;
                // a ten-line post keeps its first eight lines.
                if (lines > 8) {
                    //设置显示的字符串
                    int indexEnd = textView.getLayout().getLineEnd(7);
                    String paperContent = textView.getText().subSequence(0, indexEnd).toString().trim() + "...";
                    textView.setText(paperContent);
                    textView.setMaxLines(8);
                }
            }
        });

        //图片/视频控件
        NineGridImageView nineGridImageView=(NineGridImageView) holder.getView(R.id.ninegridlayout);
        final ImageView singleImg=holder.getImageView(R.id.singleimg);
        FrameLayout frameLayout=holder.getFrameLayout(R.id.framlelayout);
        ImageView play=holder.getImageView(R.id.play);
        // This list is used directly; a null list throws at the size check below.
        List<Photo> photos=post.getPhotos();
        // More than one photo selects the grid and hides the single-image frame and play icon.
        if (photos.size()>1){
            singleImg.setVisibility(View.GONE);
            nineGridImageView.setVisibility(View.VISIBLE);
            nineGridImageView.setAdapter(new TopicNineGridadAdapter());
            nineGridImageView.setImagesData(photos);
            frameLayout.setVisibility(View.GONE);
            play.setVisibility(View.GONE);
        }else{
            // Box side is two thirds of the screen width minus a 20 dp margin; 1080 px at 3x
            // density gives (1080 - 60) * 2 / 3 = 680 px.
            int boxSize=(ScreenInfo.getScreenWidth(context)-ScreenInfo.dip2px(context,20))*2/3;
            nineGridImageView.setVisibility(View.GONE);
            frameLayout.setVisibility(View.VISIBLE);
            singleImg.setVisibility(View.VISIBLE);
            // LayoutParams is changed in place and reset to a square on every bind, so recycled
            // rows start from boxSize on both sides.
            ViewGroup.LayoutParams params= singleImg.getLayoutParams();
            params.width=boxSize;
            params.height=boxSize;
            nineGridImageView.setVisibility(View.GONE);
            if ("photo".equals(post.getType())){
                // A "photo" post needs at least one photo; an empty list throws
                // IndexOutOfBoundsException here.
                final Photo photo=photos.get(0);
                // The longer side keeps size boxSize; the shorter side wraps.
                if (photo.getPhotoWidth()>=photo.getPhotoHeight()){//宽度优先
                    params.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                }else {
                    params.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                }
                // FIT_START pins the scaled image to the box's top-left corner.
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
                // Any non-"photo" type is treated as a video: height stays boxSize, width wraps
                // and the cover is shown.
                params.width=ViewGroup.LayoutParams.WRAP_CONTENT;
                singleImg.setScaleType(ImageView.ScaleType.FIT_START);
                ImageUtils.load(context,post.getVideoCover(),singleImg);
                singleImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ShortVideoPlayKsyActivity.go(context,post.getVideo());
                    }
                });
                // The play icon is shown only for videos, and is hidden in both other branches to
                // clear recycled state.
                play.setVisibility(View.VISIBLE);
            }
        }
        //地址
        if (!TextUtils.isEmpty(post.getAddress())){
            // An empty address hides the view instead of showing blank space.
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
            // Resetting the text and listener keeps a recycled row from opening the previous
            // post's topic.
            holder.getTextView(R.id.tag).setText("");
            holder.getTextView(R.id.tag).setOnClickListener(null);
        }

        //评论数量
        holder.getTextView(R.id.postcomment).setText(""+post.getReplyCount());
        //点赞数量
        holder.getTextView(R.id.dianzancount).setText(""+post.getThumbupCount());
    }
}
