/*
 * Shows a one-button message dialog. The constructor inflates the layout, binds the views through
 * ButterKnife and sizes the window from the screen. Callers then chain setTitle and setContent
 * before calling show. Tapping confirm dismisses the dialog and then calls the listener given to
 * setOnConfirmListener, if one is set.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

public class SingleButtonDialog extends Dialog  {

    @BindView(R.id.title)
    TextView title;
    /**
     * Made visible only by setTitle with non-empty text, and no code here hides it again.
     */
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.confirm)
    TextView confirm;


    /**
     * May stay null, in which case confirm only dismisses the dialog.
     */
    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public SingleButtonDialog(@androidx.annotation.NonNull Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_single_button, null);
        setContentView(view);
        // Must come after setContentView and before any use of the bound fields, which stay null
        // until this call fills them.
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int width = ScreenInfo.getWidth(getContext());
        // Landscape screens get 35% of the width and portrait screens 70%: a 1920x1080 screen
        // gives 672 px, and 1080x1920 gives 756 px.
        if (width > ScreenInfo.getHeight(getContext())) {
            lp.width = (int) (width * 0.35f);
        }else {
            lp.width = (int) (width * 0.7f);
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public SingleButtonDialog setContent(String message) {
        content.setText(message);
        return this;
    }


    /**
     * Null or empty text leaves the title row as it was, so the dialog can show the content alone.
     */
    public SingleButtonDialog setTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            title.setText(text);
            titleLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @OnClick(R.id.confirm)
    public void onClick() {
        // Dismissal comes first and happens even when no listener is set.
        dismiss();
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
