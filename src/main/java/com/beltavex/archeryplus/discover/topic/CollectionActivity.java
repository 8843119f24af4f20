/*
 * Shows two collection lists, drygoods and course, as pages of a ViewPager and keeps a radio group
 * in step with the pager. Checking a radio button moves the pager to the matching page, and
 * selecting a page checks the matching radio button, so each side drives the other through its
 * listener. The back button hands the activity to the base class's removeStack.
 */
package com.beltavex.archeryplus.discover.topic;

import android.os.Bundle;
import android.view.View;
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

public class CollectionActivity extends BaseActivity {

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.rb_drygoods)
    RadioButton rbDrygoods;
    @BindView(R.id.rb_course)
    RadioButton rbCourse;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void afterCreate(Bundle state) {
        DrygoodsCollectionFragment drygoodsCollectionFragment = new DrygoodsCollectionFragment();
        CourseCollectionFragment courseCollectionFragment = new CourseCollectionFragment();

        // The order of the list sets the page indexes: drygoods is page 0 and course is page 1.
        // The radio switch and the child-index lookup below both rely on this.
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(drygoodsCollectionFragment);
        fragmentList.add(courseCollectionFragment);
        // This check runs before the group listener is attached, so it does not call
        // setCurrentItem. The pager still starts on page 0, which already matches.
        rbDrygoods.setChecked(true);
        viewPager.setAdapter(new FragmentAdapter<>(getSupportFragmentManager(), fragmentList, null));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                switch (checkId) {
                    case R.id.rb_drygoods:
                        viewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_course:
                        viewPager.setCurrentItem(1);
                        break;
                }
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Assumes the radio group's children are the two buttons in page order, so child index
            // equals page index. Checking the button fires the group listener, which selects the
            // page that is already current.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radioGroup.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.back, R.id.edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Only the back id has a case here, so clicks on the other bound id reach this method
            // and do nothing.
            case R.id.back:
                removeStack(this);
                break;
        }
    }
}
