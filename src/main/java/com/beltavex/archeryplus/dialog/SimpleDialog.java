/*
 * Provides a general message dialog with an optional title, a content text, and cancel and confirm
 * buttons, sized to 70% of the screen width. It can be configured directly through its chained
 * setters or assembled by Builder, which also hides the cancel button when no cancel text is
 * given. Either button dismisses the dialog and then notifies whichever listeners are set.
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

public class SimpleDialog extends Dialog {
    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public SimpleDialog(Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 70% of the screen width cast down to an int, so a 1080 px screen gives a
        // 756 px dialog.
        int width = (int) (ScreenInfo.getWidth(getContext()) * 0.7);
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    /**
     * Same set-up as the one-argument constructor, plus setCancelable, which decides whether the
     * back key can close the dialog.
     */
    public SimpleDialog(Context context, boolean cancelable) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        int width = (int) (ScreenInfo.getWidth(getContext()) * 0.7);
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        setCancelable(cancelable);
    }

    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.confirm)
    TextView tvConfirm;
    @BindView(R.id.cancle)
    TextView tvCancle;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;

    /**
     * An empty or null title hides the whole title row, and a non-empty one shows it again, so a
     * later call can switch it either way.
     */
    public SimpleDialog setTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
            titleLayout.setVisibility(View.VISIBLE);
        } else
            titleLayout.setVisibility(View.GONE);

        return this;
    }

    /**
     * Empty text is ignored, leaving the label from the layout or from an earlier call; the same
     * holds for the confirm and content setters below.
     */
    public SimpleDialog setCancleText(String cancle) {
        if (!TextUtils.isEmpty(cancle)) {
            tvCancle.setText(cancle);
        }
        return this;
    }

    public SimpleDialog setConfirmText(String confirm) {
        if (!TextUtils.isEmpty(confirm)) {
            tvConfirm.setText(confirm);
        }
        return this;
    }

    public SimpleDialog setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        return this;
    }

    /**
     * The dialog is dismissed before any callback, so listeners run with it already closed.
     * Confirm notifies onConfirmListener and then onClickListener, so when both are set a confirm
     * tap reaches two handlers, while cancel reaches only onClickListener.
     */
    @OnClick({R.id.cancle, R.id.confirm})
    public void onClick(View view) {
        dismiss();
        switch (view.getId()) {
            case R.id.cancle:
                if (onClickListener != null)
                    onClickListener.onCancle();
                break;
            case R.id.confirm:
                if (onConfirmListener != null)
                    onConfirmListener.onConfirm();
                if (onClickListener != null)
                    onClickListener.onConfirm();
                break;
        }
    }

    private OnConfirmListener onConfirmListener;
    private OnClickListener onClickListener;
    private String title;
    private String content;
    private String cancle;
    private String confirm;

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Because this extends OnConfirmListener, one object passed to setOnClickListener receives
     * both confirm and cancel taps.
     */
    public interface OnClickListener extends OnConfirmListener {
        void onCancle();
    }

    /**
     * Builder only collects values, and nothing touches views until build(). build() always uses
     * the one-argument constructor, so the dialog keeps Dialog's default of being cancelable.
     */
    public static class Builder {
        private Context context;
        private String title;
        private String content;
        private String concleText;
        private String confirmText;
        private OnConfirmListener onConfirmListener;
        private OnClickListener onClickListener;

        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        public Builder(Context context) {

            this.context = context;
        }

        public String getTitle() {
            return title;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public String getContent() {
            return content;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public String getConcleText() {
            return concleText;
        }

        public Builder setConcleText(String concleText) {
            this.concleText = concleText;
            return this;
        }

        public String getConfirmText() {
            return confirmText;
        }

        public Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public OnConfirmListener getOnConfirmListener() {
            return onConfirmListener;
        }

        public Builder setOnConfirmListener(OnConfirmListener onConfirmListener) {
            this.onConfirmListener = onConfirmListener;
            return this;
        }

        /**
         * With no cancel text the cancel button is hidden, and with text it is shown and labelled.
         * Title, content and confirm text follow the empty-string rules of the dialog's setters.
         */
        public SimpleDialog build() {
            SimpleDialog dialog = new SimpleDialog(context);
            dialog.setTitle(title);
            dialog.setContent(content);
            if (dialog.tvCancle != null) {
                if (TextUtils.isEmpty(concleText)) {
                    dialog.tvCancle.setVisibility(View.GONE);
                } else {
                    dialog.tvCancle.setVisibility(View.VISIBLE);
                    dialog.setCancleText(concleText);
                }
            }
            // Both listeners are passed through, so any listener set on the builder receives
            // confirm taps as described in onClick.
            dialog.setOnConfirmListener(onConfirmListener);
            dialog.setConfirmText(confirmText);
            dialog.setOnClickListener(onClickListener);
            return dialog;
        }
    }
}
