/*
 * Shows the points history as two ViewPager pages linked to the rb_in and rb_out radio buttons.
 * The first page is ScoreDetailFragment.getInstance(true) and the second is getInstance(false).
 * Checking a button moves the pager, and swiping to a page checks the matching button, so each
 * control keeps the other in step.
 */
package com.beltavex.integral;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentPageAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.integral.fragment.ScoreDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class IntegralRecordActivity extends BaseActivity {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rb_in)
    RadioButton rbIn;
    @BindView(R.id.rb_out)
    RadioButton rbOut;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_integral_record;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        List<Fragment> list = new ArrayList<>();
        // The order matters: index 0 must pair with rb_in and index 1 with rb_out, because both
        // listeners below map positions to those ids.
        list.add(ScoreDetailFragment.getInstance(true));
        list.add(ScoreDetailFragment.getInstance(false));
        viewPager.setAdapter(new FragmentPageAdapter(getSupportFragmentManager(), list));

        // The button is checked before the listener is attached, so this only sets the initial
        // state; the pager already starts on page 0.
        rbIn.setChecked(true);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The two listeners call each other, but the loop ends. Setting the page that is
                // already shown does not raise onPageSelected again, and checking a button that is
                // already checked does not raise onCheckedChanged.
                switch (checkedId) {
                    case R.id.rb_in:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_out:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        rbIn.setChecked(true);
                        break;
                    case 1:
                        rbOut.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }
}
