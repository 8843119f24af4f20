/*
 * Hosts two pages, ArenaRecordFragment and ArenaPublishFragment, in a ViewPager with a two-button
 * radio group kept in step in both directions. Swiping checks the radio button at the same child
 * index, and checking a button moves the pager to its page. The group's child order must therefore
 * match the fragment order.
 */
package com.beltavex.archeryplus.ui.arena;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentAdapter;
import com.beltavex.archeryplus.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ArenaRecordActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rb_challenge)
    RadioButton rbChallenge;
    @BindView(R.id.rb_publish)
    RadioButton rbPublish;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_arena_record;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new ArenaRecordFragment());
        fragments.add(new ArenaPublishFragment());
        // The order of this list fixes which page index each radio button maps to.
        viewPager.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), fragments));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Casts the group child at the page index to RadioButton, so children 0 and 1 must be
            // the buttons, in page order.
            @Override
            public void onPageSelected(final int position) {
                ((RadioButton)radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_challenge:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_publish:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        // Called after both listeners are attached so that this check also moves the pager to page
        // 0.
        rbChallenge.setChecked(true);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }
}
