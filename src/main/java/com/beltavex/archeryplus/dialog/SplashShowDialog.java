/*
 * Shows a consent dialog with cancel and confirm buttons over a text that holds two tappable
 * links. The constructor inflates and binds the layout and sizes the window from the display
 * metrics. It wires both buttons to dismiss the dialog and then call the listener pair given to
 * setOnConfirmListener, and fills the content with the linked text. Each link opens
 * MyWebviewActivity with a URL from Url and a page title.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.ui.MyWebviewActivity;

public class SplashShowDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.content)
    TextView content;

    @BindView(R.id.confirm)
    TextView confirm;
    /**
     * Called by the cancel button. It is set together with the confirm listener, and either may be
     * null.
     */
    OnCancelListener onCancelListener;

    private OnConfirmListener onConfirmListener;

    public void setOnConfirmListener(OnCancelListener onCancelListener, OnConfirmListener onConfirmListener) {
        this.onCancelListener = onCancelListener;
        this.onConfirmListener = onConfirmListener;
    }

    public SplashShowDialog(@NonNull Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_splash_show, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Reads the default display's metrics directly but applies the same sizing rule: landscape
        // gets 35% of the width and portrait 70%, so a 1080x1920 screen gives 756 px.
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int screenWidth = dm.widthPixels;
        if (screenWidth > dm.heightPixels) {
            lp.width = (int) (screenWidth * 0.35f);
        } else {
            lp.width = (int) (screenWidth * 0.7f);
        }
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // The cancel view has no bound field, so it is looked up here by id. Its listener
        // dismisses the dialog and then notifies; with a null listener it only dismisses.
        findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onCancelListener != null) {
                    onCancelListener.onCancel();
                }
            }
        });
        // Same order as cancel: dismiss first, then call the confirm listener if one is set.
        findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (onConfirmListener != null) {
                    onConfirmListener.onConfirm();
                }
            }
        });

        // The span offsets below are fixed character indexes into this literal, so any edit to the
        // text means moving them too.
        SpannableString spannableString = new SpannableString("请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向你提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。你可以在“设置”中查看、变更、删除个人信息并管理你的授权。你可阅读《服务协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。");
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MyWebviewActivity.go(getContext(), Url.SERVICE_PROTOCAL, "用户服务协议");
            }
        };
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MyWebviewActivity.go(getContext(), Url.PRIVACY_PROTOCAL, "用户隐私声明");
            }
        };
        // A span covers characters from its start index up to but not including its end index. The
        // INCLUSIVE_INCLUSIVE flag only matters when text is inserted at a span's edges, which
        // never happens to an immutable SpannableString.
        spannableString.setSpan(clickableSpan, 112, 118, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spannableString.setSpan(clickableSpan1, 119, 125, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        // A transparent highlight keeps a tapped link from flashing a colored background.
        content.setHighlightColor(getContext().getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod, the TextView would not pass taps on to the ClickableSpans.
        content.setMovementMethod(LinkMovementMethod.getInstance());
        content.setText(spannableString);
    }

    /**
     * Replaces the linked text with a plain string, so the two links are gone after this call.
     */
    public SplashShowDialog setContent(String message) {
        content.setText(message);
        return this;
    }


    /**
     * Null or empty text leaves the title row untouched.
     */
    public SplashShowDialog setTitle(String text) {
        if (!TextUtils.isEmpty(text)) {
            title.setText(text);
            titleLayout.setVisibility(View.VISIBLE);
        }
        return this;
    }

    @OnClick(R.id.confirm)
    public void onClick() {
        dismiss();
        if (onConfirmListener != null) {
            onConfirmListener.onConfirm();
        }
    }

    public interface OnConfirmListener {
        void onConfirm();
    }

    public interface OnCancelListener {
        void onCancel();
    }
}
