/*
 * Shows camera network details in the dialog_arena_text layout as three lines of text: WiFi name,
 * password and push URL. The confirm button only closes the dialog.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;

/**
 * 给摄像头扫的配网信息：WiFi 名称、密码和推流地址，摄像头连上后开始推流
 */
public class ArenaQrcodeDialog extends Dialog {

    public ArenaQrcodeDialog(Context activity, String ssid, String password, String pushUrl) {
        super(activity, R.style.shape_dialog);
        // All three values go into one text block on separate lines, and a null value appears as
        // the word null because of string concatenation.
        setContentView(R.layout.dialog_arena_text);
        ((TextView) findViewById(R.id.tv_title)).setText("摄像头配网");
        ((TextView) findViewById(R.id.tv_content)).setText("WiFi：" + ssid + "\n密码：" + password + "\n推流地址：" + pushUrl);
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
