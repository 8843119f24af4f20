/*
 * Shows a non-cancelable notice at 70% of screen width; its only button displays a seconds count
 * set by the caller and closes the dialog.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * 比赛结束后等待对方的提示框：确认按钮上显示剩余秒数，点确认关闭。
 */
public class FinishGameDialog extends Dialog {

    @BindView(R.id.confirm)
    TextView confirm;

    public FinishGameDialog(Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_finish_game, null);
        setContentView(view);
        ButterKnife.bind(this);
        // The back key and outside touches do nothing, so the confirm button is the only way to
        // close the dialog from the UI.
        setCancelable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (0.7 * (ScreenInfo.getWidth(context)));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    /**
     * 剩余时间（秒）
     */
    public void setTime(long time) {
        // The text is replaced on each call; for example, setTime(15) shows 确定(15s).
        confirm.setText("确定(" + time + "s)");
    }

    @OnClick(R.id.confirm)
    public void onClick(View view) {
        dismiss();
    }
}
