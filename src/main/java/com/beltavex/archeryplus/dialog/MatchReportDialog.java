/*
 * A form for reporting a match, sized to 80% of the screen width (for example 864 px on a 1080 px
 * screen). Picking the cheat or negative radio option sets a fixed type and takes the content from
 * a string resource, clearing and disabling the text box. Picking other enables the box for free
 * text. Confirm checks for content and sends matchId, type and content to the presenter.
 * reportSuccess shows a toast and closes the dialog; showTips shows the presenter's message.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.presenter.ReportPresenter;
import com.beltavex.archeryplus.presenter.impl.ReportPresenterImpl;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.KeyboardUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.ReportView;

/**
 * Describe:赛事举报对话框
 */

public class MatchReportDialog extends Dialog implements ReportView {
    @BindView(R.id.cheat)
    RadioButton cheat;
    @BindView(R.id.negative)
    RadioButton negative;
    @BindView(R.id.radio_group)
    RadioGroup radioGroup;
    @BindView(R.id.other)
    TextView other;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.confirm)
    TextView confirm;

    private final ReportPresenter reportPresenter;
    /**
     * type starts as other, so if no option is picked, confirm uses whatever was typed in the box.
     * content stays null until an option is picked or confirm reads the box.
     */
    String type = "other";
    String content;
    private int matchId;

    public MatchReportDialog(Context context, int matchId) {
        super(context, R.style.shape_dialog);
        this.matchId = matchId;
        LayoutInflater vHome = LayoutInflater.from(context);
        View view = vHome.inflate(R.layout.dialog_match_report, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (ScreenInfo.getWidth(context) * 0.8); // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        reportPresenter = new ReportPresenterImpl(this);

        // Choosing cheat or negative clears the text box. Switching back to other therefore starts
        // with an empty box, and the content captured at that moment is empty.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.cheat:
                        type = "cheat";
                        content = getContext().getResources().getString(R.string.cheat_game);
                        etContent.setText("");
                        etContent.setEnabled(false);
                        // The box is disabled while a preset reason is selected, so the keyboard
                        // is hidden too rather than left open over a field that can no longer be
                        // edited.
                        KeyboardUtils.hideKeyboard(etContent);
                        break;
                    case R.id.negative:
                        etContent.setEnabled(false);
                        etContent.setText("");
                        KeyboardUtils.hideKeyboard(etContent);
                        type = "negative";
                        content = getContext().getResources().getString(R.string.nagative_game);
                        break;
                    case R.id.other:
                        type = "other";
                        content = etContent.getText().toString().trim();
                        etContent.setEnabled(true);
                        break;
                }
            }
        });
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }

    @OnClick({R.id.cancle, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.confirm:
                // For other, the box is read again here because text typed after the option was
                // chosen is not yet in content.
                if ("other".equals(type)) {
                    content = etContent.getText().toString().trim();
                }
                // isEmpty also catches a null content. In either case a prompt toast is shown, the
                // dialog stays open and nothing is sent.
                if (TextUtils.isEmpty(content)) {
                    ToasUtil.showCenterToast("请输入举报内容");
                    return;
                }
                // The dialog is not dismissed here; it closes only when reportSuccess is called,
                // so a failed report leaves the form open.
                reportPresenter.reportMatch(matchId, type, content);
                break;
        }
    }

    @Override
    public void reportSuccess() {
        ToasUtil.showCenterToast("举报成功");
        dismiss();
    }

    @Override
    public void showTips(String error) {
        ToasUtil.showCenterToast(error);
    }
}
