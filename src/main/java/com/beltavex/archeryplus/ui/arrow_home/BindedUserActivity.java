/*
 * Screen showing the users bound to one gym, whose id arrives as the gymId extra set by go.
 * Loading goes through the presenter's getBindGymUser on create, on refresh, on load-more and when
 * PagerManager asks for a reload. getBindUserSuccess replaces the whole list on each result rather
 * than paging. Tapping a row opens the own-profile screen when the row id matches the cached
 * current user, and a friend profile otherwise.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.gym.BindedUserAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.gym.BindUser;
import com.beltavex.archeryplus.entity.gym.GymBindEntity;
import com.beltavex.archeryplus.fragment.MeInfoActivity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.BindGymUserPresenter;
import com.beltavex.archeryplus.presenter.impl.BindGymUserPresenterImpl;
import com.beltavex.archeryplus.ui.me.FriendInfoActivity;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.view.BindGymUserView;

import java.util.ArrayList;
import java.util.List;

public class BindedUserActivity extends BaseActivity implements OnItemClickListener, PagerManager.OnReloadListener, BindGymUserView {

    @BindView(R.id.root)
    LinearLayout root;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.title)
    TextView title;
    private BindedUserAdapter adapter;
    private List<BindUser> list = new ArrayList<>();
    private PagerManager pagerManager;
    private BindGymUserPresenter bindGymUserPresenter;
    /**
     * Null when the starting intent carries no gymId extra.
     */
    private String gymId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bindeduser;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        pagerManager = new PagerManager();
        // This activity is passed as the reload listener, so a reload requested through
        // PagerManager comes back into reload.
        pagerManager.setUpWithContent(this, root, content, this);
        bindGymUserPresenter = new BindGymUserPresenterImpl(this);
        gymId = this.getIntent().getStringExtra("gymId");
        adapter = new BindedUserAdapter(this, list);
        bindGymUserPresenter.getBindGymUser(gymId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        initRefreshView(refreshLayout, true, true);
        setLoadListener();

    }

    public void setLoadListener() {
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                // Load-more asks for the same full list again with no page argument, and the
                // result replaces the list rather than extending it.
                bindGymUserPresenter.getBindGymUser(gymId);
                stopLoadMore(refreshLayout);

            }

            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Without a gymId no request is sent; the list is shown and the empty tip hidden.
                if (!TextUtils.isEmpty(gymId)){
                    bindGymUserPresenter.getBindGymUser(gymId);
                    stopRefresh(refreshLayout);

                }else{
                    recyclerView.setVisibility(View.VISIBLE);
                    tips.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @OnClick(R.id.back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(BindedUserActivity.this);
                break;
        }
    }

    @Override
    public void getBindUserSuccess(GymBindEntity bindEntity) {
        pagerManager.reset();
        // Clearing first makes each response replace what was shown.
        list.clear();
        // A null user list is treated as empty.
        if (bindEntity.getUsers() == null || bindEntity.getUsers().size() == 0) {
            recyclerView.setVisibility(View.GONE);
            tips.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            tips.setVisibility(View.GONE);
        }
        if (bindEntity.getUsers() != null){
            list.addAll(bindEntity.getUsers());
        }
        // The count is taken after the null check, e.g. three users give 已绑定的用户(3) and a null list
        // gives 已绑定的用户(0).
        title.setText("已绑定的用户("+list.size()+")");
        for (BindUser user : list) {
            String image = user.getAvatar();
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void reload() {
        bindGymUserPresenter.getBindGymUser(gymId);
    }

    /**
     * The gymId passed here is what afterCreate reads back from the intent.
     */
    public static void go(Context context, String gymId) {
        Intent intent = new Intent(context, BindedUserActivity.class);
        intent.putExtra("gymId", gymId);
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(int position) {
        // Needs a non-null row id and a cached user; a match opens the own-profile screen instead
        // of the friend view.
        if (list.get(position).getId().equals(DemoCache.getUser().getUserId())) {
            launcher(MeInfoActivity.class);
        } else {
            FriendInfoActivity.go(this, list.get(position).getId());
        }
    }
}
