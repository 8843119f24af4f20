/*
 * Pages through a gym's banner entries in a ViewPager, with a 1-based counter beside the name and
 * introduction taken from the extras that go wrote. Each entry with a non-empty video string
 * becomes a video fragment, and every other entry becomes an image fragment. lastPostion remembers
 * the page being left, so a swipe from page 0 to page 1 stops a leading video. imageList collects
 * photo entries in order, and onItemClick maps a page index onto it, shifting by one when page 0
 * is a video.
 */
package com.beltavex.archeryplus.discover.gym;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentPageAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.gym.GymBannerBean;
import com.beltavex.archeryplus.ui.ImageReviewActivity;
import com.beltavex.archeryplus.ui.gym.GymImageFragment;
import com.beltavex.archeryplus.ui.gym.GymVideoFragment;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.List;

public class GymPhotoDetailActivity extends BaseActivity {
    @BindView(R.id.indicator)
    TextView indicator;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.banner)
    ViewPager viewPager;
    @BindView(R.id.introduce)
    TextView introduce;
    /**
     * Photo URLs only, in list order; filled in afterCreate alongside the fragments.
     */
    private ArrayList<String> imageList = new ArrayList<>();
    /**
     * The page shown before the current one; it starts at 0, the first page.
     */
    private int lastPostion;
    private ArrayList<GymBannerBean> list;

    public static void go(Context context, String gymName, String gymIntro, ArrayList<GymBannerBean> list) {
        Intent intent = new Intent(context, GymPhotoDetailActivity.class);
        intent.putExtra("gymName", gymName);
        intent.putExtra("gymIntro", gymIntro);
        intent.putExtra("list", list);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gym_photo_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Raw cast; the extra must be the list written by go, since its size is read at once.
        list = (ArrayList) getIntent().getSerializableExtra("list");
        Loger.e("json:" + JSON.toJSONString(list));
        name.setText(getIntent().getStringExtra("gymName"));
        introduce.setText(getIntent().getStringExtra("gymIntro"));
        indicator.setText("1/" + list.size());
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            // An entry counts as a video only when its video string is non-empty; null and "" both
            // give an image page.
            if (TextUtils.isEmpty(list.get(i).getVideo())) {
                // The fragment gets its index in the full list, not in imageList.
                fragments.add(GymImageFragment.getInstance(list.get(i).getPhoto(), i));
                imageList.add(list.get(i).getPhoto());
            } else {
                fragments.add(GymVideoFragment.getInstance(list.get(i).getVideo()));
            }
        }
        FragmentPageAdapter fragmentPageAdapter = new FragmentPageAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(fragmentPageAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int postion) {
                // Only a non-empty video string at index 0 makes page 0 a video fragment, so the
                // cast below matches how the fragments were built.
                if (lastPostion == 0 && postion == 1 && !TextUtils.isEmpty(list.get(0).getVideo())) {
                    ((GymVideoFragment) fragments.get(0)).stopVideo();
                }
                // For example, selecting page 2 of 5 shows "3/5".
                indicator.setText(String.valueOf(postion + 1) + "/" + list.size());
                // Saved after the check above so that the check sees the page being left.
                lastPostion = postion;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    public void onItemClick(int position) {
        // With [video, photoA], page 1 opens imageList index 0, and page 0 does nothing.
        if (position == 0 && !TextUtils.isEmpty(list.get(0).getVideo())) return;
        if (TextUtils.isEmpty(list.get(0).getVideo())) {
            ImageReviewActivity.go(this, imageList, position);
        } else {
            ImageReviewActivity.go(this, imageList, position - 1);
        }
    }


    @OnClick(R.id.back_layout)
    public void onViewClicked() {
        removeStack(this);
    }
}
