/*
 * Shows video upload progress with a percentage, a tips text and a warning icon. setProgress and
 * the error methods switch between the progress view and the warning, while setProgressText,
 * uploadSuccess and setTips change content without showing the progress view again. The width is
 * fixed at half the screen width.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.widget.ProgressView;

/**
 * 上传视频进度
 */

public class UploadVideoDialog extends Dialog {

    @BindView(R.id.warning)
    ImageView warning;
    @BindView(R.id.progress_view)
    ProgressView progressView;
    @BindView(R.id.tips)
    TextView tips;

    public UploadVideoDialog(@NonNull Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upload_video, null);
        // Content is set before binding here; binding searches the inflated view either way.
        setContentView(view);
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // e.g. a 1080-pixel-wide screen gives a 540-pixel-wide dialog.
        attributes.width=(int) (ScreenInfo.getWidth(getContext())*0.5f);
        attributes.height= ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    public void setProgress(int progress){
        progressView.setProgress(progress);
        progressView.setText(progress+"%");
        warning.setVisibility(View.GONE);
        progressView.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike setProgress it leaves visibility alone, so after an error the update stays hidden.
     */
    public void setProgressText(int progress){
        progressView.setProgress(progress);
        progressView.setText(progress+"%");
    }

    public void uploadSuccess(){
        // Fills the bar to 100 and hides the warning, but does not make a progress view hidden by
        // an error visible again.
        progressView.setProgress(100f);
        progressView.setText("100%");
        tips.setText("上传成功，您提交的视 频正在审核中");
        warning.setVisibility(View.GONE);
    }

    /**
     * Errors hide the progress view; a later setProgress call makes it visible again.
     */
    public void uploadError(){
        warning.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        tips.setText("发布失败，请检查网络 再试试");
    }
    /**
     * Same as uploadError() but with caller-supplied text.
     */
    public void uploadError(String text){
        warning.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
        tips.setText(text);
    }

    public void setTips(String text){
        tips.setText(text);
    }
}
