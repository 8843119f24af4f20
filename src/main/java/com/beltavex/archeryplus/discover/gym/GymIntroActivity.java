/*
 * Shows a gym's name, introduction and a swipeable banner of entries, with a "current/total"
 * counter. Data comes only from the extras written by go, and afterCreate reads the list's size at
 * once. A video entry is treated as leading the list: moving to position 1 pauses the video in the
 * first child view, and a tap on item 0 does nothing. imageList holds only entries without a
 * video, so click positions shift by one when a video leads before ImageReviewActivity opens.
 */
package com.beltavex.archeryplus.discover.gym;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pili.pldroid.player.widget.PLVideoView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.discover.gym.banner.BannerLayout;
import com.beltavex.archeryplus.entity.gym.GymBannerBean;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.ui.ImageReviewActivity;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;

public class GymIntroActivity extends BaseActivity {

    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.banner)
    BannerLayout bannerLayout;
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.introduce)
    TextView introduce;

    private GymBannerAdapter adapter;

    /**
     * The list travels as a Serializable extra under "list", the key that afterCreate reads.
     */
    public static void go(Context context, String gymName, String gymIntro, ArrayList<GymBannerBean> list) {
        Intent intent = new Intent(context, GymIntroActivity.class);
        intent.putExtra("gymName", gymName);
        intent.putExtra("gymIntro", gymIntro);
        intent.putExtra("list", list);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gymintro;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Unchecked cast; the extra must be the list that go wrote.
        final ArrayList<GymBannerBean> list = (ArrayList<GymBannerBean>) getIntent().getSerializableExtra("list");
        Loger.e("json:" + JSON.toJSONString(list));
        name.setText(getIntent().getStringExtra("gymName"));
        introduce.setText(getIntent().getStringExtra("gymIntro"));
        adapter = new GymBannerAdapter(this, list);
        // The counter is 1-based: banner position p shows as p+1 over the list size.
        indicator.setText("1/" + list.size());
        bannerLayout.setAdapter(adapter);
        // Auto play and the banner's own indicator are off; the indicator TextView is updated by
        // hand in onItemChange.
        bannerLayout.setAutoPlaying(false);
        bannerLayout.setShowIndicator(false);
        bannerLayout.setOnItemChangeListener(new BannerLayout.OnItemChangeListener() {
            @Override
            public void onItemChange(int position) {
                indicator.setText(String.valueOf(position + 1) + "/" + list.size());
                Loger.e("position" + position);
                // For example, with [video, photo, photo], moving to position 1 pauses the video
                // and resets its play icon.
                if (position == 1 && list.get(0).getVideo() != null) {
                    // Child 0 of the banner's RecyclerView is taken as the video item; each lookup
                    // returns early when a view is missing.
                    View view = bannerLayout.getRecyclerView().getChildAt(0);
                    if (view == null) return;
                    PLVideoView mVideoView = (PLVideoView) view.findViewById(R.id.video);
                    if (null == mVideoView) return;
                    mVideoView.pause();
                    ImageView imageView = view.findViewById(R.id.play);
                    if (null == imageView) return;
                    imageView.setImageResource(R.mipmap.gym_play);
                }
            }
        });
        // Entries with a null video only, so indices here skip a leading video.
        final ArrayList<String> imageList = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getVideo() == null) {
                imageList.add(list.get(i).getPhoto());
            }
        }
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // With [video, photoA, photoB], tapping position 2 opens imageList index 1
                // (photoB); with no leading video, positions map one to one.
                if (position == 0 && list.get(0).getVideo() != null) return;
                if (list.get(0).getVideo() == null) {
                    ImageReviewActivity.go(GymIntroActivity.this, imageList, position);
                } else {
                    ImageReviewActivity.go(GymIntroActivity.this, imageList, position - 1);
                }
            }
        });
    }

    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        removeStack(this);
    }
}
