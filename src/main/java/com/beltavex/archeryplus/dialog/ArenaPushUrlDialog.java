/*
 * Shows a push URL in the shared dialog_arena_text layout with a copy button. Tapping the button
 * puts the URL on the clipboard as plain text labelled pushUrl, shows a centred toast and closes
 * the dialog.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.tool.ToasUtil;

/**
 * 无人机等摄像头的推流地址：显示地址，点按钮复制，再到摄像头里填写
 */
public class ArenaPushUrlDialog extends Dialog {

    public ArenaPushUrlDialog(Activity activity, final String pushUrl) {
        super(activity, R.style.shape_dialog);
        setContentView(R.layout.dialog_arena_text);
        ((TextView) findViewById(R.id.tv_title)).setText("推流地址");
        ((TextView) findViewById(R.id.tv_content)).setText(pushUrl);
        TextView confirm = findViewById(R.id.btn_confirm);
        confirm.setText("复制地址");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The label only describes the clip; the pasted text is the URL alone.
                cm.setPrimaryClip(ClipData.newPlainText("pushUrl", pushUrl));
                ToasUtil.showCenterToast("已复制");
                dismiss();
            }
        });
    }
}
