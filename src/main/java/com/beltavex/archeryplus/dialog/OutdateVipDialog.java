/*
 * Shows a fixed prompt with a button that opens the VIP charge screen and a close icon; both
 * actions dismiss the dialog.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;

public class OutdateVipDialog extends Dialog {
    @BindView(R.id.charge_vip)
    Button chargeVip;
    @BindView(R.id.close)
    ImageView close;

    public OutdateVipDialog(Context context) {
        super(context, R.style.shape_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_vip_outdate, null);
        setContentView(contentView);
        // Binding runs after setContentView here but uses contentView directly as the source, so
        // the order of these two calls does not matter.
        ButterKnife.bind(this, contentView);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // The window wraps its content in both directions instead of taking a share of the screen
        // width.
        attr.width = WindowManager.LayoutParams.WRAP_CONTENT;
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attr);
    }


    @OnClick({R.id.charge_vip, R.id.close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.charge_vip:
                // Navigates by route string through ARouter; dismissing afterwards keeps the
                // dialog from staying on top of the new screen.
                ARouter.getInstance().build("/vip/charge/detail").navigation(getContext());
                dismiss();
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }
}
