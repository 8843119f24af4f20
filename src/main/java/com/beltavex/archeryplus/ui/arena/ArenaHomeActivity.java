/*
 * Hosts the arena home as two pages, ArenaHomeFragment and ArenaVideoFragment, in a ViewPager kept
 * in step with a radio group. Checking a radio button moves the pager, and selecting a page checks
 * the radio button at the same child index. The top bar closes the screen, opens
 * ArenaRankActivity, or opens the rules in WebActivity. The rules page uses the URL stored by
 * onRule, or Url.ARENA_RULE when none is stored.
 */
package com.beltavex.archeryplus.ui.arena;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.ui.WebActivity;

import java.util.ArrayList;
import java.util.List;

public class ArenaHomeActivity extends BaseActivity {
    @BindView(R.id.exit)
    TextView exit;
    @BindView(R.id.rank)
    ImageView rank;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rb_home)
    RadioButton rbHome;
    @BindView(R.id.rb_video)
    RadioButton rbVideo;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    private List<String> list = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arena_home;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new ArenaHomeFragment());
        fragmentList.add(new ArenaVideoFragment());
        // Checked before the listener is attached, so this does not move the pager; it starts on
        // page 0 anyway.
        rbHome.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The button ids map to pages 0 and 1, the order in which fragmentList was filled.
                switch (checkedId) {
                    case R.id.rb_home:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_video:

                        viewPager.setCurrentItem(1);

                        break;
                }
            }
        });
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {

                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Rules URL stored by onRule; when null or empty, the built-in ARENA_RULE address is opened.
     */
    String rule;

    public void onRule(String rule) {
        this.rule = rule;
    }

    @OnClick({R.id.exit, R.id.rank, R.id.rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit:
                removeStack(this);
                break;
            case R.id.rank:
                launcher(ArenaRankActivity.class);
                break;
            case R.id.rule:
                if (TextUtils.isEmpty(rule)) {
                    WebActivity.go(getContext(), Url.ARENA_RULE, "竞技场规则");
                } else {
                    WebActivity.go(getContext(), rule, "竞技场规则");
                }
                break;
        }
    }
}
