/*
 * Offers a two-choice picker in a dialog whose width comes from the dp_250 dimension. The value
 * passed in decides which check image starts out visible: 女 shows the girl mark, 男 shows the boy
 * mark, and anything else shows neither. Tapping a row dismisses the dialog and passes 男 or 女 to
 * the listener.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.beltavex.archeryplus.R;

public class SexDialog extends Dialog implements View.OnClickListener {
    private ImageView boy, gril;
    private OnSexSelectListener onSexSelectListener;
    private String male;

    public interface OnSexSelectListener {
        void onSexSelect(String male);
    }

    public void setOnSexSelectListener(OnSexSelectListener onSexSelectListener) {
        this.onSexSelectListener = onSexSelectListener;
    }

    public SexDialog(Context context, String male) {
        super(context, R.style.shape_dialog);
        // Must be assigned before init, because init reads it to choose the visible mark.
        this.male = male;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_sex, null);
        init(view);
        this.setContentView(view);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = context.getResources().getDimensionPixelOffset(R.dimen.dp_250);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
    }

    private void init(View view) {
        RelativeLayout boyLayout = view.findViewById(R.id.boyLayout);
        RelativeLayout girlLayout = view.findViewById(R.id.girlLayout);
        gril = view.findViewById(R.id.grilSelct);
        boy = view.findViewById(R.id.boySelct);
        // The boy image is always set as selected; which choice looks current is decided only by
        // the visibility settings below.
        boy.setSelected(true);
        boyLayout.setOnClickListener(this);
        girlLayout.setOnClickListener(this);

        if ("女".equals(male)) {
            gril.setVisibility(View.VISIBLE);
            boy.setVisibility(View.INVISIBLE);
        } else if ("男".equals(male)) {
            gril.setVisibility(View.INVISIBLE);
            boy.setVisibility(View.VISIBLE);
        } else {
            gril.setVisibility(View.INVISIBLE);
            boy.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View view) {
        // With no listener set, taps on either row do nothing and the dialog stays open.
        if (onSexSelectListener != null) {
            switch (view.getId()) {
                case R.id.boyLayout:
                    // The dialog closes before the listener receives the value.
                    dismiss();
                    if (onSexSelectListener != null) {
                        onSexSelectListener.onSexSelect("男");
                    }
                    break;
                case R.id.girlLayout:
                    dismiss();
                    if (onSexSelectListener != null) {
                        onSexSelectListener.onSexSelect("女");
                    }

                    break;
                default:
                    break;
            }
        }

    }
}
