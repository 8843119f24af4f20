/*
 * Reacts to taps in an update prompt: the close view dismisses it, and the update view checks the
 * storage-write permission on API levels above 23 before going on. A denied permission opens a
 * BaseDialog whose confirm action starts the intent from AppManager.getSettingIntent. A result
 * that is neither granted nor denied is passed to the registered OnUpdateListener. Views and click
 * routing are wired by UpdateDialog_ViewBinding, which calls onViewClicked.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.util.tool.AppManager;

public class UpdateDialog extends Dialog {


    @BindView(R.id.bg)
    ImageView bg;
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.version_name)
    TextView versionName;
    @BindView(R.id.release_note)
    TextView releaseNote;
    @BindView(R.id.update)
    TextView update;

    /**
     * Stays null until setOnUpdateListener is called, so the callback site checks it before
     * calling.
     */
    private OnUpdateListener onUpdateListener;

    public void setOnUpdateListener(OnUpdateListener onUpdateListener) {
        this.onUpdateListener = onUpdateListener;
    }

    public UpdateDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * Registered for all five bound views, but only close and update act; taps on the other three
     * fall through their empty cases.
     */
    @OnClick({R.id.bg, R.id.close, R.id.version_name, R.id.release_note, R.id.update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bg:
                break;
            case R.id.close:
                //取消更新
                dismiss();
                break;
            case R.id.version_name:
                break;
            case R.id.release_note:
                break;
            case R.id.update:
                //判断权限
                if (Build.VERSION.SDK_INT > 23) {
                    // Checked against the application context from ArcheryApp rather than the
                    // dialog's own context.
                    int permission = ActivityCompat.checkSelfPermission(ArcheryApp.getInstance(), "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (permission == PackageManager.PERMISSION_GRANTED) {
                        dismiss();
                        OnUpdateListener onUpdateListener = this.onUpdateListener;
                    } else if (permission == PackageManager.PERMISSION_DENIED) {
                        // Denied: ask the user in a second dialog; confirming opens the settings
                        // screen, and this update dialog stays open underneath.
                        BaseDialog baseDialog = new BaseDialog(getContext());
                        baseDialog.setContent(
                                "下载更新文件需要存储权限，是否前往开启");
                        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                getContext().startActivity(AppManager.getSettingIntent(getContext()));
                            }
                        });
                        baseDialog.show();
                    } else {

                        OnUpdateListener onUpdateListener = this.onUpdateListener;
                        if (onUpdateListener != null) {
                            onUpdateListener.onReqeustPermission();
                        }
                    }
                }else {
                    dismiss();
                }

                break;
        }
    }

    public interface OnUpdateListener {
        public void onReqeustPermission();
    }
}
