/*
 * Builds the teaching home page once its view is bound. It creates two presenters, asks one for
 * banners and the other for a first batch of courses, and fills a two-column grid from the course
 * reply. Tapping a course opens the course detail route with that course. The banner reply only
 * sets a count that getBannerCount exposes. Errors and an empty course list put text in the status
 * view, and both presenters' requests are cancelled on destroy.
 */
package com.beltavex.archeryplus.ui.edu;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.home.HomeEduAdapter;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.entity.edu.Edu;
import com.beltavex.archeryplus.entity.edu.EduBannerEntity;
import com.beltavex.archeryplus.entity.edu.EduEntity;
import com.beltavex.archeryplus.entity.edu.Teaching;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.impl.EduBannerPresentImpl;
import com.beltavex.archeryplus.presenter.impl.EduPresentImpl;
import com.beltavex.archeryplus.view.EduBannerLoadView;
import com.beltavex.archeryplus.view.EduLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * 教学首页：教学横幅数 + 课程列表，点课程进入课程详情
 */
public class EduHomeFragment extends BaseFragment implements EduLoadView, EduBannerLoadView {

    /**
     * Backing list shared by reference with the adapter. It must be changed in place and followed
     * by notifyDataSetChanged.
     */
    private final List<Teaching> eduList = new ArrayList<>();
    private HomeEduAdapter adapter;
    private EduPresentImpl eduPresent;
    private EduBannerPresentImpl bannerPresent;
    private TextView status;
    /**
     * Number of banners in the last banner reply. It is 0 until a reply arrives, or after a banner
     * error.
     */
    private int bannerCount;

    @Override
    public int getLayout() {
        return R.layout.fragment_edu_home_community;
    }

    @Override
    public void afterBindView() {
        status = mView.findViewById(R.id.status);
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        adapter = new HomeEduAdapter(getContext(), eduList);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The position indexes eduList, the list the adapter shows, so the tapped course
                // is the one passed. It goes as a Serializable extra under the key "course".
                ARouter.getInstance().build("/edu/course/detail")
                        .withSerializable("course", eduList.get(position))
                        .navigation(getContext());
            }
        });
        recyclerView.setAdapter(adapter);
        // The presenters are created only after the status view and adapter exist, because their
        // callbacks write to both.
        eduPresent = new EduPresentImpl(this);
        bannerPresent = new EduBannerPresentImpl(this);
        bannerPresent.getBanner();
        eduPresent.getEdu(0, 0, 20);
    }

    public int getBannerCount() {
        return bannerCount;
    }

    @Override
    public void getEduListSuccess(EduEntity entity) {
        // Hides any earlier error text first. The text comes back below only when the reply holds
        // no course.
        status.setVisibility(View.GONE);
        eduList.clear();
        if (entity.getTeachings() != null) {
            // A null teachings list is treated as empty. Each Edu is stored as a Teaching, the
            // element type of the list.
            for (Edu edu : entity.getTeachings()) {
                eduList.add(edu);
            }
        }
        if (eduList.isEmpty()) {
            status.setText("暂无课程");
            status.setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getEduBannerSuccess(EduBannerEntity entity) {
        bannerCount = entity.getBanners() == null ? 0 : entity.getBanners().size();
    }

    @Override
    public void getEduBannerError(int code, String msg) {
        bannerCount = 0;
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
        // Both presenters are created together in afterBindView, so checking one covers both. It
        // is null only if the view was never bound.
        if (eduPresent != null) {
            eduPresent.cancleAll();
            bannerPresent.cancleAll();
        }
        super.onDestroy();
    }
}
