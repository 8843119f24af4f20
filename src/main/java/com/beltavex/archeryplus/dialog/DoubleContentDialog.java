/*
 * Message dialog with a title, body text and two buttons or one. It is set up through its chaining
 * setters or through the nested Builder, which copies its stored values onto a new dialog in a
 * fixed order. Text setters skip null or empty values and keep the layout's default text. A click
 * on either button first dismisses the dialog and then notifies the listeners: confirm reaches
 * both OnConfirmListener and OnClickListener when both are set, while cancel reaches only
 * OnClickListener. The window is 75 percent of the screen width.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

public class DoubleContentDialog extends Dialog {
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.content)
    TextView tvContent;
    @BindView(R.id.cancle)
    TextView tvCancle;
    @BindView(R.id.confirm)
    TextView tvConfirm;
    @BindView(R.id.line)
    TextView tvLine;
    @BindView(R.id.bg)
    LinearLayout background;
    private String title;
    private String content;
    private String cancle;
    private String confirm;
    /**
     * Records the last mode passed to setSingleButton; the views hold the visible state.
     */
    private boolean singleButton;
    /**
     * Stays 0 until setStyle runs; only 1 and 2 change the look.
     */
    private int style;

    private OnConfirmListener onConfirmListener;
    private OnClickListener onClickListener;
    @BindView(R.id.line_big)
    TextView bigLine;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Because it extends OnConfirmListener, one object receives both confirm and cancel, and
     * setting it alone is enough to hear both buttons.
     */
    public interface OnClickListener extends OnConfirmListener{
         void onCancle();
    }
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }
    public interface OnConfirmListener{
        void onConfirm();
    }

    public DoubleContentDialog(Context context) {
        super(context, R.style.shape_dialog);
        initDialog(context);
    }

    /**
     * Used by the Builder; single-button mode is applied after initDialog so the bound views
     * exist.
     */
    private DoubleContentDialog(Context context, boolean singleButton) {
        super(context, R.style.shape_dialog);
        initDialog(context);
        setSingleButton(singleButton);
    }

    private void initDialog(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_double_content, null);
        // Views are bound before any setter runs, and every setter below uses these fields.
        ButterKnife.bind(this,view);
        setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1080-pixel-wide screen gives an 810-pixel window.
        params.width= (int) (ScreenInfo.getWidth(getContext())*.75);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public DoubleContentDialog setTitle(String title) {
        // TextUtils.isEmpty treats null and "" alike, so either keeps the current title; the
        // Builder relies on this to forward unset values without checks.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        return this;
    }
    /**
     * Gives callers the title view for styled text, as the Builder does for a spannable title.
     */
    public TextView getTvTitle(){
        return tvTitle;
    }
    public DoubleContentDialog setCancleText(String cancleText) {
        if (!TextUtils.isEmpty(cancleText)) {
            tvCancle.setText(cancleText);
        }
        return this;
    }

    public DoubleContentDialog setSingleButton(boolean singleButton) {
        this.singleButton = singleButton;
        // Hiding the cancel button also hides the divider between the two buttons.
        if (singleButton) {
            tvCancle.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
        } else {
            tvCancle.setVisibility(View.VISIBLE);
            tvLine.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * 1 白色8圆角
     * 2 白色8圆角,只有确定
     */
    public void setStyle(int style) {
        this.style = style;
        // Style 1 only recolors the background and dividers. Style 2 does the same, then forces
        // single-button mode, hides the body and sets the title height to 80 dp in pixels. Other
        // values change nothing.
        if (style == 1) {
            background.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.solid_white8));
            tvLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_live_line));
            bigLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_live_line));
        } else if (style == 2) {
            background.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.solid_white8));
            tvLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_live_line));
            bigLine.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.gray_live_line));
            // This runs after the Builder's own single-button setting, so style 2 overrides a
            // Builder that asked for two buttons.
            setSingleButton(true);
            tvContent.setVisibility(View.GONE);
            ViewGroup.LayoutParams params = tvTitle.getLayoutParams();
            params.height = ScreenInfo.dip2px(getContext(),80);
            tvTitle.setLayoutParams(params);
        }
    }

    public int getStyle() {
        return style;
    }

    public DoubleContentDialog setConfirmText(String confirmText) {
        if (!TextUtils.isEmpty(confirmText)) {
            tvConfirm.setText(confirmText);
        }
        return this;
    }

    public DoubleContentDialog setContent(String content) {
        if (!TextUtils.isEmpty(content)) {
            tvContent.setText(content);
        }
        return this;
    }

    public static class Builder {
        private Context context;
        private String title;
        private String content;
        /**
         * Cancel-button text, passed to setCancleText in build.
         */
        private String concleText;
        private String confirmText;
        private boolean singleButton;
        private OnConfirmListener onConfirmListener;
        private OnClickListener onClickListener;

        public Builder setOnClickListener(OnClickListener onClickListener) {
            this.onClickListener = onClickListener;
            return this;
        }

        /**
         * Applied in build after the single-button mode and texts, so what it changes takes
         * precedence.
         */
        private int style;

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

        public boolean isSingleButton() {
            return singleButton;
        }

        public Builder setSingleButton(boolean singleButton) {
            this.singleButton = singleButton;
            return this;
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

        public int getStyle() {
            return style;
        }

        public Builder setStyle(int style) {
            this.style = style;
            return this;
        }
        /**
         * When set, this replaces the plain title after the style is applied.
         */
        private SpannableStringBuilder stringBuilder;
        public Builder setSpannaleTitle(SpannableStringBuilder stringBuilder){
            this.stringBuilder = stringBuilder;
            return this;
        }

        public DoubleContentDialog build() {
            // The single-button flag goes through the private constructor. Title, content and
            // button texts follow and are skipped when empty, then the listeners, then the style,
            // then the spannable title.
            DoubleContentDialog dialog = new DoubleContentDialog(context, singleButton);
            dialog.setTitle(title);
            dialog.setContent(content);
            dialog.setCancleText(concleText);
            dialog.setOnConfirmListener(onConfirmListener);
            dialog.setConfirmText(confirmText);
            dialog.setOnClickListener(onClickListener);
            dialog.setStyle(style);
            if(stringBuilder!=null){
                dialog.getTvTitle().setText(stringBuilder);
            }
            return dialog;
        }
    }

    @OnClick({R.id.confirm, R.id.cancle})
    public void onClick(View view) {
        // The dialog closes for both buttons before any callback runs, even when no listener is
        // set.
        dismiss();
        switch (view.getId()) {
            case R.id.confirm:
                // Each listener that is set gets onConfirm, OnConfirmListener first; if the same
                // object is set as both, it is called twice.
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
                if (onClickListener != null) {
                    onClickListener.onConfirm();
                }
                break;
            case R.id.cancle:
                if (onClickListener != null) {
                    onClickListener.onCancle();
                }
                break;
        }
    }
}
