/*
 * Shows one course and lets a logged-in user collect or uncollect it, buy it and rate it.
 * afterCreate derives courseId from the "course" extra, wires the buttons, builds three presenters
 * and loads the detail; without an id it toasts and closes. Each button does nothing until detail
 * has loaded, then checks login. Each presenter answers through its own view callbacks, which
 * update detail before show redraws the labels from it.
 */
package com.beltavex.archeryplus.ui.edu;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.ElevateCourseWindow;
import com.beltavex.archeryplus.entity.edu.CourseDetail;
import com.beltavex.archeryplus.entity.edu.Edu;
import com.beltavex.archeryplus.entity.edu.Teaching;
import com.beltavex.archeryplus.presenter.CollectPresenter;
import com.beltavex.archeryplus.presenter.impl.BuyCoursePresentImpl;
import com.beltavex.archeryplus.presenter.impl.CollectPostPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.CourseDetailPresentImpl;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BuyCourseView;
import com.beltavex.archeryplus.view.CollectView;
import com.beltavex.archeryplus.view.CourseDetailView;

/**
 * 课程详情（路由 /edu/course/detail，参数 "course"）：课程信息，收藏/取消收藏，购买，评价
 */
@Route(path = "/edu/course/detail")
public class CourseDetailActivity extends BaseActivity implements CourseDetailView, BuyCourseView, CollectView {

    /**
     * Set only in afterCreate and reused for every request: the detail load, buying, collecting
     * and the rating window.
     */
    private String courseId;
    /**
     * Null until the first detail reply. buySuccess and the collect callbacks dereference it,
     * which holds because their requests are sent only after it is set.
     */
    private CourseDetail detail;
    private TextView info;
    private TextView collect;
    private TextView buy;
    private CourseDetailPresentImpl detailPresent;
    private BuyCoursePresentImpl buyPresent;
    private CollectPresenter collectPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_course_detail_community;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        Teaching course = (Teaching) getIntent().getSerializableExtra("course");
        // An Edu with a non-empty id uses that id; any other non-null Teaching, or an Edu whose id
        // is empty, falls back to getTeachingId. A null extra leaves courseId null.
        if (course instanceof Edu && !TextUtils.isEmpty(((Edu) course).getId())) {
            courseId = ((Edu) course).getId();
        } else if (course != null) {
            courseId = course.getTeachingId();
        }
        info = findViewById(R.id.info);
        collect = findViewById(R.id.collect);
        buy = findViewById(R.id.buy);
        ((TextView) findViewById(R.id.title)).setText(course == null ? "" : course.getTitle());
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The collected flag from the last reply picks the request, so the button toggles.
                // A tap before the detail arrives, or by a user who is not logged in, sends
                // nothing.
                if (detail == null || !AppManager.checkLogin(CourseDetailActivity.this)) return;
                if (detail.isCollected()) {
                    collectPresenter.unCollectEdu(courseId);
                } else {
                    collectPresenter.collectEdu(courseId);
                }
            }
        });
        buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null || !AppManager.checkLogin(CourseDetailActivity.this)) return;
                if (detail.isBought()) {
                    ToasUtil.showCenterToast("已购买");
                    return;
                }
                buyPresent.buyCourse(courseId);
            }
        });
        findViewById(R.id.elevate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (detail == null || !AppManager.checkLogin(CourseDetailActivity.this)) return;
                // Rating is allowed only after buying; the check uses the local flag, which
                // buySuccess sets at once.
                if (!detail.isBought()) {
                    ToasUtil.showCenterToast("购买后才能评价");
                    return;
                }
                new ElevateCourseWindow(CourseDetailActivity.this, courseId)
                        .showAtLocation(v, Gravity.BOTTOM, 0, 0);
            }
        });
        detailPresent = new CourseDetailPresentImpl(this);
        buyPresent = new BuyCoursePresentImpl(this);
        collectPresenter = new CollectPostPresenterImpl(this);
        // The presenters are built before this check, so onDestroy can call cancleAll on all three
        // even when the screen closes right away.
        if (TextUtils.isEmpty(courseId)) {
            ToasUtil.showCenterToast("课程不存在");
            finish();
            return;
        }
        detailPresent.getCourseDetail(courseId);
    }

    private void show() {
        ((TextView) findViewById(R.id.title)).setText(detail.getTitle());
        // Builds the summary line: a price of 0 or less prints 免费 instead of a ¥ amount, and the
        // 钻石 part appears only when diamond is above 0. A free course that costs diamonds
        // therefore shows both 免费 and the diamond amount.
        info.setText(detail.getLearning() + "人已学习  评分 " + detail.getEvaluation()
                + (detail.getPrice() > 0 ? "  ¥" + detail.getPrice() : "  免费")
                + (detail.getDiamond() > 0 ? " + " + detail.getDiamond() + "钻石" : ""));
        collect.setText(detail.isCollected() ? "已收藏" : "收藏");
        buy.setText(detail.isBought() ? "已购买" : "购买");
    }

    @Override
    public void getCourseDetailSuccess(CourseDetail courseDetail) {
        detail = courseDetail;
        show();
    }

    @Override
    public void getCourseDetailError(int errorCode, String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void buySuccess() {
        // Setting the flag locally redraws the buy label and unlocks rating at once, without
        // waiting for the refetch below.
        detail.setBought(true);
        show();
        // the learner count comes from the server, which now counts me
        detailPresent.getCourseDetail(courseId);
        ToasUtil.showCenterToast("购买成功");
    }

    @Override
    public void buyError(int code, String msg) {
        ToasUtil.showCenterToast(TextUtils.isEmpty(msg) ? "购买失败" : msg);
    }

    @Override
    public void collectSuccess() {
        // Collect and uncollect success only flip the local flag and redraw; their error callbacks
        // leave the label unchanged.
        detail.setCollected(true);
        show();
    }

    @Override
    public void collectError(int errorCode) {
    }

    @Override
    public void unCollectSuccess() {
        detail.setCollected(false);
        show();
    }

    @Override
    public void unCollectError(int errorCode) {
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

    @Override
    protected void onDestroy() {
        detailPresent.cancleAll();
        buyPresent.cancleAll();
        collectPresenter.cancleAll();
        super.onDestroy();
    }
}
