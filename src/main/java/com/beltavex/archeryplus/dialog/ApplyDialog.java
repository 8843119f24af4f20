/*
 * Three-button dialog inflated from dialog_apply and bound with ButterKnife. Its window width is
 * 70% of the screen and its height wraps the content. The text setters return the dialog so calls
 * can be chained before show(). A click on any of the three buttons first dismisses the dialog,
 * then calls the listener method matching the clicked view's id.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

public class ApplyDialog extends Dialog {
    @BindView(R.id.game)
    TextView game;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.apply)
    TextView apply;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;

    private OnApplyListener onApplyListener;

    public void setOnApplyListener(OnApplyListener onApplyListener) {
        this.onApplyListener = onApplyListener;
    }

    /**
     * @param context 上下文对象
     */
    public ApplyDialog(Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_apply, null);
        // Fills the annotated fields from the inflated view and attaches the click handlers. The
        // setters below rely on these fields being set.
        ButterKnife.bind(this, view);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Worked example: a screen width of 1080 px gives (int)(1080 × 0.7) = 756 px.
        lp.width = ((int) (ScreenInfo.getWidth(getContext()) * 0.7));
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }

    public ApplyDialog setTitle(String title) {
        // A null or empty title keeps whatever text the layout already shows.
        if (!TextUtils.isEmpty(title))
            this.title.setText(title);
        return this;
    }

    public ApplyDialog setCancleText(String text) {
        this.cancle.setText(text);
        return this;
    }

    /**
     * The confirm text goes to the game view, not the apply view.
     */
    public ApplyDialog setConfirmText(String text) {
        this.game.setText(text);
        return this;
    }

    @OnClick({R.id.game, R.id.cancle, R.id.apply})
    public void onClick(View view) {
        // Dismissing comes before the callback, so the dialog closes even when no listener is set.
        dismiss();
        if (onApplyListener != null) {
            // Only the three bound ids reach here. Each maps to exactly one listener method.
            switch (view.getId()) {
                case R.id.game:
                    onApplyListener.onGame();
                    break;
                case R.id.apply:
                    onApplyListener.onApply();
                    break;
                case R.id.cancle:
                    onApplyListener.onCancle();
                    break;
            }
        }
    }

    /**
     * Callbacks for the three buttons, called after the dialog has been dismissed.
     */
    public interface OnApplyListener {
        void onGame();

        void onCancle();

        void onApply();
    }

    public ApplyDialog setContent(String text) {
        this.content.setText(text);
        return this;
    }
}
