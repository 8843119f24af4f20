/*
 * Lists the users who gave a thumbs-up to one post and reports their total count to the hosting
 * activity. The post id travels from getInstance through the arguments bundle into onCreate.
 * afterBindView wires the adapter over userList and requests a page from pageStart with a size of
 * 20. getThumUserSuccess merges the result into userList and passes getCount to the activity.
 * onAttach sets the activity reference and onDestroyView clears it, so a result that arrives after
 * the view is gone updates the list but not the count.
 */
package com.beltavex.archeryplus.discover.topic.fragment;

import android.content.Context;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.ThumerUserAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.discover.topic.PostDetailActivity;
import com.beltavex.archeryplus.entity.topic.ThumUserEntity;
import com.beltavex.archeryplus.entity.topic.UserBean;
import com.beltavex.archeryplus.presenter.impl.ThumUserPresenterImpl;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ThumUserLoadView;

import java.util.ArrayList;
import java.util.List;

public class ThumUserFragment extends BaseFragment implements ThumUserLoadView {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private ThumerUserAdapter userAdapter;
    private List<UserBean> userList = new ArrayList<>();
    /**
     * Nothing in this class changes this value, so it stays 0 and every success replaces the list
     * rather than appending to it.
     */
    private int pageStart;

    private String postId = "";
    /**
     * Set in onAttach and cleared in onDestroyView; it is null outside that window.
     */
    PostDetailActivity activity;

    public static ThumUserFragment getInstance(String postId) {
        ThumUserFragment fragment = new ThumUserFragment();
        Bundle bundle = new Bundle();
        bundle.putString("postId", postId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            postId = getArguments().getString("postId");
        }
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_thum_user;
    }

    @Override
    public void afterBindView() {
        // The adapter shares userList, so getThumUserSuccess edits that list in place instead of
        // replacing it.
        userAdapter = new ThumerUserAdapter(getContext(), userList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(userAdapter);

        ThumUserPresenterImpl thumUserPresenter = new ThumUserPresenterImpl(this);
        thumUserPresenter.getThumUser(postId, pageStart, 20);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast means the fragment can only attach to a PostDetailActivity; any other host
        // throws ClassCastException here.
        activity = (PostDetailActivity) context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        activity = null;
    }

    @Override
    public void showTips(String arg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getThumUserSuccess(ThumUserEntity thumUserEntity) {
        // Page 0 is a fresh load, so clearing first keeps a repeated load from showing a user
        // twice; any other page would be appended to what is already shown.
        if (pageStart == 0) {
            userList.clear();
        }
        // A null thumbup list adds nothing, but the adapter refresh and the count update below
        // still run.
        if (thumUserEntity.getThumbup() != null) {
            userList.addAll(thumUserEntity.getThumbup());
        }
        userAdapter.notifyDataSetChanged();

        if (activity != null) {
            activity.setThumCount(thumUserEntity.getCount());
        }

        Loger.e("点赞用户 " + thumUserEntity.getCount());
    }

    @Override
    public void getThumUserError(int errorCode) {

    }

    @Override
    public void showServerError(int errorCode) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void resetPage() {

    }
}
