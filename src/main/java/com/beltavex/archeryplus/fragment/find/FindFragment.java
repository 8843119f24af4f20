/*
 * Hosts a five-tab screen: a ViewPager whose adapter creates each child page once and caches it by
 * index, with a SlidingTabLayout showing the titles. Selecting the first or second page may lay a
 * one-time guide over the activity's decor view. Closing the second guide asks for storage
 * permissions, and the result comes back through MPermissions. The selected index is tracked so
 * that goTop and refresh can be forwarded to the child page now shown, and the search icon opens
 * the search screen.
 */
package com.beltavex.archeryplus.fragment.find;

import android.Manifest;
import android.content.Intent;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.listener.RefreshFragmentlistener;
import com.beltavex.archeryplus.ui.arrow_home.GymFragment;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.Loger;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.HashMap;
import java.util.Map;

public class FindFragment extends LazyFragment implements View.OnClickListener, RefreshFragmentlistener {
    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.search)
    ImageView ivserach;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    /**
     * Tab titles in page order. getCount returns their length, so the five entries must stay in
     * step with the five cases in getItem.
     */
    private String[] mTitles={"话题","推荐","箭馆","资讯","原创"};
    /**
     * Cache of child pages keyed by page index. getItem fills it and goTop and refresh read it; an
     * index is absent until its page has been created.
     */
    Map<Integer, Fragment> map=new HashMap<>();
    /**
     * Index of the last selected page; it stays 0 until onPageSelected first runs.
     */
    private int position;
    @Override
    public void afterBindView() {
       ivserach.setOnClickListener(this);
        // Child pages are added through the child fragment manager, so they belong to this
        // fragment.
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment;
                // Each known index returns the cached page and creates and caches it on the first
                // call. For example, index 3 creates a NewsFragment once and returns that same
                // instance afterwards.
                switch (position) {
                    case 0:
                        TopicFragment topicFragment=(TopicFragment) map.get(0);
                        if (topicFragment==null){
                            topicFragment=new TopicFragment();
                            map.put(0,topicFragment);

                        }
                        fragment=topicFragment;

                        break;
                    case 1:
                        RecommendFragment recommendFragment=(RecommendFragment) map.get(1);
                        if (recommendFragment==null){
                            recommendFragment=new RecommendFragment();
                            map.put(1,recommendFragment);
                        }
                        fragment=recommendFragment;
                        break;
                    case 2:
                        GymFragment gymFragment = (GymFragment) map.get(2);
                        if (gymFragment == null) {
                            gymFragment = new GymFragment();
                            map.put(2,gymFragment);
                        }
                        fragment=gymFragment;
                        break;
                    case 3:
                        NewsFragment newsFragment = (NewsFragment) map.get(3);
                        if (newsFragment == null) {
                            newsFragment = new NewsFragment();
                            map.put(3,newsFragment);
                        }
                        fragment=newsFragment;
                        break;
                    case 4:
                        OriginalFragment originalFragment = (OriginalFragment) map.get(4);
                        if (originalFragment == null) {
                            originalFragment = new OriginalFragment();
                            map.put(4,originalFragment);
                        }
                        fragment=originalFragment;
                        break;
                    // Indexes outside 0..4 get a fresh GymFragment that is not cached; with
                    // getCount at 5 the pager never asks for one.
                    default:
                        fragment = new GymFragment();
                }
                return fragment;
            }

            @Override
            public int getCount() {
                return mTitles.length;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (position!=2){
                    super.destroyItem(container, position, object);
                }
            }
            @Override
            public CharSequence getPageTitle(int position) {
                return mTitles[position];
            }
        });

        // setViewPager reads the titles and page count from the pager, so the adapter must already
        // be set.
        tablayout.setViewPager(viewpager);
        // A limit of 4 on each side keeps all five pages alive at once, whichever page is
        // selected.
        viewpager.setOffscreenPageLimit(4);
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selection is recorded first so that goTop and refresh reach this page.
                FindFragment.this.position = position;
                // Page 0 shows the post guide and page 1 the topic guide; the other pages show
                // nothing.
                switch (position) {
                    case 0:
                        showGuidePost();
                        break;
                    case 1:
                        showGuideTopic();
                        break;
                    case 2:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        // Opens on page 1. The page-change listener is already registered, so this selection can
        // bring up the topic guide.
        viewpager.setCurrentItem(1);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isVisible = !hidden;
        lazyLoad();
        Loger.e("onHiddenChanged" + hidden);
    }

    @Override
    protected void lazyLoad() {
        Loger.e(isPrepared + "lazyLoad" + isVisible);
        if (!isPrepared || !isVisible || hasLoad) {
            return;
        } else {
            hasLoad = true;
        }

    }
    /**
     * Lays the post guide over the whole window. The guide_post flag is stored only when the guide
     * is closed, and once stored it keeps the guide from showing again.
     */
    private void showGuidePost() {
        Boolean aBoolean = EditorShare.getBoolean("guide_post");

        if (aBoolean == false) {

            final ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
            final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.guide_post_layout, null);
            // An empty click handler on the overlay root takes the taps, so they do not reach the
            // views beneath it.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            ImageView textView = (ImageView) inflate.findViewById(R.id.guide_topic);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Closing removes the overlay and then saves the flag. Until the guide is
                    // closed, selecting page 0 again shows it again.
                    decorView.removeView(inflate);
                    EditorShare.putBoolean("guide_post", true);
                }
            });
            decorView.addView(inflate);
        }

    }

    /**
     * Works like showGuidePost but uses the guide_topic flag. Closing this guide also asks for
     * storage read and write permission under request code 104.
     */
    private void showGuideTopic() {
        Boolean aBoolean = EditorShare.getBoolean("guide_topic");
        if (aBoolean == false) {
            final ViewGroup decorView = (ViewGroup) getActivity().getWindow().getDecorView();
            final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.guide_topic_layout, null);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            TextView textView = (TextView) inflate.findViewById(R.id.know);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    decorView.removeView(inflate);

                    EditorShare.putBoolean("guide_topic", true);//告知我们已经知道弹框了

                    // The answer reaches onRequestPermissionsResult, which hands it to
                    // MPermissions to call permissionS or permissionE.
                    MPermissions.requestPermissions(FindFragment.this, 104, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE);

                }
            });
            decorView.addView(inflate);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // MPermissions dispatches by request code to the methods annotated with that code, here
        // 104.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(104)
    public void permissionS() {

    }

    @PermissionDenied(104)
    public void permissionE() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.search:
                Intent intent = new Intent(getActivity(), SearchFindActivity.class);
                getContext().startActivity(intent);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_find;
    }

    @Override
    public void goTop() {
        RefreshFragmentlistener refreshFragmentlistener = (RefreshFragmentlistener) map.get(position);
        if (refreshFragmentlistener != null) {
            refreshFragmentlistener.goTop();
        }
    }

    @Override
    public void refresh() {
        RefreshFragmentlistener refreshFragmentlistener = (RefreshFragmentlistener) map.get(position);
        if (refreshFragmentlistener != null) {
            refreshFragmentlistener.refresh();
        }
    }
}
