/*
 * A dialog with a title line and one button that dismisses it. setTitle and setCancleText return
 * the dialog itself, so calls can be chained before show.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

public class BindedGymDialog extends Dialog {


    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.tv1)
    TextView tv1;
    public BindedGymDialog(Context context) {
        super(context, R.style.shape_dialog);
        View v = LayoutInflater.from(context).inflate(R.layout.dialog_bindedgym, null);
        // Binding against the inflated view, before setContentView, fills cancle and tv1 at once,
        // so the setters work right after construction.
        ButterKnife.bind(this,v);
        setContentView(v);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        // The window takes 70% of ScreenInfo.getWidth, so a width of 1080 gives (int) 756.0 = 756,
        // and its height follows the content.
        params.width = (int)(ScreenInfo.getWidth(getContext())*0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
    }
    public BindedGymDialog setCancleText(String text){
        cancle.setText(text);
        return BindedGymDialog.this;
    }
    public BindedGymDialog setTitle(String title){
        tv1.setText(title);
        return BindedGymDialog.this;
    }
    @OnClick(R.id.cancle)
    public void onClick(View view) {
        dismiss();
        int id = view.getId();
        switch (id) {
            case R.id.cancle:

                break;
        }
    }

}
