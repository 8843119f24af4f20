/*
 * Lists the user's collected courses, opens a course detail route when a row is tapped, and
 * removes a course from the collection through unCollect. Two presenters report back through this
 * fragment's view callbacks. The collection loader refills eduList, which the adapter renders. The
 * collect presenter confirms an un-collect, and the remembered row is then dropped from eduList.
 * deletePosition links a request to its success callback, so only one removal is tracked at a
 * time.
 */
package com.beltavex.archeryplus.discover.topic;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.topic.EduCollectionAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.edu.Edu;
import com.beltavex.archeryplus.entity.edu.EduCollectionEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.CollectPresenter;
import com.beltavex.archeryplus.presenter.impl.CollectPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.EduCollectionPresentImpl;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.CollectView;
import com.beltavex.archeryplus.view.EduCollectionLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏 - 课程：收藏的教学课程列表，点开看课程详情，长按取消收藏
 */
public class CourseCollectionFragment extends BaseFragment implements EduCollectionLoadView, CollectView {

    /**
     * The list handed to the adapter; each change here is followed by notifyDataSetChanged.
     */
    private final List<Edu> eduList = new ArrayList<>();
    private EduCollectionAdapter adapter;
    private EduCollectionPresentImpl collectionPresent;
    private CollectPresenter collectPresenter;
    /**
     * -1 means no un-collect is pending; unCollect sets it and unCollectSuccess reads it and
     * resets it.
     */
    private int deletePosition = -1;

    @Override
    public int getLayout() {
        return R.layout.fragment_course_collection;
    }

    @Override
    public void afterBindView() {
        // Both presenters take this fragment as their view, so their results arrive in the
        // callbacks below.
        collectionPresent = new EduCollectionPresentImpl(this);
        collectPresenter = new CollectPostPresenterImpl(this);
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new EduCollectionAdapter(getContext(), eduList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Skips a position past the end of the list, for example a click delivered after
                // the list shrank.
                if (position < eduList.size()) {
                    ARouter.getInstance().build("/edu/course/detail")
                            .withSerializable("course", eduList.get(position))
                            .navigation(getContext());
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // The list loads once, when the view is bound; nothing in this class requests it again.
        collectionPresent.getCollection(0, 20);
    }

    /**
     * 取消收藏第 position 个课程
     */
    public void unCollect(int position) {
        // Stored before the request so the success callback knows which row to drop. A second call
        // before that callback overwrites it: unCollect(2) then unCollect(5) drops row 5 on the
        // first success and nothing on the second.
        deletePosition = position;
        // get throws IndexOutOfBoundsException for a position outside eduList.
        collectPresenter.unCollectEdu(eduList.get(position).getId());
    }

    @Override
    public void getEduCollectionSuccess(EduCollectionEntity entity) {
        // Replaces the whole list; a null collection leaves it empty.
        eduList.clear();
        if (entity.getCollections() != null) {
            eduList.addAll(entity.getCollections());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void unCollectSuccess() {
        // Range is re-checked because a reload may have replaced the list between request and
        // reply.
        if (deletePosition >= 0 && deletePosition < eduList.size()) {
            eduList.remove(deletePosition);
            adapter.notifyDataSetChanged();
        }
        // Reset so that a later success with no pending request removes nothing.
        deletePosition = -1;
    }

    @Override
    public void unCollectError(int errorCode) {
        ToasUtil.showCenterToast("取消收藏失败");
    }

    /**
     * Nothing in this fragment starts a collect request, so these two callbacks stay empty.
     */
    @Override
    public void collectSuccess() {
    }

    @Override
    public void collectError(int errorCode) {
    }

    @Override
    public void showServerError(int code) {
        ToasUtil.showCenterToast("系统异常，请重试");
    }

    @Override
    public void showNetError() {
        ToasUtil.showCenterToast("网络异常，请检查网络!");
    }

    @Override
    public void resetPage() {
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
