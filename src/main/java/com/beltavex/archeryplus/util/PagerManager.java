/*
 * Swaps a page's content view for a full-size status overlay (no network, no content, no rating,
 * server error or a caller's own view) inside a given root ViewGroup, and swaps it back on reset.
 * A setUp method must run first: it inflates the overlay layout and looks up the logo, tips,
 * refresh and bottom-button views that the show methods then edit. The show methods attach the
 * overlay once, guarded by isAdd, hide the content view, and set the picture, text and buttons;
 * reset undoes the attach. Taps on the overlay or its buttons go to one OnReloadListener, which
 * may also be an OnBottomButtonListener.
 */
package com.beltavex.archeryplus.util;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.tool.Loger;

/**
 * 加载失败的提醒页面管理类
 */

public class PagerManager {
    /**
     * True while an overlay (built-in or custom) is in rootView and the content view is hidden;
     * checkErrorView and showNoRank attach only while it is false, and reset clears it.
     */
    private boolean isAdd;
    ViewGroup rootView;
    View contentView;
    View errorView;
    Context context;
    TextView refresh;
    TextView tips;
    ImageView logo;
    TextView bottomButton;//底部按钮

    private boolean isFirst=true;

    /**
     * Overlay passed to showView, kept so the next showView or reset can remove it; null
     * otherwise.
     */
    private View customView;

    /**
     * Read when a click happens rather than captured, so setting it after setUp still reaches taps
     * on the overlay and its buttons.
     */
    private OnReloadListener onReloadListener;

    public void setOnReloadListener(OnReloadListener onReloadListener) {
        this.onReloadListener = onReloadListener;
    }

    private int noContent = 0;//暂无内容
    private int noNetwork = 1;//暂无网络
    private int custorm = 2;//自定义样式

    public PagerManager() {
    }

    /**
     * Inflates error_page without a parent, so the view has no layout params until checkErrorView
     * adds it with MATCH_PARENT in both directions. Must run before any show method, since they
     * dereference the views found here.
     */
    public void setUpWithContent(Context context, ViewGroup rootView, View contentView) {
        this.errorView = LayoutInflater.from(context).inflate(R.layout.error_page, null);
        this.context = context;
        refresh = errorView.findViewById(R.id.refresh);
        tips = errorView.findViewById(R.id.tips);
        logo = errorView.findViewById(R.id.logo);
        bottomButton = errorView.findViewById(R.id.bottom_button);
        this.rootView = rootView;
        this.contentView = contentView;
        setListener();
    }

    /**
     * Same wiring as setUpWithContent but inflates error_page_black; setListener dereferences
     * error_root, so this layout needs that id as well as the others looked up here.
     */
    public void setUpWithBlackContent(Context context, ViewGroup rootView, View contentView) {
        this.errorView = LayoutInflater.from(context).inflate(R.layout.error_page_black, null);
        this.context = context;
        refresh = errorView.findViewById(R.id.refresh);
        tips = errorView.findViewById(R.id.tips);
        logo = errorView.findViewById(R.id.logo);
        bottomButton = errorView.findViewById(R.id.bottom_button);
        this.rootView = rootView;
        this.contentView = contentView;
        setListener();
    }

