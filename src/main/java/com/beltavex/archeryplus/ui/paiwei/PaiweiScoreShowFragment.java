/*
 * Shows the scores of one ranking result in a list and lets the hosting activity close it.
 * newInstance puts the ResultBean into the arguments bundle. After the views are bound, initData
 * reads it back and hands its scores to PaiweiResultAdapter, and a btn_close click calls back into
 * the activity through CloseInterface.
 */
package com.beltavex.archeryplus.ui.paiwei;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.PaiweiResultAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.http.PaiweiPreResp;

public class PaiweiScoreShowFragment extends BaseFragment {


    private static final String ARG_PARAM1 = "param1";


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    PaiweiPreResp.ResultBean bean;
    private PaiweiResultAdapter adapter;



    /**
     * The result goes through the arguments bundle so that it is still there when the system
     * recreates the fragment; putSerializable accepts it because ResultBean is Serializable.
     */
    public static PaiweiScoreShowFragment newInstance(PaiweiPreResp.ResultBean result) {
        PaiweiScoreShowFragment fragment = new PaiweiScoreShowFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_PARAM1, result);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayout() {
        return R.layout.fragmen_paiwei_show_score;
    }

    @Override
    public void afterBindView() {
        initData();
    }

    /**
     * Runs only after the views are bound, since it needs recyclerView; bean must be present by
     * then, because getScores is called on it.
     */
    private void initData() {

        if (getArguments() != null) {
            bean =(PaiweiPreResp.ResultBean) getArguments().getSerializable(ARG_PARAM1);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PaiweiResultAdapter(getContext(), bean.getScores());
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.btn_close)
    @Override
    public void onClick(View v) {
        // When the hosting activity does not implement CloseInterface, the click does nothing.
        if(v.getId()==R.id.btn_close&&getActivity() instanceof CloseInterface){
            ((CloseInterface)getActivity()).scoreShowFragmentClose();
        }
    }

    public interface CloseInterface{
        public void scoreShowFragmentClose();
    }
}
