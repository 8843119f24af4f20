/*
 * Displays one training record passed in as JSON. go puts the JSON in an intent extra, and
 * onCreate parses it into a TrainRecord. It builds one fragment per round, each given the full
 * JSON and its round index, and pages through them in a ViewPager. The type of fragment depends on
 * the training type. setScore then sums the record's score grid into the score label. The back
 * button and a left-edge swipe both close the screen through the swipe-back layout.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.train.TrainDetailPagerAdapter;
import com.beltavex.archeryplus.base.StatusBarCompat;
import com.beltavex.archeryplus.entity.train.TrainRecord;
import com.beltavex.archeryplus.fragment.PerfectDetailFragment;
import com.beltavex.archeryplus.fragment.TrainDetailFragment;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.widget.CubeOutTransformer;

import java.util.ArrayList;
import java.util.List;

import me.imid.swipebacklayout.lib.SwipeBackLayout;
import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * 单项训练详情
 */

public class TrainDetailActivity extends SwipeBackActivity implements ViewPager.OnPageChangeListener {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.view_pager)
    ViewPager viewPager;


    private TrainRecord trainRecord;
    List<Fragment> fragmentList = new ArrayList<>();
    private TrainDetailPagerAdapter pagerAdapter;

    /**
     * The only way in shown here: the caller passes the record as a JSON string under the "json"
     * extra.
     */
    public static void go(Context context, String json) {
        Intent intent = new Intent(context, TrainDetailActivity.class);
        intent.putExtra("json", json);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.compat(this, ContextCompat.getColor(this,
                R.color.black_top));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this,
                    R.color.black_tab));
        }
        AppManager.getInstance().addActivity(this);

        setContentView(R.layout.activity_train_detail);
        // Bound after setContentView, because the views must exist before ButterKnife looks them
        // up.
        ButterKnife.bind(this);
        getSwipeBackLayout().setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

        String json = getIntent().getStringExtra("json");
        trainRecord = JSON.parseObject(json, TrainRecord.class);
        int rounds = trainRecord.getRounds();
        // A record with zero rounds still gets one page, so the pager is never empty.
        if (rounds == 0) rounds = 1;
        // The training type "perfect300" selects PerfectDetailFragment; any other type uses
        // TrainDetailFragment. setScore checks the target category instead.
        if ("perfect300".equals(trainRecord.getTrainningType())) {
            for (int i = 0; i < rounds; i++) {
                PerfectDetailFragment fragment = PerfectDetailFragment.newInstance(json, i);
                fragmentList.add(fragment);
            }
        } else {

            for (int i = 0; i < rounds; i++) {
                TrainDetailFragment f = TrainDetailFragment.newInstance(json, i);
                fragmentList.add(f);
            }
        }
        pagerAdapter = new TrainDetailPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        // The cube page transformer is applied only below Android N; newer versions keep the
        // default paging.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            viewPager.setPageTransformer(false, new CubeOutTransformer());
        }

        viewPager.addOnPageChangeListener(this);
        setScore();

    }


    @OnClick(R.id.back)
    public void onClick() {
        // Closes the screen through the swipe-back layout, the same exit as a left-edge swipe.
        scrollToFinishActivity();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Sums every entry of every score row. "M" in either case adds 0. "X" adds 5 when the target
     * category is "perfect300" and 10 otherwise. Any other entry is parsed as an integer, so a
     * non-numeric value throws NumberFormatException. Example: rows ["10","X"] and ["m","9"] in a
     * non-perfect300 record give 10 + 10 + 0 + 9 = 29.
     */
    private void setScore() {
        List<List<String>> list = trainRecord.getScores();
        int s = 0;
        for (int j = 0; j < list.size(); j++) {
            List<String> stringList = list.get(j);
            for (int i = 0; i < stringList.size(); i++) {
                String str = stringList.get(i);
                if (! "m".equals(str.toLowerCase())) {
                    if("x".equals(str.toLowerCase())){
                        if(trainRecord.getTargetCategory().equals("perfect300")) {
                            s += 5;
                        } else{
                            s +=10;
                        }
                    } else {
                        s += Integer.parseInt(str);
                    }
                }
            }
        }
        score.setText(s + "");
    }
}
