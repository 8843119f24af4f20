/*
 * Shows two NewVideoFragement pages, built with 0 and 1, in a ViewPager with a two-button
 * RadioGroup kept in step with it. Checking a button moves the pager. Selecting a page records its
 * index in the static type, passes the visibility hint to the matching child only, and checks the
 * matching button. When this fragment itself is shown or hidden, it forwards that change to its
 * children, using type to pick which one becomes visible. The static fields are shared by every
 * instance, and afterBindView resets them.
 */
package com.beltavex.archeryplus.ui.aliyun.video;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoFragment extends BaseFragment {


    @BindView(R.id.view_pager)
    ViewPager viewPager;


    @BindView(R.id.rb_recommond)
    RadioButton rbRecommond;
    @BindView(R.id.rb_new)
    RadioButton rbNew;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    List<BaseFragment> fragments = new ArrayList<>();
    /**
     * Becomes true only at the end of afterBindView; until then setUserVisibleHint does not touch
     * the children, because the list is still empty.
     */
    boolean load;  //是否加载完成
    private boolean autoPlay;

    /**
     * 0 推荐   1  最新视频
     */

    public static int onePosition;
    public static int twoPosition;
    /**
     * Index of the selected page, 0 or 1. It is written by afterBindView and onPageSelected and
     * read by setUserVisibleHint when the fragment becomes visible again.
     */
    public static int type;


    @Override

    public void setUserVisibleHint(boolean isVisibleToUser) {
        //防止重复处理
        if (isVisibleToUser == getUserVisibleHint()) {
            return;
        }

        // The super call updates getUserVisibleHint, so the duplicate check above compares against
        // the new value on the next call.
        super.setUserVisibleHint(isVisibleToUser);

        if (load) {
            Loger.e("shotVideo" + isVisibleToUser);
            if (isVisibleToUser) {
                // Becoming visible re-enables the selected page (type); fragments must already
                // hold both entries or get(1) throws.
                fragments.get(0).setUserVisibleHint(type == 0);
                fragments.get(1).setUserVisibleHint(type == 1);
            } else {
                // Hiding this fragment hides every child, whichever page is selected.
                for (int i = 0; i < fragments.size(); i++) {
                    fragments.get(i).setUserVisibleHint(false);
                }
            }
        }

    }

    @Override
    public void afterBindView() {
        // These are static, so a new instance restarts on page 0 with the positions cleared.
        type = 0;
        onePosition = -1;
        twoPosition = -1;
        // Checked before the RadioGroup listener is attached, so this does not call
        // setCurrentItem.
        rbRecommond.setChecked(true);
        // Page order in the list is the pager order: the instance built with 0 is the first page
        // and the one built with 1 is the second. Both page-change callbacks are empty.
        fragments.add(NewVideoFragement.getInstance(0).setOnPageChangeListener(new NewVideoFragement.OnPageChangeListener() {
            @Override
            public void onPageChange(int positionP, int positionF) {

            }
        }));
        fragments.add(NewVideoFragement.getInstance(1).setOnPageChangeListener(new NewVideoFragement.OnPageChangeListener() {
            @Override
            public void onPageChange(int positionP, int positionF) {

            }
        }));


        //推荐  最新
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Loger.e("onPageSelected short " + position);

                // Example: swiping to page 1 sets type to 1, hides child 0, shows child 1 and
                // checks rbNew. Checking rbNew then calls setCurrentItem(1), but the pager is
                // already on that item, so it does not select again.
                switch (position) {
                    case 0:
                        type = 0;
                        fragments.get(0).setUserVisibleHint(true);
                        fragments.get(1).setUserVisibleHint(false);
                        rbRecommond.setChecked(true);
                        break;
                    case 1:
                        type = 1;
                        fragments.get(0).setUserVisibleHint(false);
                        fragments.get(1).setUserVisibleHint(true);
                        rbNew.setChecked(true);
                        break;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The adapter is set after the page listener is added and uses the child fragment manager,
        // so the pages are nested inside this fragment.
        viewPager.setAdapter(new FragmentAdapter<>(getChildFragmentManager(), fragments));

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rb_new:
                        viewPager.setCurrentItem(1);
                        break;
                    case R.id.rb_recommond:
                        viewPager.setCurrentItem(0);
                        break;
                }

            }
        });

        // Set last, so visibility forwarding starts only once both children and the adapter exist.
        load = true;

    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_short_video;
    }

    /**
     * goTop and refresh only log.
     */
    @Override
    public void goTop() {
        Loger.e("goTop");
    }

    public void refresh() {
        Loger.e("刷新");
    }
}
