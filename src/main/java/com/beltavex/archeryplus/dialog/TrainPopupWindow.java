/*
 * Wrap-size popup with two entries; each entry dismisses the popup and then calls its own
 * callback, and the dismiss listener forwards every close, whether from an entry, an outside touch
 * or back, to the same listener's onDismiss.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.beltavex.archeryplus.R;

/**
 * Small menu of the training page: start a quick training or a professional one. Closing it in
 * any way reports onDismiss.
 */
public class TrainPopupWindow extends PopupWindow {

    private OnClickListener onClickListener;

    public TrainPopupWindow(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        // Being both focusable and outside-touchable, the popup closes on a touch outside it, and
        // that close reports only onDismiss.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_train, null);
        view.findViewById(R.id.go_quick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs the dismiss listener, so the listener hears onDismiss as well as
                // goQuick here and cannot treat onDismiss alone as a cancel.
                dismiss();
                if (onClickListener != null) {
                    onClickListener.goQuick();
                }
            }
        });
        view.findViewById(R.id.go_profession).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onClickListener != null) {
                    onClickListener.goProfession();
                }
            }
        });
        setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (onClickListener != null) {
                    onClickListener.onDismiss();
                }
            }
        });
        // All three callbacks read onClickListener at the moment they fire, so the listener can be
        // set any time after construction.
        setContentView(view);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface OnClickListener {
        void goQuick();

        void goProfession();

        void onDismiss();
    }
}
