/*
 * Shows the replies to one post as a vertical list. getInstance stores the post id in the
 * arguments bundle, and onCreate reads it back. afterBindView builds the adapter over replyList
 * and asks the presenter for replies with a size of 20. getReplyListSuccess refills that same list
 * object and notifies the adapter, so the adapter must already exist when a result arrives. The
 * tip, dialog and error callbacks have empty bodies, so a failed load leaves the list as it was.
 */
package com.beltavex.archeryplus.discover.topic.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.ReplyAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.topic.PostReply;
import com.beltavex.archeryplus.entity.topic.ReplyPostEntity;
import com.beltavex.archeryplus.presenter.ReplyListPresenter;
import com.beltavex.archeryplus.presenter.impl.ReplyListPresenterImpl;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ReplyListView;

import java.util.ArrayList;
import java.util.List;

public class ReplyFragment extends BaseFragment implements ReplyListView {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * The adapter is built over this exact list object, so changes must be made in place;
     * assigning a new list here would leave the adapter showing the old one.
     */
    private List<PostReply> replyList = new ArrayList<>();
    private ReplyAdapter replyAdapter;

    private ReplyListPresenter replyListPresenter;

    /**
     * Stays empty when the fragment has no arguments; if the bundle lacks the key, getString
     * returns null and that null is what the presenter receives.
     */
    private String postId = "";

    public static ReplyFragment getInstance(String postId) {
        ReplyFragment fragment = new ReplyFragment();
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
        return R.layout.fragment_reply;
    }

    @Override
    public void afterBindView() {
        // The layout manager must be set before the adapter for the RecyclerView to lay out any
        // rows.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        replyAdapter = new ReplyAdapter(getContext(), replyList);
        recyclerView.setAdapter(replyAdapter);

        replyListPresenter = new ReplyListPresenterImpl(this);
        // The request passes an empty second argument and a size of 20, and nothing in this class
        // asks for a further page.
        replyListPresenter.getReplyList(postId, "", 20);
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

    /**
     * Each success clears the list before adding, so a repeated load shows each reply once.
     */
    @Override
    public void getReplyListSuccess(ReplyPostEntity replyPostEntity) {
        Loger.e("回复" + JSON.toJSONString(replyPostEntity));
        replyList.clear();
        replyList.addAll(replyPostEntity.getReplies());
        replyAdapter.notifyDataSetChanged();
    }

    @Override
    public void geReplyListError(int errorCode) {

    }
}
