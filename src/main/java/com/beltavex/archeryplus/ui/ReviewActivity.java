/*
 * Builds one argument Bundle that describes the user. It gives that Bundle to a battle-video
 * fragment and a copy to a personal-video fragment, and shows both in a ViewPager under two text
 * tabs. Swiping the pager and tapping a tab both end in selectTab(), which colours the active tab.
 */
package com.beltavex.archeryplus.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentPageAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.fragment.VideoReviewBattleFragment;
import com.beltavex.archeryplus.fragment.VideoReviewPersonFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 视频回顾: a user's battle videos (tab 0) and personal live videos (tab 1). The user comes from
 * the "userId", "userName" and "avatar" extras, else it is the signed-in user.
 */
public class ReviewActivity extends BaseActivity {

    private TextView tabBattle;
    private TextView tabPerson;
    private ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_review;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        tabBattle = findViewById(R.id.tab_battle);
        tabPerson = findViewById(R.id.tab_person);
        viewPager = findViewById(R.id.view_pager);
        Bundle bundle = new Bundle();
        String userId = getIntent().getStringExtra("userId");
        // The signed-in user is used only when there is no userId extra and the cached homepage
        // exists. If the cache is empty too, the extras pass through and userId stays null. A
        // userId given without userName or avatar passes nulls for those.
        if (userId == null && DemoCache.getUserHomepage() != null) {
            UserHomepage.UserInfoBean me = DemoCache.getUserHomepage().getUserInfo();
            bundle.putString("userId", me.getUserId());
            bundle.putString("userName", me.getUsername());
            bundle.putString("avatar", me.getAvatar());
        } else {
            bundle.putString("userId", userId);
            bundle.putString("userName", getIntent().getStringExtra("userName"));
            bundle.putString("avatar", getIntent().getStringExtra("avatar"));
        }
        List<Fragment> fragments = new ArrayList<>();
        VideoReviewBattleFragment battleFragment = new VideoReviewBattleFragment();
        battleFragment.setArguments(bundle);
        fragments.add(battleFragment);
        VideoReviewPersonFragment personFragment = new VideoReviewPersonFragment();
        // The person fragment gets its own copy, so neither fragment sees changes the other makes
        // to its arguments.
        personFragment.setArguments(new Bundle(bundle));
        fragments.add(personFragment);
        // The list order fixes the positions that selectTab and the tab clicks rely on: 0 is
        // battle and 1 is person.
        viewPager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(position);
            }
        });
        tabBattle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Changing the page fires onPageSelected, which recolours the tabs, so the click
                // does not call selectTab itself.
                viewPager.setCurrentItem(0);
            }
        });
        tabPerson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        // The page listener is not called for the starting page, so the first tab is coloured
        // here.
        selectTab(0);
    }

    private void selectTab(int position) {
        // The selected tab is shown in orange (#FF8A00) and the other in gray.
        tabBattle.setTextColor(position == 0 ? Color.parseColor("#FF8A00") : Color.GRAY);
        tabPerson.setTextColor(position == 1 ? Color.parseColor("#FF8A00") : Color.GRAY);
    }
}
