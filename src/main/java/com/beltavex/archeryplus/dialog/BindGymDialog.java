/*
 * Inflates dialog_bind_gym, binds its confirm and cancle views with ButterKnife, and sizes the
 * window to 70 percent of the screen width ScreenInfo reports. Either button closes the dialog.
 * Confirm then calls the listener; cancle does nothing more.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Confirm dialog before binding (or unbinding) a gym; confirm calls the listener, both buttons close it.
 */
public class BindGymDialog extends Dialog {

    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.cancle)
    TextView cancle;

    private OnConfirmListener onConfirmListener;

    public BindGymDialog(Context context) {
        super(context, R.style.shape_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_bind_gym, null);
        // Binding has to come before any setConfirmText call, because confirm stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, v);
        setContentView(v);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenInfo.getWidth(getContext()) * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setConfirmText(String text) {
        confirm.setText(text);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Dismissing before dispatch means the listener runs with the dialog already closed.
     */
    @OnClick({R.id.confirm, R.id.cancle})
    public void onClick(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.confirm:
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                break;
            case R.id.cancle:
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
