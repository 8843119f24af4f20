/*
 * A feedback screen: the commit button trims the typed text, shows a toast when nothing is left,
 * and otherwise hands the text to the feedback presenter under a fixed title. The presenter
 * answers through feedbackSuccess, which thanks the user and closes the screen, or feedbackError,
 * which only shows a toast.
 */
package com.beltavex.archeryplus.ui.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.presenter.FeedbackPresenter;
import com.beltavex.archeryplus.presenter.impl.FeedbackPresenterImpl;
import com.beltavex.archeryplus.view.FeedbackLoadView;

/**
 * 意见反馈: the text (required) goes to the server.
 */
public class ComplainActivity extends BaseActivity implements FeedbackLoadView {

    private EditText content;
    private FeedbackPresenter feedbackPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_complain;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("意见反馈");
        content = (EditText) findViewById(R.id.content);
        feedbackPresenter = new FeedbackPresenterImpl(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeStack(ComplainActivity.this);
            }
        });
        findViewById(R.id.commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming first means input made only of spaces or newlines counts as empty and
                // is rejected below, and the trimmed form is what gets sent.
                String text = content.getText().toString().trim();
                if (TextUtils.isEmpty(text)) {
                    showToast("请输入反馈内容");
                    return;
                }
                feedbackPresenter.feedback("意见反馈", text);
            }
        });
    }

    @Override
    public void feedbackSuccess() {
        showToast("感谢您的反馈");
        // The screen closes only after a success; after feedbackError it stays open with the typed
        // text kept, so the user can send again.
        removeStack(this);
    }

    @Override
    public void feedbackError(int code) {
        showToast("提交失败");
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
