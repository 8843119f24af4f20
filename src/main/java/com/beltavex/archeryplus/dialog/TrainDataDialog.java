/*
 * Shows two checkboxes in a dialog sized to 70% of the screen width; Cancel only closes it,
 * Confirm closes it and passes both checked states to the OnPieListener when one is set.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * Settings of the ring chart of a training record: whether the red (7, 8) and the blue (5, 6)
 * rings get slices of their own. The choice goes to the listener on confirm and is kept for the
 * next opening.
 */
public class TrainDataDialog extends Dialog {

    private CheckBox cbRed;
    private CheckBox cbBlue;
    private OnPieListener onPieListener;

    public TrainDataDialog(Activity context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_train_data, null);
        setContentView(view);
        cbRed = view.findViewById(R.id.cb_red);
        cbBlue = view.findViewById(R.id.cb_blue);
        // Width goes on the window's own attributes after setContentView; e.g. a 1080 px wide
        // screen gives (int)(1080 * 0.7) = 756 px, the cast truncating any fraction.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenInfo.getWidth(context) * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        view.findViewById(R.id.cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before calling back, so the listener can open another dialog without
                // this one still showing; the checkbox states are read after dismiss and are
                // unaffected by it.
                dismiss();
                if (onPieListener != null) {
                    onPieListener.onShow(cbRed.isChecked(), cbBlue.isChecked());
                }
            }
        });
    }

    public void setOnPieListener(OnPieListener onPieListener) {
        this.onPieListener = onPieListener;
    }

    public interface OnPieListener {
        void onShow(boolean red, boolean blue);
    }
}
