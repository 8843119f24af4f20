/*
 * Non-cancelable progress dialog for uploads, sized from the screen and updated through two
 * methods that turn byte counts into a percentage for the progress bar and message text. The image
 * variant also shows which file of a batch is uploading.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * 上传进度弹框
 */

public class UploadDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;



    public UploadDialog(@NonNull Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.upload_dialog, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        int width = ScreenInfo.getWidth(getContext());
        // Landscape screens get 35% of the width and portrait 70%: a 1920-wide, 1080-tall screen
        // gives 672, a 1080-wide, 1920-tall one gives 756.
        if(width > ScreenInfo.getHeight(getContext())){
            lp.width = (int) (width*0.35f);
        }else {
            lp.width = (int) (width*0.7f);
        }
        setCancelable(false);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    /**
     * 更新上传进度
     */
    public void updateImageProgress(int num,int count, long finishedSize, long totalSize) {
        // Computed in long arithmetic before the cast, so totalSize must be positive; e.g. 512 of
        // 2048 bytes gives 25. A single image shows no counter or percent in the text, only on the
        // bar.
        int percent = (int) ((finishedSize * 100) / totalSize);
        if (count == 1) {
            text.setText("图片正在上传中,请耐心等待");
        } else {
            text.setText("图片正在上传中" + num + "/" + count + "，请耐心等待，" + percent + "%");
        }
        progressBar.setProgress(percent);
    }

    public void updateVideoProgress(long finishedSize, long totalSize) {
        // Same formula as for images; e.g. 3 of 12 MB gives 25.
        int percent = (int) ((finishedSize * 100) / totalSize);
        text.setText("视频文件比较大，上传比较耗时，请耐心等待，" + percent + "%");
        progressBar.setProgress(percent);
    }

}
