/*
 * Pages a VideoKsyPlayFragment for each BountyRank in urlList, creating a fresh fragment every
 * time a position is instantiated. instantiateItem and destroyItem queue add, detach and remove
 * operations on one lazily opened FragmentTransaction, and finishUpdate commits that transaction
 * synchronously. Playback follows the visibility hint: setPrimaryItem shows only the current page,
 * gated by the parent NewVideoFragement's hint when one is set. start and stop toggle a page by
 * position through weak references. The shared autoPlay flag is handed to each new fragment and
 * cleared when a fragment reports that it auto-played.
 */
package com.beltavex.archeryplus.ui.aliyun.video;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.beltavex.archeryplus.entity.bounty.BountyRank;
import com.beltavex.archeryplus.util.tool.Loger;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VerticalPagerAdapter extends PagerAdapter {

    private FragmentManager fragmentManager;
    boolean margin;
    private List<BountyRank> urlList;
    public boolean autoPlay;
    /**
     * When 0, the fragment at position 0 starts visible on creation. Otherwise position 0 follows
     * the parent's hint.
     */
    private int type;  // 0  首页推荐 进来播放

    /**
     * Opened by the first instantiateItem or destroyItem of an update pass. It is committed and
     * reset to null in finishUpdate.
     */
    private FragmentTransaction mCurTransaction;
    private Fragment mCurrentPrimaryItem = null;
    /**
     * Maps position to the last fragment created there; recreating a position overwrites its
     * entry. The weak reference does not keep a removed fragment alive, and start and stop just
     * log when it has been cleared.
     */
    Map<Integer, WeakReference<VideoKsyPlayFragment>> map = new HashMap<>();


    public VerticalPagerAdapter(FragmentManager fragmentManager, boolean margin, int type) {
        this.fragmentManager = fragmentManager;
        this.margin = margin;
        this.type = type;
    }

    public void setUrlList(List<BountyRank> urlList) {
        this.urlList = urlList;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    @Override
    public int getCount() {
        // setUrlList must be called before the pager first asks for the count.
        return urlList.size();
    }

    @Override
    public int getItemPosition(Object object) {//更新
        // POSITION_NONE makes notifyDataSetChanged destroy and re-instantiate every page, so a new
        // urlList is fully rebuilt.
        return POSITION_NONE;
    }


    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        Loger.e(position + "instantiateItem");
        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }

        // A new fragment is built on every call. No existing fragment is looked up by tag in the
        // FragmentManager.
        VideoKsyPlayFragment fragment = VideoKsyPlayFragment.getInstance(position, type, autoPlay, margin, urlList.get(position));

        map.put(position, new WeakReference<>(fragment));
        // After the first fragment reports auto-play, autoPlay is false for every fragment created
        // later.
        fragment.setOnAutoPlayListener(new VideoKsyPlayFragment.OnAutoPlayListener() {
            @Override
            public void onAutoPlay() {
                autoPlay = false;
            }
        });
        mCurTransaction.add(container.getId(), fragment, makeFragmentName(container.getId(), position));
        // Every page except position 0 starts hidden. setPrimaryItem decides which page becomes
        // visible afterwards.
        if (position == 0) {
            if (type == 0) {
                fragment.setUserVisibleHint(true);
            } else {
                fragment.setUserVisibleHint(false);
                fragment.setUserVisibleHint(newVideoFragement.getUserVisibleHint());
            }
        } else {
            fragment.setUserVisibleHint(false);
        }
        return fragment;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Loger.e(position + "destroyItem");

        if (mCurTransaction == null) {
            mCurTransaction = fragmentManager.beginTransaction();
        }
        // Both operations go into the pending transaction and take effect together in
        // finishUpdate.
        mCurTransaction.detach((Fragment) object);
        mCurTransaction.remove((Fragment) object);


    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // getView is non-null only after finishUpdate has committed the add, which is why the
        // commit is synchronous.
        return ((Fragment) object).getView() == view;
    }

    private String makeFragmentName(int viewId, int position) {
        return "android:switcher:" + viewId + position;
    }


    /**
     * 立即设置主Item
     *
     * @param container 容器
     * @param position  位置
     * @param object    对象
     */
    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        Fragment fragment = (Fragment) object;
        // Runs only when the primary page changes. The old page is hidden first, so two pages are
        // never left visible at once.
        if (fragment != mCurrentPrimaryItem) {
            if (mCurrentPrimaryItem != null) {
                Loger.e(type + "设置不可见" + position);
                mCurrentPrimaryItem.setMenuVisibility(false);
                mCurrentPrimaryItem.setUserVisibleHint(false);
            }
            if (fragment != null) {
                // Defaults to visible when no parent is set. With a parent, a hidden parent keeps
                // the new primary page hidden as well.
                boolean visible = true;
                if (newVideoFragement != null) {
                    visible = newVideoFragement.getUserVisibleHint();
                    Loger.e("父类可见性" + newVideoFragement.getUserVisibleHint());
                }
                Loger.e(type + "设置可见" + position);
                fragment.setMenuVisibility(visible);
                fragment.setUserVisibleHint(visible);
            }
            mCurrentPrimaryItem = fragment;
        }
    }


    @Override
    public void finishUpdate(@NonNull ViewGroup container) {
        if (mCurTransaction != null) {
            // commitNow applies the changes before the pager checks isViewFromObject.
            // AllowingStateLoss avoids an exception if the host's state was already saved.
            mCurTransaction.commitNowAllowingStateLoss();
            mCurTransaction = null;
        }
    }

    /**
     * Hides the fragment last created at this position. If the map has no entry or the reference
     * was cleared, it only logs.
     */
    public void stop(int position) {

        WeakReference<VideoKsyPlayFragment> weakReference = map.get(position);
        if (weakReference != null) {
            VideoKsyPlayFragment playFragment = weakReference.get();
            if (playFragment != null) {
                Loger.e("设置停止播放");
                playFragment.setUserVisibleHint(false);
            } else {
                Loger.e("空引用");
            }
        } else {
            Loger.e("空map");
        }

    }

    /**
     * The counterpart of stop: shows the fragment at this position, if it is still referenced.
     */
    public void start(int position) {

        WeakReference<VideoKsyPlayFragment> weakReference = map.get(position);
        if (weakReference != null) {
            VideoKsyPlayFragment playFragment = weakReference.get();
            if (playFragment != null) {
                Loger.e("设置播放");
                playFragment.setUserVisibleHint(true);
            } else {
                Loger.e("空引用");
            }
        } else {
            Loger.e("空map");
        }

    }

    /**
     * Parent page whose visibility hint gates the hint given to the primary page and to position
     * 0.
     */
    NewVideoFragement newVideoFragement;

    public void setNewVideoFragement(NewVideoFragement newVideoFragement) {
        this.newVideoFragement = newVideoFragement;
    }
}
