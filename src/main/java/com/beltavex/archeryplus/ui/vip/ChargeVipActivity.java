/*
 * Hosts two membership pages in a ViewPager, each a ChargeVipFragment built with its page index as
 * the tier type and the VipEvent read from the intent. A radio group and the pager mirror each
 * other: checking a button moves the pager, and selecting a page checks the radio button at the
 * same child index, so the group's button order must match the page order.
 */
package com.beltavex.archeryplus.ui.vip;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.vip.VipEvent;

import java.util.ArrayList;
import java.util.List;

public class ChargeVipActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.rb_vip)
    RadioButton rbVip;
    @BindView(R.id.rb_advance)
    RadioButton rbAdvance;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Filled by ARouter's inject in afterCreate and passed to both fragments; it may be null.
     */
    @Autowired
    VipEvent activity;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_vip;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must run before the fragments are built, since each fragment captures activity when it
        // is created.
        ARouter.getInstance().inject(this);
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ChargeVipFragment.getInstance(0, activity));
        fragments.add(ChargeVipFragment.getInstance(1, activity));

        rbVip.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId){
                    case R.id.rb_vip:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_advance:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });
        // Registered before setAdapter so the opening selection below also reaches this listener
        // and updates the radio group.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                RadioButton rb = (RadioButton) radioGroup.getChildAt(position);
                rb.setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        // Opens on the second page: onPageSelected(1) checks the group's child at index 1,
        // overriding the rbVip check above, and the resulting checked change moves the pager to 1
        // again, which leaves it unchanged.
        viewPager.setCurrentItem(1);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }
}
