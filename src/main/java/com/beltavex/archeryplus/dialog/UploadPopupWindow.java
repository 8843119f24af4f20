/*
 * Full-screen popup offering camera, photo and cancel; each tap on a bound view closes it first
 * and then, when a listener is set, reports the choice.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;

/**
 * Bottom popup to pick where a new avatar comes from: camera or photo album.
 */
public class UploadPopupWindow extends BasePopupWindow {

    private OnItemClickListener onItemClickListener;

    public UploadPopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_upload, null);
        setContentView(view);
        // Binding runs on the inflated layout so the @OnClick handler reaches all four ids.
        ButterKnife.bind(this, view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @OnClick({R.id.camera, R.id.photo, R.id.cancle, R.id.rl})
    public void onClick(View view) {
        // Dismiss comes before the null check, so taps close the popup even when no listener is
        // set.
        dismiss();
        if (onItemClickListener == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.camera:
                onItemClickListener.onCamera();
                break;
            case R.id.photo:
                onItemClickListener.onPhoto();
                break;
            // The cancle button and the rl view both report onCancle, so a tap on rl counts as a
            // cancel.
            case R.id.cancle:
            case R.id.rl:
                onItemClickListener.onCancle();
                break;
        }
    }

    public interface OnItemClickListener {
        void onCamera();

        void onPhoto();

        void onCancle();
    }
}