    /**
     * A tap anywhere on error_root calls reload, so every overlay state also works as a retry area
     * once a listener is set.
     */
    private void setListener() {
        ConstraintLayout root = errorView.findViewById(R.id.error_root);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Loger.e("errorView");
                if (onReloadListener != null) {
                    onReloadListener.reload();
                }
            }
        });
    }

    /**
     * Combines setUpWithContent with setOnReloadListener in one call.
     */
    public void setUpWithContent(Context context, ViewGroup rootView, View contentView, OnReloadListener onReloadListener) {
        this.errorView = LayoutInflater.from(context).inflate(R.layout.error_page, null);
        this.context = context;
        tips = errorView.findViewById(R.id.tips);
        logo = errorView.findViewById(R.id.logo);
        refresh = errorView.findViewById(R.id.refresh);
        bottomButton = errorView.findViewById(R.id.bottom_button);
        this.rootView = rootView;
        this.contentView = contentView;
        this.onReloadListener = onReloadListener;
        setListener();
    }


    //网络显示的页面------------------------------------------------------------------------------------------------------------------------------------

    public void showNetworkError() {
        checkErrorView();
        refresh.setVisibility(View.VISIBLE);
        refresh.setText("去设置");
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // SDK levels above 10 use the public settings action; older ones name the settings
                // activity class directly.
                if (Build.VERSION.SDK_INT > 10) {
                    intent.setAction(android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                } else {
                    intent.setClassName("com.android.settings", "com.android.settings.WirelessSettings");
                }
                context.startActivity(intent);
            }
        });
        // Both texts are the same, so the message does not depend on the empty check in
        // initContent.
        initContent(R.mipmap.page_no_network, "网络异常,请检查网络设置","网络异常,请检查网络设置");
    }

    //暂无内容显示的页面--------------------------------------------------------------------------------------------------------------------------------------------------

    public void showNoContent(String string) {
        checkErrorView();
        refresh.setVisibility(View.GONE);
        // A null or empty string falls back to 暂无内容~; the bottom button's visibility is left as it
        // was.
        initContent(R.mipmap.page_no_record, string,"暂无内容~");
    }

    //暂无内容的显示的页面
    @Deprecated
    public void showNoContent() {
        checkErrorView();
        refresh.setVisibility(View.GONE);
        initContent(R.mipmap.page_no_record, "暂无内容~","暂无内容~");
    }

    //显示不同内容
    public void initContent(int pic, String string, String defaultString) {
        if (logo != null) {
            logo.setImageResource(pic);
        }
        if (tips != null) {
            // TextUtils.isEmpty treats null and "" alike, so initContent(pic, null, "x") shows x.
            if (TextUtils.isEmpty(string)) {
                tips.setText(defaultString);
            } else {
                tips.setText(string);
            }
        }
    }

    /**
     * Unlike the other showNoContent forms, this one leaves the refresh button's visibility
     * unchanged, so a refresh button shown by an earlier showNetworkError or showServerError stays
     * visible.
     */
    public void showNoContent(int res, String info) {
        checkErrorView();
        if (logo != null) {
            logo.setImageResource(res);
        }
        if (tips != null) {
            if (TextUtils.isEmpty(info)) {
                tips.setText("~暂无内容");
            } else {
                tips.setText(info);
            }
        }
    }

    //添加底部按钮的页面
    public void showNoContent(int res, String info, boolean isShowButton, String buttonString) {
        checkErrorView();
        if (logo != null) {
            logo.setImageResource(res);
        }
        if (tips != null) {
            if (TextUtils.isEmpty(info)) {
                tips.setText("~暂无内容");
            } else {
                tips.setText(info);
            }
        }
        // Hiding returns before the click listener below is set, so a listener from an earlier
        // call stays on the hidden button.
        if (isShowButton) {
            bottomButton.setText(buttonString);
            bottomButton.setVisibility(View.VISIBLE);
        } else {
            bottomButton.setVisibility(View.GONE);
            return;
        }
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    // Clicks are reported only when the stored listener also implements
                    // OnBottomButtonListener; with a plain OnReloadListener the tap does nothing.
                    if (onReloadListener instanceof OnBottomButtonListener) {
                        ((OnBottomButtonListener) onReloadListener).onBottomButtonClick();
                    }
                }
            }
        });
    }

    //显示暂无评级的页面--------------------------------------------------------------------------------------------------------------------------------------------------

    public void showNoRank() {
        if (refresh != null) {
            // INVISIBLE, unlike GONE elsewhere, keeps the refresh button's space in the layout.
            refresh.setVisibility(View.INVISIBLE);
        }
        // Repeats checkErrorView's attach inline, but addView here gives errorView the root's
        // default layout params instead of MATCH_PARENT.
        if (!isAdd) {
            isFirst = false;
            isAdd = true;
            if (rootView != null) {
                rootView.addView(errorView);
            }
            if (contentView != null){
                contentView.setVisibility(View.GONE);
            }
        }
        if (logo!=null){
            logo.setImageResource(R.mipmap.rating_medal_un);
        }
        if (tips!=null){
            tips.setText("~暂无评级");
        }


    }




    //显示服务器异常的页面

    public void showServerError() {
        checkErrorView();
        // Hides a bottom button left by the four-argument showNoContent; the refresh button then
        // retries through the same reload callback as tapping the overlay.
        bottomButton.setVisibility(View.GONE);
        refresh.setVisibility(View.VISIBLE);
        refresh.setText("重新加载");
        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReloadListener != null) {
                    onReloadListener.reload();
                }
            }
        });
        initContent(R.mipmap.page_server_error, "加载失败,请稍后重新再试","加载失败,请稍后重新再试");
    }




    //显示自定义的view
    public void showView(View errorView) {
        // Removing both the built-in page and any earlier custom view first leaves at most one
        // overlay in rootView.
        if (rootView != null) {
            rootView.removeView(this.errorView);
            if (customView != null) {
                rootView.removeView(customView);
            }
        }
        if (contentView != null) {
            contentView.setVisibility(View.GONE);
        }
        customView = errorView;
        rootView.addView(errorView);
        // reset will now remove the custom view as well as the original page.
        isAdd = true;
    }

    /**
     * Content is restored and views detached only when something was attached; customView and
     * isAdd are cleared either way, so a second reset does nothing.
     */
    public void reset() {
        if (isAdd) {
            if (contentView != null) {
                contentView.setVisibility(View.VISIBLE);
            }
            if (rootView != null) {
                rootView.removeView(errorView);
                if (customView != null) {
                    rootView.removeView(customView);
                }
            }
        }
        customView = null;
        isAdd = false;
    }

    /**
     * Attaches the overlay on the first call after setUp or reset; later calls return at once, so
     * show methods can switch states without stacking views.
     */
    private void checkErrorView() {
        if (!isAdd) {
            isFirst = false;
            isAdd = true;
            if (contentView != null) {
                contentView.setVisibility(View.GONE);
            }
            if (rootView != null) {
                rootView.addView(errorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public interface OnReloadListener {
        void reload();
    }

    /**
     * Extends OnReloadListener so the one stored listener can serve both reload taps and the
     * bottom button, told apart with instanceof.
     */
    public interface OnBottomButtonListener extends OnReloadListener {
        void onBottomButtonClick();//底部按钮的点击监听
    }

}
