/*
 * Lets the user write a report about a post, news item or article and send it through
 * ReportPresenter. go starts the screen for a result with the target id and type, and afterCreate
 * reads both back. The report button checks the text and picks the presenter call by type.
 * reportSuccess hands RESULT_OK back to the caller before closing the screen.
 */
package com.beltavex.archeryplus.ui.topic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.presenter.ReportPresenter;
import com.beltavex.archeryplus.presenter.impl.ReportPresenterImpl;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ReportView;

public class ReportActivity extends BaseActivity implements ReportView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.report)
    TextView report;
    @BindView(R.id.et_report)
    EditText etReport;
    private ReportPresenter reportPresenter;
    private String postId;
    private int type;

    /**
     * @param context
     * @param postId  :举报对象ID
     * @param type    0:帖子 1.新闻 2.文章
     */
    public static  void go(Activity context, String postId, int type) {
        Intent intent = new Intent(context, ReportActivity.class);
        intent.putExtra("postId", postId);
        intent.putExtra("type", type);
        // Request code 101 is what the caller's onActivityResult receives, along with the
        // report=true extra set in reportSuccess.
        context.startActivityForResult(intent, 101);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        reportPresenter = new ReportPresenterImpl(this);
        postId = getIntent().getStringExtra("postId");
        // A missing type extra defaults to 0, so the screen then reports a post.
        type = getIntent().getIntExtra("type", 0);
        Loger.e("举报类型2  " + type);
    }

    @OnClick({R.id.back, R.id.report})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.report:
                // The text is trimmed first, so input made only of spaces counts as empty and
                // shows a tip instead of calling the presenter.
                String content = etReport.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showTips("举报内容不能为空");
                    return;
                }
                // Only types 0, 1 and 2 send anything; any other value makes the tap do nothing.
                switch (type) {
                    case 0:
                        // The second argument is passed empty for all three kinds.
                        reportPresenter.reportPost(postId, "", content);
                        break;
                    case 1:
                        reportPresenter.reportNews(postId, "", content);
                        break;
                    case 2:
                        reportPresenter.reportArtical(postId, "", content);
                        break;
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

    @Override
    public void reportSuccess() {
        Loger.e("举报成功");
        Intent intent = new Intent();
        intent.putExtra("report", true);
        // setResult runs before removeStack, so the result is already set if that call finishes
        // this activity; the toast comes afterwards through showTips.
        this.setResult(RESULT_OK, intent);
        removeStack(this);
        showTips("举报成功");
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }
}
