/*
 * Reuses dialog_arena_text and reveals its two input fields for a WiFi name and password. Confirm
 * refuses an empty name with a toast and keeps the dialog open. Otherwise it closes the dialog and
 * passes both texts to the listener.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.tool.ToasUtil;

/**
 * 摄像头配网第一步：填写摄像头要连的 WiFi 名称和密码，确认后交给监听者显示配网码
 */
public class CameraWifiDialog extends Dialog {

    private OnShowQrCodeListener onShowQrcodeListener;

    public CameraWifiDialog(Activity activity) {
        super(activity, R.style.shape_dialog);
        setContentView(R.layout.dialog_arena_text);
        ((TextView) findViewById(R.id.tv_title)).setText("摄像头连接WiFi");
        final EditText ssid = findViewById(R.id.et_ssid);
        final EditText password = findViewById(R.id.et_password);
        // The input fields are made visible here; the other dialogs built on this layout do not
        // touch them.
        ssid.setVisibility(View.VISIBLE);
        password.setVisibility(View.VISIBLE);
        TextView confirm = findViewById(R.id.btn_confirm);
        confirm.setText("生成配网码");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the name is checked, so an empty password is passed on as an empty string.
                if (TextUtils.isEmpty(ssid.getText().toString())) {
                    ToasUtil.showCenterToast("请输入WiFi名称");
                    return;
                }
                dismiss();
                if (onShowQrcodeListener != null) {
                    onShowQrcodeListener.onShowQrcode(ssid.getText().toString(), password.getText().toString());
                }
            }
        });
    }

    public void setOnShowQrcodeListener(OnShowQrCodeListener onShowQrcodeListener) {
        this.onShowQrcodeListener = onShowQrcodeListener;
    }

    public interface OnShowQrCodeListener {
        void onShowQrcode(String ssid, String password);
    }
}
