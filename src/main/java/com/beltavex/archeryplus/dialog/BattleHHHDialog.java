/*
 * Builds a horizontal row of up to six image buttons from the drawables icon_tea_1 to icon_tea_6,
 * looked up by name, inside a full-width dialog. Tapping an image closes the dialog and passes its
 * 1-based number to the OnDragviewCkListener.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.listener.OnDragviewCkListener;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

/**
 * 对战中挑一个表情贴纸（drawable icon_tea_N）放到画面上；点中一个即回调它的序号并关闭。
 */
public class BattleHHHDialog extends Dialog {

    private static final int COUNT = 6;

    private OnDragviewCkListener onDragviewCkListener;

    public BattleHHHDialog(Context context) {
        super(context, R.style.shape_dialog);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        // Each image is a square one eighth of the screen width, which leaves two slots of space
        // around the six. For example, a width of 1080 gives 135 per side, so 810 is used by the
        // images.
        int size = ScreenInfo.getWidth(context) / (COUNT + 2);
        for (int i = 1; i <= COUNT; i++) {
            final int index = i;
            int res = context.getResources().getIdentifier("icon_tea_" + i, "drawable", context.getPackageName());
            // getIdentifier returns 0 for a missing drawable, and that image is skipped. The
            // remaining images keep the number from their name's suffix, so the reported numbers
            // can have gaps.
            if (res == 0) {
                continue;
            }
            ImageView image = new ImageView(context);
            image.setImageResource(res);
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onDragviewCkListener != null) {
                        onDragviewCkListener.dragViewCk(index);
                    }
                }
            });
            layout.addView(image, new LinearLayout.LayoutParams(size, size));
        }
        setContentView(layout);
        // Attributes are changed after setContentView so that the window spans the full width and
        // wraps its height.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);
    }

    public void setOnConfirmListener(OnDragviewCkListener onDragviewCkListener) {
        this.onDragviewCkListener = onDragviewCkListener;
    }
}
