/*
 * Feeds a ViewPager with gym showcase pages built from GymBannerBean items. An item without a
 * video becomes an image page; any other item becomes a video page with a cover and a play button.
 * Each page view serves as its own key object: instantiateItem adds it to the container and
 * destroyItem removes that same view. The play button's icon follows the player's info, error and
 * completion callbacks.
 */
package com.beltavex.archeryplus.adapter.gym;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.pili.pldroid.player.PLOnCompletionListener;
import com.pili.pldroid.player.PLOnErrorListener;
import com.pili.pldroid.player.PLOnInfoListener;
import com.pili.pldroid.player.widget.PLVideoView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.gym.GymBannerBean;
import com.beltavex.archeryplus.util.tool.ImageUtils;

import java.util.List;

/**
 * 道馆介绍界面的道馆风采的适配器
 */
public class GymImageAdapter extends PagerAdapter {

    private Context context;
    private List<GymBannerBean> beanList;


    public GymImageAdapter(Context context, List<GymBannerBean> beanList) {
        this.context = context;
        this.beanList = beanList;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the pager shows no pages instead of failing.
        return beanList == null ? 0 : beanList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // This holds because instantiateItem returns the very view it adds to the container.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final GymBannerBean bannerBean = beanList.get(position);
        // A null video path selects the image page; any non-null path goes to the player.
        if (bannerBean.getVideo() == null) {
            // Inflated without a parent and cast straight to ImageView, so the root of this layout
            // must be an ImageView.
            ImageView image = (ImageView) LayoutInflater.from(context).inflate(R.layout.recyclerview_item_gymintro_image, null);
            ImageUtils.load(context, bannerBean.getPhoto(), image);
            container.addView(image);
            return image;
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.recyclerview_item_gymintro_video, null);
            container.addView(view);
            final PLVideoView plVideoView = (PLVideoView) view.findViewById(R.id.video);
            final ImageView cover = (ImageView) view.findViewById(R.id.cover);
            final ImageView play = (ImageView) view.findViewById(R.id.play);

            // The path is only handed to the player here; in this method, start is called only
            // from the play button's click handler.
            plVideoView.setVideoPath(bannerBean.getVideo());
            plVideoView.setDisplayAspectRatio(2);
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            play.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    plVideoView.start();
                }
            });
            // On any error the icon switches back to the play image.
            plVideoView.setOnErrorListener(new PLOnErrorListener() {
                @Override
                public boolean onError(int i) {
                    play.setImageResource(R.mipmap.gym_play);
                    return false;
                }
            });
            plVideoView.setOnInfoListener(new PLOnInfoListener() {
                @Override
                public void onInfo(int what, int extra) {
                    // The icon changes only for the four codes listed below; any other code leaves
                    // it as it is.
                    switch (what) {
                        case 702://缓冲结束
                            play.setImageResource(R.mipmap.gym_play);
                            break;
                        case 701://缓冲开始
                            play.setImageResource(R.mipmap.gym_pause);
                            break;
                        case 3://视频第一个帧被渲染
                            play.setImageResource(R.mipmap.gym_pause);
                            break;
                        case 10004:
                            play.setImageResource(R.mipmap.gym_pause);
                            break;
                    }
                }
            });
            plVideoView.setOnCompletionListener(new PLOnCompletionListener() {
                @Override
                public void onCompletion() {
                    // When playback ends, the icon returns to the play image, the same as in the
                    // error case.
                    play.setImageResource(R.mipmap.gym_play);
                }
            });
            return view;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view itself, so it is cast and removed directly.
        container.removeView((View) object);
    }


}
