/*
 * Inflates dialog_base, keeps its title, content and two button views, and sizes the window to 70
 * percent of the width ScreenInfo reports. Callers chain the setters, each of which returns the
 * dialog, and then show it. Confirm notifies both listener kinds in turn, OnConfirmListener first;
 * cancel notifies only OnDialogListener. Each button dismisses the dialog before any callback
 * runs.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * The app's confirm/cancel dialog (layout dialog_base), 70% of the screen wide. The title row
 * shows only when a title is set; both buttons close the dialog before the listeners run.
 */
public class BaseDialog extends Dialog {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvConfirm;
    private TextView tvCancle;
    private LinearLayout titleLayout;
    /**
     * Only the confirm button reaches this listener.
     */
    private OnConfirmListener onConfirmListener;
    private OnDialogListener onDialogListener;

    public BaseDialog(Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base, null);
        setContentView(view);
        tvTitle = view.findViewById(R.id.title);
        tvContent = view.findViewById(R.id.content);
        tvConfirm = view.findViewById(R.id.confirm);
        tvCancle = view.findViewById(R.id.cancle);
        titleLayout = view.findViewById(R.id.title_layout);
        // Window attributes are changed after setContentView. For example, a reported width of
        // 1080 gives a params.width of 756, and the height wraps the content.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenInfo.getWidth(context) * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means any listener that shows this or another dialog finds this
                // one already closed.
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                if (onDialogListener != null) {
                    onDialogListener.onConfirm();
                }
            }
        });
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onDialogListener != null) {
                    onDialogListener.onCancle();
                }
            }
        });
    }

    /**
     * An empty title hides the title row.
     */
    public BaseDialog setTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            tvTitle.setText(title);
            titleLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Unlike the button setters, this applies null or empty content as given, which leaves the
     * text blank.
     */
    public BaseDialog setContent(String content) {
        tvContent.setText(content);
        return this;
    }

    public BaseDialog setConfirmText(String text) {
        // An empty or null text keeps the layout's label instead of blanking the button.
        if (!TextUtils.isEmpty(text)) {
            tvConfirm.setText(text);
        }
        return this;
    }

    public BaseDialog setCancleText(String text) {
        // This follows the same rule as setConfirmText: empty input leaves the layout's cancel
        // label.
        if (!TextUtils.isEmpty(text)) {
            tvCancle.setText(text);
        }
        return this;
    }

    public BaseDialog setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
        return this;
    }

    /**
     * This can be set alongside an OnConfirmListener; on confirm both are called, this one second.
     */
    public BaseDialog setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
        return this;
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Told about both buttons.
     */
    public interface OnDialogListener {
        void onCancle();

        void onConfirm();
    }
}
