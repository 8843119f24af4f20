/*
 * A content-sized dialog with an again button and a close button. Either button dismisses it and
 * then tells the optional OnAgainListener which one was pressed, through onAgain or onDismmiss.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;

public class BountyTimeOutDialog extends Dialog {
    @BindView(R.id.again)
    TextView again;
    @BindView(R.id.close)
    ImageView close;
    private OnAgainListener onAgainListener;

    public BountyTimeOutDialog(Context context) {
        super(context, R.style.shape_dialog);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_bounty_timeout, null);
        setContentView(v);
        ButterKnife.bind(this, v);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    public void setOnAgainListener(OnAgainListener listener) {
        this.onAgainListener = listener;
    }

    @OnClick({R.id.again, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.again:
                // Dismisses first, then notifies. With no listener set, the button only closes the
                // dialog.
                dismiss();
                if (onAgainListener != null) {
                    onAgainListener.onAgain();
                }
                break;
            case R.id.close:
                dismiss();
                if (onAgainListener != null) {
                    // Close reports through onDismmiss, so a listener can tell a close apart from
                    // a retry.
                    onAgainListener.onDismmiss();
                }
                break;
        }
    }


    /**
     * Callback for the two buttons: onAgain for again and onDismmiss for close. Both arrive after
     * the dialog is dismissed.
     */
    public interface OnAgainListener {
        void onAgain();

        void onDismmiss();
    }
}
