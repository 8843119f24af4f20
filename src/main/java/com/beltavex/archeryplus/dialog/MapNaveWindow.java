/*
 * Shows a full-screen popup with map choices. The two map buttons only notify the listener and
 * leave the window open. Cancle and rl close the window and then call onCancle.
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
 * Bottom popup to choose the map app that navigates to the gym: Baidu, Gaode, or cancel.
 */
public class MapNaveWindow extends BasePopupWindow {

    private OnItemClickListener onItemClickListener;

    public MapNaveWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_map_nave, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Width and height both fill the parent, so taps around the menu land on this window's own
        // layout rather than outside the popup.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable so the popup receives key events such as back while it is shown.
        setFocusable(true);
        setTouchable(true);
        // The transparent drawable means the window itself paints no background behind the
        // inflated layout.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @OnClick({R.id.baidu, R.id.gaode, R.id.cancle, R.id.rl})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.baidu:
                // 是否关闭由调用方决定(未安装时只提示)
                if (onItemClickListener != null) {
                    onItemClickListener.onBaidu();
                }
                break;
            case R.id.gaode:
                // As with the Baidu case, the window stays open.
                if (onItemClickListener != null) {
                    onItemClickListener.onGaode();
                }
                break;
            case R.id.cancle:
            // Both ids close the window first and then notify onCancle.
            case R.id.rl:
                dismiss();
                if (onItemClickListener != null) {
                    onItemClickListener.onCancle();
                }
                break;
        }
    }

    public interface OnItemClickListener {
        void onBaidu();

        void onGaode();

        void onCancle();
    }
}
