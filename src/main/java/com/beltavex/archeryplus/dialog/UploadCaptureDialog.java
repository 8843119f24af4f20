/*
 * Dialog that shows a captured bitmap and a countdown: setBitmap reveals the preview and the
 * commit button, setDefault hides both and forgets the bitmap, and setTime updates the countdown
 * until it reads zero, then dismisses. Taps on commit pass the stored bitmap to the
 * OnCaptureListener's onCommit, and taps on start call its onConfim.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.listener.OnCaptureListener;

public class UploadCaptureDialog extends Dialog {

    @BindView(R.id.iv_mypic)
    ImageView ivPic;
    @BindView(R.id.commit)
    TextView commit;
    @BindView(R.id.tv_times)
    TextView tvTimes;

    private OnCaptureListener onConfirmListener;

    public void setOnConfirmListener(OnCaptureListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    public UploadCaptureDialog(@NonNull Context context) {
        super(context, R.style.shape_dialog);
        // Inflated with no parent and bound against the inflated view itself, so the bindings
        // exist before setContentView attaches it.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_upload_capture, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        setCancelable(true);
    }

    /**
     * Set by setBitmap and cleared by setDefault; commit does nothing while it is null.
     */
    Bitmap myBitmap;

    @OnClick({R.id.commit, R.id.start})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.commit:
                Log.d("info","===myBitmap:"+myBitmap);
                // Forwards only when a bitmap has been set, e.g. a commit tap right after
                // setDefault does nothing.
                if (myBitmap != null) {
                    onConfirmListener.onCommit(myBitmap);
                }
                break;
            case R.id.start:
                if (onConfirmListener != null) {
                    onConfirmListener.onConfim();
                }
                break;
        }
    }

    public void setDefault() {
        myBitmap = null;
        commit.setVisibility(View.GONE);
        ivPic.setVisibility(View.GONE);
    }

    public void setBitmap(Bitmap myBitmap) {
        ivPic.setImageBitmap(myBitmap);
        ivPic.setVisibility(View.VISIBLE);
        this.myBitmap = myBitmap;
        commit.setVisibility(View.VISIBLE);
    }


    public void setTime(String time) {
        // time must be non-null; the exact zero-seconds countdown text closes the dialog instead
        // of being shown.
        if(!time.equals("倒计时：0s")){
            tvTimes.setText(""+time);
        }else {
            dismiss();
        }
    }
}
