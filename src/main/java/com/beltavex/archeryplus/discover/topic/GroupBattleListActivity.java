/*
 * Shows the members of one group battle, chosen by the "id" intent extra, and re-requests them
 * every 3 seconds while the screen is visible. The presenter returns the group and its members
 * through getDataSuccess, which fills the header views, replaces the list contents and stores the
 * group's bowCategory. Tapping a member branches on its room status: 20 asks for storage, camera,
 * audio and phone-state permissions and then opens the room-creation route, 30 asks the same and
 * then joins that member's room through ScanActivity, and 40 or 90 open SeeMultyActivity for the
 * room. Polling starts in onResume and stops in onStop.
 */
package com.beltavex.archeryplus.discover.topic;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.battle.GroupBattleListBean;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.impl.GroupBattleListPresenterImpl;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.live.multy.SeeMultyActivity;
import com.beltavex.archeryplus.ui.vip.adapter.GroupBattleListAdapter;
import com.beltavex.archeryplus.view.GroupBattleListView;

import java.util.ArrayList;
import java.util.List;

public class GroupBattleListActivity extends BaseActivity implements GroupBattleListView {

    @BindView(R.id.tv_group_name)
    TextView tvGroupName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @OnClick(R.id.back)
    public void onViewClicked() {
        removeStack(this);
    }
    private GroupBattleListPresenterImpl groupBattleListPresenterImpl;
    @BindView(R.id.tv_group_type)
    TextView tvGroupType;
    private String id;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_battle_list;
    }

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    GroupBattleListAdapter adapter;
    List<GroupBattleListBean.MembersBean> list;
    @BindView(R.id.root)
    LinearLayout root;
    /**
     * Used until the first getDataSuccess replaces it with the group's category; it is passed to
     * both the room-creation and the join screens.
     */
    String bowCategory = "传统";

    /**
     * Created with the activity on the main thread, so the polling runnable also runs there and
     * may touch views.
     */
    private Handler mHandler = new Handler();
    private Runnable runnable;
    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        groupBattleListPresenterImpl = new GroupBattleListPresenterImpl(this);
        // The first fetch is sent at once; polling from onResume adds one every 3 seconds after
        // that.
        groupBattleListPresenterImpl.getFriend(id);
        list = new ArrayList<>();
        adapter = new GroupBattleListAdapter(this, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                GroupBattleListBean.MembersBean membersBean = list.get(position);
                // Any status other than 20, 30, 40 or 90 leaves the tap without effect.
                if (membersBean.getRoomInfo().getStatus() == 20) {
                    Permissions.checkPermission(GroupBattleListActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_PHONE_STATE}, new IPermissionResult() {
                                @Override
                                public void onPermissionGranted() {
                                    onGrant();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    onDenied();
                                }
                            });

                } else if (membersBean.getRoomInfo().getStatus() == 30) {
                    // roomId is kept in a field because the permission result arrives later, and
                    // onJoinRoomGrant reads it then.
                    roomId = membersBean.getRoomInfo().getRoom().getRoomId();
                    Permissions.checkPermission(GroupBattleListActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA,Manifest.permission.RECORD_AUDIO,Manifest.permission.READ_PHONE_STATE}, new IPermissionResult() {
                                @Override
                                public void onPermissionGranted() {
                                    onJoinRoomGrant();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    onJoinRoomDenied();
                                }
                            });
                } else if (membersBean.getRoomInfo().getStatus() == 90 || membersBean.getRoomInfo().getStatus() == 40) {
                    SeeMultyActivity.go(GroupBattleListActivity.this, membersBean.getRoomInfo().getRoom());
                }
            }
        });

    }



    public void onDenied() {

    }

    public void onGrant() {
        // Room creation is started for result with code 200, type 0, and the current bowCategory
        // sent under both the "bowCategory" and "bow" keys.
        ARouter.getInstance().build("/battle/create_room/")
                .withInt("type", 0)
                .withString("bowCategory", bowCategory)
                .withString("bow", bowCategory)
                .navigation(this, 200);
    }

    private String inviteCode;

    public void onJoinRoomDenied() {

    }

    public void onJoinRoomGrant() {
        ScanActivity.go(getContext(), bowCategory, roomId, isNeedPwd, inviteCode);
    }

    private int roomId;
    private boolean isNeedPwd;

    @Override
    protected void onResume() {
        super.onResume();
        // Polling restarts each time the screen comes back to the front.
        getPolling();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopPolling();
    }

    @Override
    public void showTips(String tips) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getDataSuccess(GroupBattleListBean groupBattleListBean) {
        GroupBattleListBean.GroupBean group = groupBattleListBean.getGroup();
        tvGroupName.setText(group.getName());
        tvTime.setText(group.getTimeText());
        tvGroupType.setText(group.getBowCategory());
        // The whole list is replaced on each answer, so repeated polls never duplicate rows.
        list.clear();
        list.addAll(groupBattleListBean.getMembers());
        adapter.notifyDataSetChanged();
        bowCategory = group.getBowCategory();
    }

    @Override
    public void getDataError(int errorCode) {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showServerError(int errorCode) {

    }


    private void getPolling(){
        // Any earlier runnable is removed first, so resuming twice does not leave two loops
        // running.
        if (runnable != null) {
            mHandler.removeCallbacks(runnable);
        }
        runnable = new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself before sending the request, so the loop repeats
                // every 3000 ms until stopPolling removes it.
                mHandler.postDelayed(this,3000);
                groupBattleListPresenterImpl.getFriend(id);                //网络请求代码实现
            }
        };
        mHandler.postDelayed(runnable,3000); //启动 runnable
    }

    private void stopPolling(){
        // Removing the current runnable ends the loop, since the next repost only happens when run
        // executes.
        mHandler.removeCallbacks(runnable);
    }

}
