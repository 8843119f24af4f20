package com.beltavex.archeryplus.dialog;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.util.tool.ToasUtil;

import java.io.File;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.themes.classic.ShareListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 底部分享弹窗（布局 share_popwindow2）：把 share 的标题、内容、链接（或一张图片 file）分享到所选平台，复制链接。
 */
public class SharePopupWindow extends PopupWindow implements View.OnClickListener, ShareListener {

    private Context context;
    private Share share;
    private File file;
    private String title;
    private TextView shareTitle;

    public SharePopupWindow(Context context, Share share) {
        super(context);
        this.context = context;
        this.share = share;
        init();
    }

    public SharePopupWindow(Context context, File file, String title) {
        super(context);
        this.context = context;
        this.file = file;
        this.title = title;
        init();
    }

    private void init() {
        View view = LayoutInflater.from(context).inflate(R.layout.share_popwindow2, null);
        shareTitle = view.findViewById(R.id.share_title);
        int[] ids = {R.id.rb_wechat, R.id.rb_wechatcircle, R.id.rb_qq, R.id.rb_qzone, R.id.rb_microblog, R.id.rb_copy, R.id.cancle};
        for (int id : ids) {
            view.findViewById(id).setOnClickListener(this);
        }
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setTitle(String title) {
        this.title = title;
        if (shareTitle != null) {
            shareTitle.setText(title);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancle:
                dismiss();
                break;
            case R.id.rb_wechat:
                share(Wechat.NAME);
                break;
            case R.id.rb_wechatcircle:
                share(WechatMoments.NAME);
                break;
            case R.id.rb_qq:
                share(QQ.NAME);
                break;
            case R.id.rb_qzone:
                share(QZone.NAME);
                break;
            case R.id.rb_microblog:
                share(SinaWeibo.NAME);
                break;
            case R.id.rb_copy:
                if (share != null) {
                    ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    cm.setText(share.getUrl());
                    ToasUtil.showCenterToast(context, "已复制到剪切板,赶快去粘贴吧!");
                }
                break;
        }
    }

    private void share(String platform) {
        if (ShareSDK.getPlatform(platform) == null) {
            ToasUtil.showCenterToast(context, "请安装客户端");
            return;
        }
        OnekeyShare oks = new OnekeyShare(this);
        oks.setPlatform(platform);
        if (share != null) {
            oks.setTitle(TextUtils.isEmpty(title) ? share.getTitle() : title);
            oks.setTitleUrl(share.getUrl());
            oks.setText(share.getContent());
            oks.setUrl(share.getUrl());
        } else {
            oks.setTitle(title);
        }
        if (file != null) {
            oks.setImagePath(file.getAbsolutePath());
        }
        oks.show(context);
        dismiss();
    }

    @Override
    public void shareSuccess() {
        ToasUtil.showCenterToast(context, "分享成功");
    }

    @Override
    public void shareCancle() {
        ToasUtil.showCenterToast(context, "取消分享");
    }

    @Override
    public void shareError() {
        ToasUtil.showCenterToast(context, "分享失败");
    }
}
