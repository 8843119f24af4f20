/*
 * A dialog that closes a finished battle room and cannot be cancelled. Tapping close or the
 * Timer's onFinish each dismiss it and then notify the OnCloseListener. While the Timer runs,
 * onTick rewrites the message using the name passed to the constructor and the remaining count.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.listener.OnCloseListener;
import com.beltavex.archeryplus.widget.Timer;

public class CloseDialog extends Dialog implements Timer.OnFinishListener {
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.close)
    TextView close;
    private OnCloseListener onCloseListener;

    public void setOnCloseListener(OnCloseListener onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    private String name;

    public CloseDialog(Context context, String name) {
        super(context, R.style.shape_dialog);
        this.name = name;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_close, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        // Back press and outside touches cannot dismiss it; only close and onFinish can.
        setCancelable(false);
        // This text stays until the first onTick replaces it.
        content.setText("对战已结束,是否关闭房间");
    }

    @Override
    public void onFinish() {
        dismiss();
        // dismiss runs before the callback, and with no listener the dialog simply closes.
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // millisUntilFinished is shown as passed, followed by S: a name of A with 5 gives
        // A已认输,窗口将在5S后关闭.
        content.setText(name + "已认输,窗口将在" + millisUntilFinished + "S后关闭");
    }

    @OnClick(R.id.close)
    public void onClick() {
        dismiss();
        if (onCloseListener != null) {
            onCloseListener.onClose();
        }
    }
}
