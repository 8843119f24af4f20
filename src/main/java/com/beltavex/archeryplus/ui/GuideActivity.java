package com.beltavex.archeryplus.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.GuideAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;

import java.util.ArrayList;
import java.util.List;

/**
 * First-launch guide opened by the splash screen while guide_version is below 1: swipe through
 * the pages (the dots follow), then start. Starting stores guide_version = 1, so the splash
 * screen skips the guide from then on, and goes to main with a stored token, else to login.
 */
public class GuideActivity extends BaseActivity {

    /**
     * Version of this guide; the splash screen compares the stored one with 1.
     */
    public static final int GUIDE_VERSION = 1;

    /**
     * Both targets are started by class name, so renaming either class means updating these
     * strings.
     */
    private static final String MAIN = "com.beltavex.archeryplus.ui.MainActivity";
    private static final String LOGIN = "com.beltavex.archeryplus.ui.register.LoginActivity";

    /**
     * One page per colour. Its length sets the page count, the number of dots and which page shows
     * start.
     */
    private static final int[] PAGE_COLORS = {R.color.guide_page1, R.color.guide_page2, R.color.guide_page3};

    private ViewPager pager;
    private GuideAdapter indicatorAdapter;
    private TextView start;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        pager = findViewById(R.id.guide_pager);
        start = findViewById(R.id.guide_start);
        RecyclerView indicator = findViewById(R.id.guide_indicator);

        // One indicator item per page, labelled with its index.
        List<String> pages = new ArrayList<>();
        for (int i = 0; i < PAGE_COLORS.length; i++) {
            pages.add(String.valueOf(i));
        }
        indicatorAdapter = new GuideAdapter(this, pages);
        // The first dot is selected to match the pager's initial page 0.
        indicatorAdapter.setSelectPosition(0);
        indicator.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        indicator.setAdapter(indicatorAdapter);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return PAGE_COLORS.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(GuideActivity.this);
                // position stays within 0 to length - 1 because getCount returns the array length.
                page.setBackgroundColor(ContextCompat.getColor(GuideActivity.this, PAGE_COLORS[position]));
                container.addView(page, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Pages are rebuilt in instantiateItem, so removed ones are not kept.
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorAdapter.setSelectPosition(position);
                // All dots are redrawn because both the old and the new selected dot change.
                indicatorAdapter.notifyDataSetChanged();
                // The start button shows on the last page only.
                start.setVisibility(position == PAGE_COLORS.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // onPageSelected does not fire for the initial page, so this covers a one-page guide,
        // whose first page is also its last.
        start.setVisibility(PAGE_COLORS.length == 1 ? View.VISIBLE : View.GONE);
        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGuide();
            }
        });
        findViewById(R.id.guide_skip).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishGuide();
            }
        });
    }

    /**
     * Same choice as the splash screen's check(): a stored token goes to main (a token the
     * server refused was already removed there), none to login.
     */
    private void finishGuide() {
        // Stored first, so start, skip and back all mark the guide as seen.
        EditorShare.putInt("guide_version", GUIDE_VERSION);
        if (!TextUtils.isEmpty(EditorShare.getString("token"))) {
            launcherbyClsName(MAIN);
        } else {
            launcherbyClsName(LOGIN);
        }
        // The guide is closed so that back from main or login does not return to it.
        finish();
    }

    /**
     * Back leaves the guide the same way as start, so it is not shown again.
     */
    @Override
    public void onBackPressed() {
        finishGuide();
    }
}
