/*
 * A clickable text span that opens an agreement page in WebActivity. A non-empty externalUrl takes
 * priority over the type. Otherwise, type 0 opens the service agreement, 2 the privacy agreement
 * and 1 the recharge agreement, and other types do nothing on click. updateDrawState colours the
 * link and removes its underline.
 */
package com.beltavex.archeryplus.util;

import android.content.Context;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.ui.WebActivity;

public class MClickText extends ClickableSpan {


    private final String userAgreementurl = "https://apit.app.example:3104/static/protocol.html";
    private final String rechargeAgreementurl = "https://api.app.example:3104/static/android_recharge_protocol.html";
    private Context context;
    /**
     * Selects the page and the colour. The one-argument constructor defaults this to 0, and the
     * one- and two-argument constructors leave externalUrl null.
     */
    private int type;
    private String externalUrl;
    private int color;

    public void setColor(int color) {
        this.color = color;
    }

    public MClickText(Context context) {
        this(context, 0);
    }

    public MClickText(Context context, int type) {
        this(context, type, null);
    }

    public MClickText(Context context, int type, String externalUrl) {
        this.context = context;
        this.type = type;

        this.externalUrl = externalUrl;
    }

    @Override
    public void onClick(View widget) {
        // An empty or null externalUrl falls through to the type check.
        if (!TextUtils.isEmpty(externalUrl)) {
            WebActivity.go(context, externalUrl);
            return;
        }
        if (type == 0) {
            WebActivity.go(context, Url.SERVICE_PROTOCAL, "用户服务协议");

        } else if (type == 2) {
            WebActivity.go(context, Url.PRIVACY_PROTOCAL, "用户隐私协议");

        } else if (type == 1) {
            WebActivity.go(context, rechargeAgreementurl, "用户充值协议");

        }
    }


    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);

        // Types 0, 1 and 2 are painted R.color.blue_light whatever color holds; other types keep
        // the colour set by the superclass.
        if (type == 0||type==2) {
            if (color != 0) {

                ds.setColor(ContextCompat.getColor(context, R.color.blue_light));
            } else {

                ds.setColor(ContextCompat.getColor(context, R.color.blue_light));
            }
        } else if(type==1){

            if (color != 0) {

                ds.setColor(ContextCompat.getColor(context, R.color.blue_light));
            } else {

                ds.setColor(ContextCompat.getColor(context, R.color.blue_light));
            }
        }
        ds.setUnderlineText(false); //去掉下划线
    }
}
