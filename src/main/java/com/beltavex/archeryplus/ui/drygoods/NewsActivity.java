/*
 * Shows two pages in a ViewPager, one NewsInfoFragment per entry of TYPES, with two tab labels
 * that jump to their page. Each fragment is built with its type and index. reset and showErrorPage
 * record a per-page error flag by that index, and the status view reflects only the page on
 * screen.
 */
package com.beltavex.archeryplus.ui.drygoods;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.fragment.NewsInfoFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 资讯：新闻 / 原创 两个标签页，每页是一个 NewsInfoFragment；页面加载结果按标签位置报回
 */
public class NewsActivity extends BaseActivity {

    /**
     * TYPES and TITLES are parallel arrays: index i gives the fragment's type, its tab label and
     * its slot in error, so both must keep the same length and order.
     */
    private static final String[] TYPES = {"news", "article"};
    private static final String[] TITLES = {"新闻", "原创"};

    private TextView status;
    /**
     * One flag per page, all false at start, so the status view stays hidden until a page is
     * marked as failed.
     */
    private final boolean[] error = new boolean[TYPES.length];
    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_community;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        status = findViewById(R.id.status);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        final TextView tabNews = findViewById(R.id.tab_news);
        final TextView tabOriginal = findViewById(R.id.tab_original);
        tabNews.setText(TITLES[0]);
        tabOriginal.setText(TITLES[1]);
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < TYPES.length; i++) {
            fragments.add(NewsInfoFragment.getInstance(TYPES[i], i));
        }
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), fragments, Arrays.asList(TITLES)));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showStatus(position);
            }
        });
        tabNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        tabOriginal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
    }

    /**
     * 第 position 页加载成功
     */
    public void reset(int position) {
        error[position] = false;
        // Refreshes for the current page, not for position, so a failure on a hidden page is
        // remembered and shown only when that page is selected. Example: page 1 fails while page 0
        // is on screen, so error[1] becomes true and status stays hidden; onPageSelected(1) later
        // shows it.
        showStatus(viewPager.getCurrentItem());
    }

    /**
     * 第 position 页加载失败
     */
    public void showErrorPage(int position) {
        error[position] = true;
        showStatus(viewPager.getCurrentItem());
    }

    private void showStatus(int position) {
        status.setVisibility(error[position] ? View.VISIBLE : View.GONE);
    }
}
