/*
 * Popup where the user gives a course a star score and a written review, then submits it through
 * ElevateCoursePresentImpl. The star indicator updates a hint text and color as the selection
 * changes, and a text watcher enables submit only while the text box has text. Submit checks the
 * trimmed text and the star count before calling the presenter. The presenter reports back through
 * the ElevateCourseLoadView methods, and on success this window builds a CourseElevation from the
 * submitted values and the cached user, passes it to the listener, shows a toast and dismisses.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.edu.CourseElevation;
import com.beltavex.archeryplus.entity.topic.IdBean;
import com.beltavex.archeryplus.entity.topic.UserBean;
import com.beltavex.archeryplus.presenter.ElevateCoursePresent;
import com.beltavex.archeryplus.presenter.impl.ElevateCoursePresentImpl;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ElevateCourseLoadView;
import com.beltavex.archeryplus.widget.IndicatorStar;

/**
 * 课程评价弹窗
 */

public class ElevateCourseWindow extends BasePopupWindow implements ElevateCourseLoadView {


    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.indicator)
    IndicatorStar indicator;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.et_elevate)
    EditText etElevate;
    @BindView(R.id.submmit)
    TextView submmit;
    private String courseId;
    /**
     * Built in the constructor with this window as its view, so presenter results come back to
     * elevateSuccess, elevateError and showTips.
     */
    private final ElevateCoursePresent elevateCoursePresent;
    private OnElevateListener onElevateListener;

    public ElevateCourseWindow(Context context, String courseId) {
        super(context);
        this.courseId = courseId;
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_elevate_course, null);
        // Binding searches the inflated view itself, so it can run before setContentView.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置窗体可获取焦点
        setFocusable(true);
        //设置窗体可响应触摸
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        elevateCoursePresent = new ElevateCoursePresentImpl(this);
        etElevate.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Enablement uses the untrimmed text, so whitespace alone enables the button;
                // onViewClicked trims it and rejects that case with a toast.
                if (TextUtils.isEmpty(s.toString())) {
                    submmit.setEnabled(false);
                } else {
                    submmit.setEnabled(true);
                }
            }
        });
        // Position 0 shows the neutral prompt in the black_9 color; positions 1 to 5 show
        // increasingly positive hints in orange_light. A position outside 0 to 5 keeps the
        // previous text but still gets the orange color.
        indicator.setOnStarSeekListener((position) -> {
            switch (position) {
                case 0:
                    tips.setText("您的宝贵评价，对我们非常重要哦~");
                    break;
                case 1:
                    tips.setText("非常不满意，我要吐槽");
                    break;
                case 2:
                    tips.setText("不满意，我要吐槽");
                    break;
                case 3:
                    tips.setText("中评，课程一般");
                    break;
                case 4:
                    tips.setText("还不错，推荐");
                    break;
                case 5:
                    tips.setText("推荐，课程非常棒");
                    break;
            }
            if (position == 0) {
                tips.setTextColor(ContextCompat.getColor(context, R.color.black_9));
            } else {
                tips.setTextColor(ContextCompat.getColor(context, R.color.orange_light));
            }
        });
    }

    @OnClick({R.id.close, R.id.submmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.submmit:
                // Trimmed here, so a whitespace-only review is rejected even though the button was
                // enabled.
                String content = etElevate.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToasUtil.showCenterToast("请输入评价");
                    return;
                }
                // A count of zero is rejected; otherwise the same count is sent to the presenter
                // as the score.
                if (indicator.getCount() == 0) {
                    ToasUtil.showCenterToast("请选择评价分数");
                    return;
                }
                // filterClick comes from BasePopupWindow, and the request is sent only when it
                // returns true.
                if (filterClick()) {
                    elevateCoursePresent.elevate(courseId, content, indicator.getCount());
                }
                break;
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    public void setOnElevateListener(OnElevateListener onElevateListener) {
        this.onElevateListener = onElevateListener;
    }

    @Override
    public void elevateSuccess(String content, int score, IdBean bean) {
        // The id comes from the server response; content and score are the values the presenter
        // passes back, and the timestamp is the local clock at success.
        CourseElevation courseElevation = new CourseElevation();
        courseElevation.setId(bean.getId());
        courseElevation.setContent(content);
        courseElevation.setScore(score);
        UserBean userBean = new UserBean();
        // Avatar, id and name are read from DemoCache's stored homepage, so a user must be cached
        // before a submit can succeed.
        userBean.setAvatar(DemoCache.getUserHomepage().getUserInfo().getAvatar());
        userBean.setUserId(DemoCache.getUserHomepage().getUserInfo().getUserId());
        userBean.setUsername(DemoCache.getUserHomepage().getUserInfo().getUsername());
        courseElevation.setEvaluated(true);
        courseElevation.setTimestamp(System.currentTimeMillis());
        courseElevation.setUserInfo(userBean);
        // The listener is optional; the toast and dismiss happen either way.
        if (onElevateListener != null) {
            onElevateListener.onElevate(courseElevation);
        }
        showTips("评价成功!");
        dismiss();
    }

    @Override
    public void elevateError(int code, String tips) {

    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    /**
     * Receives the locally built review, marked as evaluated, after a successful submit.
     */
    public interface OnElevateListener {


        void onElevate(CourseElevation courseElevation);
    }
}
