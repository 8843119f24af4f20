/*
 * A bottom popup with a text field and a send button that passes the entered text to
 * OnSendMessageListener. Both constructors inflate and bind the layout and then call init, which
 * sets full width and a 50 dp height, makes the popup focusable with a transparent background, and
 * asks for the keyboard. A send click trims the text and runs four checks in order: a user
 * homepage is cached, the text is not empty, the network is available, and the RongIM connection
 * status is 0. Only when all four pass does it clear the field and hand the text to the listener.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.util.sys.NetworkUtil;
import com.beltavex.archeryplus.util.tool.KeyboardUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import io.rong.imlib.RongIMClient;

public class InputPopupWindow extends PopupWindow {

    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.send)
    TextView send;

    public InputPopupWindow(Context mContext, boolean debug) {
        super(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_input, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        init(mContext);
    }

    public InputPopupWindow(Context mContext) {
        super(mContext);
        View view = LayoutInflater.from(mContext).inflate(R.layout.popup_window_input, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        init(mContext);
    }

    private void init(Context mContext) {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The height is 50 density-independent pixels, so at a density of 3.0 it is 150 pixels.
        setHeight((int) (mContext.getResources().getDisplayMetrics().density * 50));
        // Making the popup focusable lets the EditText take input. Together with the ColorDrawable
        // background set below, a PopupWindow then closes on outside touches and on back presses.
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.anim_menu_bottombar);
        KeyboardUtils.showKeyboard(etInput);
    }

    public interface OnSendMessageListener {
        void send(String content);
    }

    OnSendMessageListener onSendMessageListener;

    public void setOnSendMessageListener(OnSendMessageListener onSendMessageListener) {
        this.onSendMessageListener = onSendMessageListener;
    }

    @OnClick(R.id.send)
    public void onViewClicked() {
        String comment = etInput.getText().toString().trim();
        // Each failed check returns early and leaves the typed text in the field.
        if (DemoCache.getUserHomepage() == null) {
            ToasUtil.showCenterToast("请登录");
            return;
        }
        if (TextUtils.isEmpty(comment)) {
            ToasUtil.showCenterToast("请输入内容");
            return;
        }
        if (!NetworkUtil.isNetAvailable(ArcheryApp.getInstance())) {
            ToasUtil.showCenterToast("网络不可用,请重试");
            return;
        }
        // Any status value other than 0 stops the send with only a log entry and no toast, so the
        // user sees nothing happen.
        if (RongIMClient.getInstance().getCurrentConnectionStatus().getValue() != 0) {
            Loger.e("融云未连接");
            return;
        }
        // The field is cleared before the listener check, so with no listener set the text is
        // discarded.
        etInput.setText("");
        if (onSendMessageListener != null) {
            onSendMessageListener.send(comment);
        }
    }
}
