/*
 * Loads the contest list through MatchListPresenterImpl and shows it in a vertical RecyclerView
 * backed by the list field. afterBindView attaches the adapter and finds tvInfo before it starts
 * the request, because both result callbacks use them. On success the list is refilled in place.
 * On any failure tvInfo becomes a status line over the list.
 */
package com.beltavex.archeryplus.ui.match;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.match.MatchAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.match.ContestsBean;
import com.beltavex.archeryplus.entity.match.MatchEntity;
import com.beltavex.archeryplus.presenter.impl.MatchListPresenterImpl;
import com.beltavex.archeryplus.view.MatchListLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 合作赛事列表（getCooperate）：进行中 / 已结束的进赛事现场，其余进赛事介绍
 */
public class MatchFragment extends BaseFragment implements MatchListLoadView {

    /**
     * Handed to MatchAdapter by reference and only changed in place with clear and addAll, never
     * reassigned, so the adapter always sees the current rows.
     */
    private final List<ContestsBean> list = new ArrayList<>();
    private MatchAdapter adapter;
    private TextView tvInfo;

    @Override
    public int getLayout() {
        return R.layout.fragment_match;
    }

    @Override
    public void afterBindView() {
        tvInfo = mView.findViewById(R.id.tv_info);
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MatchAdapter(getContext(), list);
        recyclerView.setAdapter(adapter);
        // The request starts last because getMatchSuccess and the error callbacks use adapter and
        // tvInfo, which must already be set.
        new MatchListPresenterImpl(this).getMatch();
    }

    @Override
    public void getMatchSuccess(MatchEntity matchEntity) {
        // Clearing first makes a reload replace the rows instead of appending them; a null contest
        // list leaves the list empty.
        list.clear();
        if (matchEntity.getContests() != null) {
            list.addAll(matchEntity.getContests());
        }
        adapter.notifyDataSetChanged();
        // For example, zero contests makes the notice VISIBLE; the text is set in both cases, so
        // it replaces any earlier error text.
        tvInfo.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        tvInfo.setText("暂无赛事");
    }

    @Override
    public void getMatchFailed(int code, String mgs) {
        // A failed response shares the server-error display; the message argument is not shown.
        showServerError(code);
    }

    @Override
    public void showServerError(int code) {
        tvInfo.setVisibility(View.VISIBLE);
        tvInfo.setText("加载失败(" + code + ")");
    }

    @Override
    public void showNetError() {
        tvInfo.setVisibility(View.VISIBLE);
        tvInfo.setText("网络异常，请检查网络!");
    }

    @Override
    public void resetPage() {
        tvInfo.setVisibility(View.GONE);
    }

    @Override
    public void showTips(String msg) {
        com.beltavex.archeryplus.util.tool.ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
