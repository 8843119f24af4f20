/*
 * Shows a popup described by an InitEntity, loading its photo into the image. Tapping sign
 * dismisses the dialog and opens the popup's url in WebActivity, while tapping close only
 * dismisses.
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
import com.beltavex.archeryplus.entity.InitEntity;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.widget.RoundCornerImage;

public class SignDialog extends Dialog {
    InitEntity initEntity;

    public SignDialog(Context context, InitEntity initEntity) {
        super(context, R.style.shape_dialog);
        this.initEntity = initEntity;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sign, null);
        // Binding has to run before the photo load below, because img is only set by
        // ButterKnife.bind.
        ButterKnife.bind(this, view);
        setContentView(view);
        ImageUtils.load(context, initEntity.getPopup().getPhoto(), img);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The width is 300 dp converted to pixels for the device, so the dialog keeps the same
        // physical size across screen densities.
        int width = ScreenInfo.dip2px(getContext(), 300);
        params.width = width;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }

    @BindView(R.id.img)
    ImageView img;

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @OnClick({R.id.sign, R.id.close})
    public void onViewClicked(View view) {
        // Both ids dismiss the dialog first. sign then reads initEntity.getPopup() again, so the
        // popup must still be set when it is tapped.
        switch (view.getId()) {
            case R.id.sign:
                dismiss();
                WebActivity.go(getContext(), initEntity.getPopup().getUrl());
                break;
            case R.id.close:
                dismiss();
                break;
        }
    }

    @BindView(R.id.sign)
    TextView sign;
    @BindView(R.id.close)
    RoundCornerImage close;
}
