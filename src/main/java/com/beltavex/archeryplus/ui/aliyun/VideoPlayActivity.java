/*
 * Shows a list of BountyRank entries in a vertically paging view pager, opening at the index
 * passed in the launch Intent. Route injection must fill ranks and position before the adapter is
 * built and the start page is chosen. The back image closes the screen through removeStack.
 */
package com.beltavex.archeryplus.ui.aliyun;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.ui.aliyun.video.VerticalPagerAdapter;
import com.beltavex.archeryplus.widget.VerticalViewPager;

import java.util.ArrayList;

public class VideoPlayActivity extends BaseActivity {

    private int selectPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_play;
    }

    /**
     * Set by route injection; it stays 0 when the Intent carries no "position".
     */
    int position;

    ArrayList<BountyRank> ranks;

    @BindView(R.id.view_pager)
    VerticalViewPager viewPager;
    @BindView(R.id.back)
    ImageView back;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must run before the adapter is given ranks, or the list would still be null.
        ARouter.getInstance().inject(this);


        viewPager.setVertical(true);
        VerticalPagerAdapter verticalPagerAdapter = new VerticalPagerAdapter(getSupportFragmentManager(), false, 0);
        verticalPagerAdapter.setUrlList(ranks);
        viewPager.setAdapter(verticalPagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

        });
        // Called after setAdapter so the pager has pages to select; an index past the list is left
        // to the pager to handle.
        viewPager.setCurrentItem(position);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        // The back image goes through removeStack rather than onBackPressed.
        removeStack(this);
    }
}
