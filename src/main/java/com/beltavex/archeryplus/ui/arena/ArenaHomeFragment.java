/*
 * Shows the arena home screen: a paged set of arena rooms with a page indicator, a create-room
 * button, and one of three panels (empty, room pager, or season ended). afterBindView hands the
 * shared room list and confirmation map to the pager adapter, builds the two presenters and asks
 * for the home data. The presenter answers in getArenaHomeSuccess, which sends room confirmations,
 * rebuilds the list and picks the visible panel. A RefreshEvent on the EventBus repeats the same
 * fetch. onDestroyView unregisters the fragment and calls cancleAll on both presenters, so
 * afterBindView must run before any event or teardown.
 */
package com.beltavex.archeryplus.ui.arena;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.dialog.ArenaConfirmDialog;
import com.beltavex.archeryplus.dialog.ArenaCreateRoomDialog;
import com.beltavex.archeryplus.dialog.ShareLivePopWindow;
import com.beltavex.archeryplus.entity.arena.ArenaHomeEntity;
import com.beltavex.archeryplus.entity.arena.ArenaRoom;
import com.beltavex.archeryplus.entity.event.RefreshEvent;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.presenter.ArenaHomePresent;
import com.beltavex.archeryplus.presenter.ConfirmArenaPresent;
import com.beltavex.archeryplus.presenter.impl.ArenaHomePresentImpl;
import com.beltavex.archeryplus.presenter.impl.ConfirmArenaPresentImpl;
import com.beltavex.archeryplus.ui.arena.adapter.ArenaPageAdapter;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ArenaHomeView;
import com.beltavex.archeryplus.view.ConfirmArenaView;
import com.beltavex.archeryplus.widget.PageIndicator;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ArenaHomeFragment extends BaseFragment implements ArenaHomeView, ConfirmArenaView, ArenaPageAdapter.OnShowShareDialog {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    PageIndicator indicator;
    @BindView(R.id.challenge_record)
    LinearLayout challengeRecord;
    @BindView(R.id.create_room)
    LinearLayout createRoom;
    @BindView(R.id.create)
    TextView create;
    @BindView(R.id.content)
    ConstraintLayout content;
    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.tv_season)
    TextView tvSeason;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.season_cover)
    ImageView seasonCover;
    @BindView(R.id.end_layout)
    LinearLayout endLayout;

    /**
     * Shared by reference with the pager adapter; it is cleared and refilled in place, so the
     * adapter never needs a new list.
     */
    private List<ArenaRoom> list = new ArrayList<>();
    private ArenaPageAdapter pageAdapter;
    private ArenaHomePresent homePresent;
    private ConfirmArenaPresent confirmArenaPresent;

    /**
     * Room ids that have already raised the confirm dialog while this fragment lives; the same
     * instance is handed to the adapter.
     */
    Map<Integer, Boolean> map = new HashMap<>();
    @BindView(R.id.vip)
    TextView vip;


    @Override
    public int getLayout() {
        return R.layout.fragment_arena_home;
    }

    @Override
    public void afterBindView() {
        // The adapter gets the live list and map, so later changes need only notifyDataSetChanged.
        pageAdapter = new ArenaPageAdapter(getContext(), list, map);
        pageAdapter.setOnShowShareDialog(this);
        viewPager.setAdapter(pageAdapter);

        // Keeps the indicator dot on the page the user lands on.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicator.setSelectIndex(position);
                Loger.e("onPageSelected" + position);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        homePresent = new ArenaHomePresentImpl(this);
        confirmArenaPresent = new ConfirmArenaPresentImpl(this);
        // First load; the result comes back through getArenaHomeSuccess or getArenaHomeError.
        homePresent.getArenaHome();

        // Pairs with the unregister in onDestroyView, so refresh events reach the fragment only
        // while its views exist.
        EventBus.getDefault().register(this);
    }

    /**
     * The record row opens the record screen and the create row opens the room dialog; a disabled
     * create row gets no clicks, so that branch runs only while creations remain.
     */
    @OnClick({R.id.challenge_record, R.id.create_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.challenge_record:
                launcher(ArenaRecordActivity.class);
                break;
            case R.id.create_room:
                new ArenaCreateRoomDialog(getContext()).show();
                break;
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void getArenaHomeSuccess(ArenaHomeEntity bean) {
        // The host activity must be an ArenaHomeActivity, which receives the rule; any other host
        // fails the cast below.
        Loger.e(bean);
        ((ArenaHomeActivity) getActivity()).onRule(bean.getRule());
        // Rooms waiting for confirmation: every id goes to confirmArena in one call, but only the
        // first room can raise the dialog.
        if (bean.getNeedConfirm() != null && bean.getNeedConfirm().size() > 0) {

            List<Integer> ids = new ArrayList<>();
            for (int i = 0; i < bean.getNeedConfirm().size(); i++) {
                ids.add(bean.getNeedConfirm().get(i).getRoomId());
            }
            // Only the first pending room decides the dialog; for example, pending ids 7 and 9
            // send both ids but prompt for 7 alone, and only if 7 is not yet in map.
            int roomId = bean.getNeedConfirm().get(0).getRoomId();

            confirmArenaPresent.confirmArena(ids);


            //弹窗
            if (map.get(roomId) == null) {
                // Marking the id after showing the dialog stops later refreshes from prompting
                // again for the same room.
                onShowShareDialog(null, bean.getNeedConfirm().get(0));
                map.put(roomId, true);
            }

        }
        // Always rebuilt from the response; a null arena list leaves it empty, which shows the
        // empty panel during a season.
        list.clear();
        if (bean.getArenas() != null)
            list.addAll(bean.getArenas());

        indicator.setCount(list.size());
        pageAdapter.notifyDataSetChanged();

        // Season running: the label shows creations left out of 2, so left=1 gives (1/2); at 0 the
        // create row is disabled and dimmed to 0.3 alpha.
        if (bean.getSeason().isIsSeason()) {
            //赛季未结束
            int left = bean.getMyCreateCountLeft();
            create.setText("创建房间（" + left + "/2)");
            if (left == 0) {
                createRoom.setEnabled(false);
                createRoom.setAlpha(0.3f);
            } else {
                createRoom.setAlpha(1.0f);
                createRoom.setEnabled(true);
            }

            // Exactly one panel is visible: the empty panel when there are no rooms, the pager
            // otherwise, and the end panel stays hidden.
            if (list.size() == 0) {
                endLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.VISIBLE);
                content.setVisibility(View.GONE);
            } else {
                endLayout.setVisibility(View.GONE);
                emptyLayout.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
            }
        } else {
            //赛季结束
            create.setText("创建房间");
            // Season over: creation is blocked whatever count remains, and the end panel names
            // this season and the next, so season 3 gives S3 in the first line and S4 in the
            // second.
            createRoom.setEnabled(false);
            createRoom.setAlpha(0.3f);

            tvSeason.setText("S" + bean.getSeason().getSeason() + "赛季已结束,正在清算和下发排行奖励，敬请期待。。。");
            tvNext.setText("S" + (bean.getSeason().getSeason() + 1) + "赛季即将开始");
            ImageUtils.load(getContext(), bean.getSeason().getNextSeasonPhoto(), seasonCover);
            emptyLayout.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
            endLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getArenaHomeError(int a) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserHomepage event) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(RefreshEvent event) {
        Loger.e("refresh");
        // Same fetch as the first load; the success path clears the list before adding, so
        // repeated refreshes do not stack rooms.
        homePresent.getArenaHome();
    }

    @Override
    public void onDestroyView() {
        // Unregistering stops a RefreshEvent from reaching the presenter after the views are gone,
        // and cancleAll is called on both presenters.
        super.onDestroyView();
        confirmArenaPresent.cancleAll();
        EventBus.getDefault().unregister(this);
        homePresent.cancleAll();
    }

    @Override
    public void confirmSuccess() {
        Loger.e("confirmSuccess");
    }

    @Override
    public void confirmError(int a, String b) {

    }

    /**
     * Holds the last confirm dialog, so a dialog that is still showing is reused instead of
     * stacked.
     */
    ArenaConfirmDialog arenaShareDialog;

    @Override
    public void onShowShareDialog(View view, ArenaRoom arenaRoom) {
        // Builds a new dialog for this room unless one is already showing; a showing dialog keeps
        // its earlier room, and show is called either way.
        if (arenaShareDialog == null || !arenaShareDialog.isShowing()) {
            arenaShareDialog = new ArenaConfirmDialog(getActivity(), arenaRoom);
        }
        arenaShareDialog.show();
        // The listener is set again on each call; when the dialog delivers a share image file, the
        // dialog closes and the share popup opens at the bottom, anchored on the pager.
        arenaShareDialog.setOnShareListener(new ArenaConfirmDialog.OnShareListener() {
            @Override
            public void showBitmap(File f) {
                arenaShareDialog.dismiss();
                ShareLivePopWindow shareLivePopWindow = new ShareLivePopWindow(getActivity(), 0, f);
                shareLivePopWindow.showAtLocation(viewPager, Gravity.BOTTOM, 0, 0);
            }
        });
    }
}
