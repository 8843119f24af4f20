/*
 * A comment input popup that focuses its text field and raises the keyboard as soon as it is
 * built. It dims the host activity while shown and restores full opacity on dismiss. Tapping send
 * trims the input and passes it to the registered OnSendListener, or shows a toast when the input
 * is empty. The window neither clears the text nor dismisses itself after sending; the caller does
 * that through clear and dismiss.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.KeyboardUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;

public class CommentInfoWindow extends PopupWindow {
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.send)
    TextView send;
    Activity context;

    public CommentInfoWindow(final Activity activity) {
        super(activity);
        this.context = activity;
        LayoutInflater inflater = LayoutInflater.from(activity);
        View root = inflater.inflate(R.layout.popup_window_comment_drygoods, null);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable lets the EditText receive keyboard input inside a popup; outside touch,
        // together with a non-null background, lets a tap outside close it.
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        // Lets the popup take part in soft input, so the window is resized to stay above the
        // keyboard.
        setInputMethodMode(INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        ButterKnife.bind(this, root);
        // Focus and the keyboard are requested in the constructor, before the popup is shown
        // anywhere.
        etInput.requestFocus();
        KeyboardUtils.showKeyboard(etInput);


        // Undoes the 0.7 dim. Only the showAtLocation override dims, but every dismiss resets the
        // alpha to 1.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                AppManager.backgroundAlpha(activity, 1f);
            }
        });
    }


    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        AppManager.backgroundAlpha(context, 0.7f);
    }


    public void clear(){
        etInput.setText("");
    }

    private OnSendListener onSendListener;

    public void setOnSendListener(OnSendListener onSendListener) {
        this.onSendListener = onSendListener;
    }



    public void setHint(String hint){
        etInput.setHint(hint);
    }

    @OnClick(R.id.send)
    public void onViewClicked() {
        // Example: "  hi " is sent as "hi", while two spaces trim to empty and give the toast.
        // With no listener set, a non-empty message is dropped.
        String trim = etInput.getText().toString().trim();
        if (TextUtils.isEmpty(trim)){
            ToasUtil.showCenterToast("请输入评论");
        }else{
            if(onSendListener!=null){
                onSendListener.sendMsg(trim);
            }
        }
    }

    public interface OnSendListener{
        void sendMsg(String sendMsg);
    }
}
