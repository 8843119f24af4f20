/*
 * A non-cancelable progress dialog whose window wraps its content. The constructor inflates and
 * binds the layout. showProgress can then be called any number of times to switch the label under
 * the progress bar between visible text and hidden.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;

/**
 * Describe:进度条dialog
 */
public class LoadDialog extends Dialog {
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.progress)
    TextView progress;

    public LoadDialog(Context context) {
        super(context, R.style.shape_dialog);
        LayoutInflater vHome = LayoutInflater.from(context);
        View view = vHome.inflate(R.layout.dialog_load, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setCancelable(false);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.WRAP_CONTENT; // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    /**
     * Non-empty text is shown. Null or empty text hides the label, after storing 加载中... (loading)
     * in it, so the spinner appears alone. The null check skips all of this if the label was not
     * bound.
     */
    public void showProgress(String text) {
        if (progress != null) {
            if (!TextUtils.isEmpty(text)) {
                progress.setText(text);
                progress.setVisibility(View.VISIBLE);
            } else {
                progress.setText("加载中...");
                progress.setVisibility(View.GONE);
            }
        }
    }
}
