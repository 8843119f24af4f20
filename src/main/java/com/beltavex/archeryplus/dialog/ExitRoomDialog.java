/*
 * Shows a two-button confirmation at 70% of screen width and passes the user's choice to an
 * OnConfirmListener after closing itself.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.listener.OnConfirmListener;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * 比赛中退出房间（认输）确认框：cancle 退出（认输），goon 继续比赛。
 */
public class ExitRoomDialog extends Dialog {

    private OnConfirmListener onConfirmListener;

    public ExitRoomDialog(Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_exit_room, null);
        setContentView(view);
        // Binds against the dialog window, so it must come after setContentView for the click ids
        // to be found.
        ButterKnife.bind(this);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = (int) (0.7 * (ScreenInfo.getWidth(context)));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    @OnClick({R.id.cancle, R.id.goon})
    public void onClick(View view) {
        // Both buttons dismiss first, so the listener always runs with the dialog closed; with no
        // listener set, the buttons only close the dialog.
        dismiss();
        switch (view.getId()) {
            case R.id.cancle:
                if (onConfirmListener != null) {
                    // The mapping is crossed by name: cancle reports onConfim, and goon reports
                    // onCancle.
                    onConfirmListener.onConfim();
                }
                break;
            case R.id.goon:
                if (onConfirmListener != null) {
                    onConfirmListener.onCancle();
                }
                break;
        }
    }
}
