/*
 * A non-cancelable dialog that asks for a password and reports the result through
 * OnConfirmListener. The constructor inflates and binds the layout, then sizes the window to 70%
 * of the screen width and to the height of its content. Cancel dismisses and then calls cancle.
 * Confirm checks that the field is not empty and passes its text to onConfirm without dismissing,
 * so the listener decides when to close the dialog.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ToasUtil;

public class InputPasswordDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.line)
    TextView line;
    @BindView(R.id.confirm)
    TextView confirm;

    /**
     * This listener is optional: without one, cancel still dismisses and confirm only checks for
     * empty input.
     */
    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public InputPasswordDialog(Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input_password, null);
        setContentView(view);
        // Back presses and outside taps cannot close the dialog, so the cancel and confirm views
        // are the only ways out.
        setCancelable(false);
        ButterKnife.bind(this, view);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // On a screen 1080 pixels wide the window is (int)(1080 * 0.7) = 756 pixels wide.
        lp.width = (int) (ScreenInfo.getWidth(getContext()) * 0.7);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.cancle, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.cancle();
                }
                break;
            case R.id.confirm:
                // An empty field shows a centered toast and leaves the dialog open with no
                // callback.
                if (TextUtils.isEmpty(etPassword.getText())) {
                    ToasUtil.showCenterToast("请输入位房间密码");
                } else if (onConfirmListener != null) {
                    onConfirmListener.onConfirm(etPassword.getText().toString());
                }
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm(String password);

        void cancle();
    }
}
