/*
 * Shows a download prompt with a title, content text, confirm and cancel buttons and a progress
 * bar, sized to a share of the screen width. Callers set texts through chained setters and
 * register OnConfirmListener and/or OnDialogListener. The first confirm press that passes the
 * network check sets the download flag, changes the button text and notifies both listeners; later
 * presses only set the text again. Cancel dismisses and then notifies. Outside code pushes
 * progress through updateProgress while the download runs.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.netstate.NetWorkUtil;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ToasUtil;

public class DownloadDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    /**
     * Handles both buttons; it is set separately from onConfirmListener, and both are called if
     * both are set.
     */
    private OnDialogListener onDialogListener;
    private OnConfirmListener onConfirmListener;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    /**
     * Set true by the first confirm press that passes the network check and never reset here, so
     * the confirm callbacks fire at most once per dialog instance.
     */
    boolean download;

    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public void setOnDialogListener(OnDialogListener onDialogListener) {
        this.onDialogListener = onDialogListener;
    }

    public DownloadDialog(Context context) {
        super(context, R.style.shape_dialog);
        View inflate = LayoutInflater.from(context).inflate(R.layout.dialog_base_download, null);
        // Binding searches the inflated view directly, so it works even though setContentView
        // comes after it.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Example: if ScreenInfo.getWidth returns 1080, the width is (int)(1080 * 0.75) = 810; the
        // height wraps the content.
        attributes.width = (int) (ScreenInfo.getWidth(getContext()) * 0.75);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    public DownloadDialog setTitle(String title) {
        // A null or empty title hides the whole title row; a later non-empty title sets the text
        // but does not make a hidden row visible again.
        if (TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            this.title.setText(title);
        }
        return this;
    }

    public DownloadDialog setCancleText(String cancleText) {
        cancle.setText(cancleText);
        return this;
    }

    public DownloadDialog setConfirmText(String confirmText) {
        confirm.setText(confirmText);
        return this;
    }

    public DownloadDialog setContent(String content) {
        this.content.setText(content);
        return this;
    }

    public void updateProgress(int pro) {
        // The value is passed straight to the progress bar, so its meaning depends on that bar's
        // maximum.
        if (progressBar != null) {
            progressBar.setProgress(pro);
        }
    }


    @OnClick({R.id.cancle, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancle:
                dismiss();
                if (onDialogListener != null) {
                    onDialogListener.onCancle();
                }
                break;
            case R.id.confirm:
                // With no network the click only shows a centered toast and returns, leaving
                // download false so a later press can still start the download.
                if (!NetWorkUtil.isNetworkAvailable(getContext())) {
                    ToasUtil.showCenterToast("网络异常，不可下载");
                    return;
                }
                if (!download) {
                    download = true;
                    confirm.setText("下载中");
                    // onConfirmListener is notified before onDialogListener.
                    if (onConfirmListener != null) {
                        onConfirmListener.onConfirm();
                    }
                    if (onDialogListener != null) {
                        onDialogListener.onConfirm();
                    }
                } else {
                    confirm.setText("下载中");
                }
                break;
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    /**
     * Extends OnConfirmListener so one object can handle both buttons; onCancle is called after
     * dismiss has been requested.
     */
    public interface OnDialogListener extends OnConfirmListener {

        void onCancle();
    }
}
