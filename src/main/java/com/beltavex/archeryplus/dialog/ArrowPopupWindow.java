/*
 * Shows a small action-menu popup with four entries. Each click first dismisses the popup, then
 * acts by view id: it calls the scan listener, opens AddFriendActivity, routes to the IM kit's
 * conversation list, or copies a fixed support account string to the clipboard and shows a toast.
 * setHaveNews toggles a new-message marker, and setOnScanListener supplies the scan callback.
 * getContext is inherited from BasePopupWindow.
 */
package com.beltavex.archeryplus.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.xuexiang.xui.widget.textview.badge.Badge;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.ui.me.AddFriendActivity;

import io.rong.imkit.utils.RouteUtils;

import java.util.ArrayList;
import java.util.List;

public class ArrowPopupWindow extends BasePopupWindow {

    @BindView(R.id.scan)
    TextView scan;
    @BindView(R.id.add)
    TextView add;
    @BindView(R.id.friend_notice)
    TextView friendNotice;
    @BindView(R.id.connect_service)
    TextView connectService;
    @BindView(R.id.iv_news_tips)
    ImageView ivNewsTips;
    List<Badge> mBadges;
    /**
     * Holds the last flag passed to setHaveNews.
     */
    boolean isNews;

    private OnScanListener onScanListener;

    public ArrowPopupWindow(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(R.layout.window_arrow, null);
        setContentView(view);
        // Binding here assigns ivNewsTips, so a setHaveNews call made after construction finds the
        // marker.
        ButterKnife.bind(this, view);
        setWidth(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        setHeight(ConstraintLayout.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mBadges = new ArrayList<>();
    }

    /**
     * True shows the marker, and false sets it to GONE so it takes no layout space. The null check
     * skips the view update while ivNewsTips is unbound.
     */
    public void setHaveNews(boolean haveNews){
        isNews = haveNews;
        if (ivNewsTips !=null) {
            if (isNews) {
                ivNewsTips.setVisibility(View.VISIBLE);
            } else {
                ivNewsTips.setVisibility(View.GONE);
            }
        }
    }

    public void setOnScanListener(OnScanListener onScanListener) {
        this.onScanListener = onScanListener;
    }

    @OnClick({R.id.scan, R.id.add, R.id.friend_notice, R.id.connect_service})
    public void onViewClicked(View view) {
        // Dismissing before the switch closes the menu even when no scan listener is set.
        dismiss();
        switch (view.getId()) {
            case R.id.scan:
                if (onScanListener != null) {
                    onScanListener.onScan();
                }
                break;
            case R.id.add:
                Intent intent = new Intent(getContext(), AddFriendActivity.class);
                getContext().startActivity(intent);
                break;
            case R.id.friend_notice:
                //会话列表
                RouteUtils.routeToConversationListActivity(getContext(),"会话列表");
                break;
            case R.id.connect_service:
                //获取剪贴板
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                //创建 剪贴板数据对象  (文本--类型:内容)
                ClipData clip = ClipData.newPlainText("simpe text", "support_account_01");
                //将剪贴板数据对象设置到剪贴板中
                clipboard.setPrimaryClip(clip);
                // LENGTH_LONG leaves time to read the instruction that follows the copy.
                Toast.makeText(getContext(), "已复制客服微信号，请打开微信添加联系。", Toast.LENGTH_LONG).show();
                break;
            default:
                break;
        }
    }

    public interface OnConnectService {
        void connectService();
    }

    public interface OnScanListener {
        void onScan();
    }
}
