/*
 * Shows a small popup offering video and image choices. Tapping either choice dismisses the popup
 * and then calls the matching OnSelectListener method, if a listener is set.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

public class TopicPopupWindow extends PopupWindow {
    private OnSelectListener onSelectListener;

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }


    public TopicPopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_input_topic, null);
        setContentView(view);
        // The width is a fixed 70 dp, converted to pixels by ScreenInfo.dip2px, and the height
        // wraps the content.
        setWidth(ScreenInfo.dip2px(context, 70));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A fully transparent background. On older Android releases, PopupWindow only dismisses on
        // outside touches when some background drawable is set.
        ColorDrawable dw = new ColorDrawable(0x00000000);
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.alpha);
        // Being focusable lets the popup take the back key, which closes it.
        setFocusable(true);
        //点击外部消失
        setOutsideTouchable(true);

        // Dismissal runs first and happens even when no listener is set.
        view.findViewById(R.id.video).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSelectListener != null) {
                    onSelectListener.sendVideo();
                }
            }
        });
        // Same order as the video choice, but calls sendImage.
        view.findViewById(R.id.img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onSelectListener != null) {
                    onSelectListener.sendImage();
                }
            }
        });
    }

    public interface OnSelectListener {
        void sendImage();

        void sendVideo();
    }
}
