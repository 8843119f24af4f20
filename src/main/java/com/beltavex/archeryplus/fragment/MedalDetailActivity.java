/*
 * Shows two grids of medal names, earned and not yet earned, filled by a single request.
 * afterCreate builds both 4-column grids with adapters over gotList and otherList. It then creates
 * a BasePresenterImpl bound to this activity and queues getMinemedals when the "userId" extra is
 * empty, or getOthermedals for that user otherwise. On success showMedals copies the names into
 * both lists and updates the count text; failures show a centered toast. onDestroy cancels the
 * presenter's queued work.
 */
package com.beltavex.archeryplus.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.info.InfoMedalAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.medal.MedalBean;
import com.beltavex.archeryplus.entity.medal.MedalInfo;
import com.beltavex.archeryplus.http.HttpManager;
import com.beltavex.archeryplus.http.OnNetResponseListener;
import com.beltavex.archeryplus.presenter.impl.BasePresenterImpl;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BaseLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 勋章墙: 已获得和未获得的勋章. 不带 userId 是我的, 带 userId 是该用户的.
 */
public class MedalDetailActivity extends BaseActivity implements BaseLoadView {

    private TextView gotCount;
    /**
     * Both lists are shared with the adapters built in afterCreate, so showMedals refills them in
     * place rather than replacing them.
     */
    private List<String> gotList = new ArrayList<>();
    private List<String> otherList = new ArrayList<>();
    private InfoMedalAdapter gotAdapter;
    private InfoMedalAdapter otherAdapter;
    private BasePresenterImpl<BaseLoadView> presenter;

    /**
     * A null or empty userId selects the current user's medals, since afterCreate tests the extra
     * with TextUtils.isEmpty.
     */
    public static void go(Context context, String userId) {
        Intent intent = new Intent(context, MedalDetailActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_medal_detail;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        gotCount = findViewById(R.id.got_count);
        RecyclerView gotView = findViewById(R.id.recycler_view_got);
        RecyclerView otherView = findViewById(R.id.recycler_view_other);
        gotView.setLayoutManager(new GridLayoutManager(this, 4));
        otherView.setLayoutManager(new GridLayoutManager(this, 4));
        gotAdapter = new InfoMedalAdapter(this, gotList);
        otherAdapter = new InfoMedalAdapter(this, otherList);
        gotView.setAdapter(gotAdapter);
        otherView.setAdapter(otherAdapter);
        // The empty braces create an anonymous subclass; it is used here only for getToken,
        // addQueue and cancleAll.
        presenter = new BasePresenterImpl<BaseLoadView>(this) {
        };
        String userId = getIntent().getStringExtra("userId");
        // The same token goes with either call. For example, userId null or "" queues
        // getMinemedals(token), while "42" queues getOthermedals(token, "42").
        presenter.addQueue(TextUtils.isEmpty(userId)
                        ? HttpManager.getInstance().getApiService().getMinemedals(presenter.getToken())
                        : HttpManager.getInstance().getApiService().getOthermedals(presenter.getToken(), userId),
                new OnNetResponseListener<MedalBean>() {
                    @Override
                    public void Success(MedalBean medalBean) {
                        showMedals(medalBean);
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        // onFailed shows the message the listener receives, whereas onNoNetwork
                        // and onException show the fixed NETWORK and SERVER_ERROR texts from
                        // BasePresenterImpl.
                        ToasUtil.showCenterToast(msg);
                    }

                    @Override
                    public void onNoNetwork() {
                        ToasUtil.showCenterToast(BasePresenterImpl.NETWORK);
                    }

                    @Override
                    public void onException(String msg) {
                        ToasUtil.showCenterToast(BasePresenterImpl.SERVER_ERROR);
                    }

                    @Override
                    public void onToken() {

                    }
                });
    }

    private void showMedals(MedalBean medalBean) {
        // Clearing first makes a repeated success replace rather than append. A null got or other
        // list leaves that grid empty, and only each MedalInfo's name is kept, so the adapters
        // receive plain strings. For example, 3 earned and 5 others put 3 into the count text.
        gotList.clear();
        otherList.clear();
        if (medalBean.getGot() != null) {
            for (MedalInfo info : medalBean.getGot()) {
                gotList.add(info.getName());
            }
        }
        if (medalBean.getOther() != null) {
            for (MedalInfo info : medalBean.getOther()) {
                otherList.add(info.getName());
            }
        }
        gotCount.setText("已获得" + gotList.size() + "枚勋章");
        gotAdapter.notifyDataSetChanged();
        otherAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        presenter.cancleAll();
        super.onDestroy();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }
}
