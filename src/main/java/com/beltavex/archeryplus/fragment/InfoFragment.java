/*
 * Shows a list of Info items fetched through DryGoodPresenterImpl and opens the "/drygoods/detail"
 * route for a tapped item. afterBindView wires the RecyclerView and adapter, then sends one
 * request with the arguments 1, null, 20. The presenter reports back through the DryGoodLoadView
 * methods: getDryGoodSuccess on success, or showServerError or showNetError on failure. infoList
 * is shared by the adapter and the click handler, and the status TextView shows error text until a
 * success or resetPage hides it. onDestroy cancels the presenter's work.
 */
package com.beltavex.archeryplus.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.news.Info;
import com.beltavex.archeryplus.entity.news.InfoEntity;
import com.beltavex.archeryplus.entity.topic.InfoAdapter;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.impl.DryGoodPresenterImpl;
import com.beltavex.archeryplus.view.DryGoodLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 发现 - 资讯：最新的资讯与干货，点开看详情
 */
public class InfoFragment extends BaseFragment implements DryGoodLoadView {

    /**
     * The same list instance is handed to InfoAdapter, so it is refilled in place; assigning a new
     * list here would leave the adapter showing the old one.
     */
    private final List<Info> infoList = new ArrayList<>();
    private InfoAdapter adapter;
    private DryGoodPresenterImpl dryGoodPresenter;
    private TextView status;

    @Override
    public int getLayout() {
        return R.layout.fragment_edu_home_community;
    }

    @Override
    public void afterBindView() {
        status = mView.findViewById(R.id.status);
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new InfoAdapter(getContext(), infoList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Passes the tapped Info as a Serializable under "info" and its index under
                // "position"; the index is valid for infoList because the adapter renders that
                // same list.
                ARouter.getInstance().build("/drygoods/detail")
                        .withSerializable("info", infoList.get(position))
                        .withInt("position", position)
                        .navigation(getContext());
            }
        });
        recyclerView.setAdapter(adapter);
        dryGoodPresenter = new DryGoodPresenterImpl(this);
        dryGoodPresenter.getDryGood(1, null, 20);
    }

    @Override
    public void getDryGoodSuccess(InfoEntity infoEntity) {
        status.setVisibility(View.GONE);
        // Clearing before adding makes a repeated success replace the rows instead of appending
        // them; a null info list leaves the screen empty, and notifyDataSetChanged redraws in both
        // cases.
        infoList.clear();
        if (infoEntity.getInfo() != null) {
            infoList.addAll(infoEntity.getInfo());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showServerError(int code) {
        status.setText("加载失败，请重试");
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetError() {
        status.setText("网络异常，请检查网络!");
        status.setVisibility(View.VISIBLE);
    }

    @Override
    public void resetPage() {
        status.setVisibility(View.GONE);
    }

    @Override
    public void showTips(String msg) {
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void onDestroy() {
        // The presenter is created in afterBindView, so it can still be null if the fragment is
        // destroyed before that ran.
        if (dryGoodPresenter != null) {
            dryGoodPresenter.cancleAll();
        }
        super.onDestroy();
    }
}
