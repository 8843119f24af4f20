/*
 * Lets the user enter or edit an invitation code at 70% of screen width, with the code passed in
 * filled in ahead. Confirm hands the trimmed text to the listener and then closes; cancel only
 * closes.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * 注册时填写邀请码：显示已填的邀请码，确定后把输入交给监听者。
 */
public class InviteCodeDialog extends Dialog {

    @BindView(R.id.confirm)
    Button confirm;
    @BindView(R.id.edit)
    EditText edit;

    private OnInviteCodeListener onInviteCodeListener;

    public InviteCodeDialog(Context context, String inviteCode) {
        super(context, R.style.shape_dialog);
        setContentView(R.layout.dialog_invite_code);
        ButterKnife.bind(this);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = (int) (ScreenInfo.getWidth(getContext()) * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // A null code leaves the field empty. Otherwise the cursor goes after the last character,
        // so a 6-character code gives selection 6.
        if (inviteCode != null) {
            edit.setText(inviteCode);
            edit.setSelection(inviteCode.length());
        }
    }

    public void setOnInviteCodeListener(OnInviteCodeListener onInviteCodeListener) {
        this.onInviteCodeListener = onInviteCodeListener;
    }

    @OnClick({R.id.confirm, R.id.cancle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                if (onInviteCodeListener != null) {
                    // There is no empty check, so a blank or space-only entry reaches the listener
                    // as an empty string.
                    onInviteCodeListener.onInviteCode(edit.getText().toString().trim());
                }
                // Here the listener runs before dismiss, the reverse of the dialogs that close
                // first.
                dismiss();
                break;
            case R.id.cancle:
                dismiss();
                break;
        }
    }

    public interface OnInviteCodeListener {
        void onInviteCode(String invite);
    }
}
