/*
 * Shows a fixed-width gift pack offer. The close button just dismisses it; get opens the pack's
 * web page and then dismisses. The pack is stored at construction and read only when get is
 * tapped.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.InitEntity;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

public class GiftBagDialog extends Dialog {


    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.get)
    TextView get;

    InitEntity.GiftBag giftBag;


    public GiftBagDialog(Context context, final InitEntity.GiftBag bag) {
        super(context, R.style.shape_dialog);
        this.giftBag = bag;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gift_bag, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 275 dp is converted to pixels for this screen's density, so the window keeps the same
        // physical width across devices.
        lp.width = ScreenInfo.dip2px(context, 275);
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(lp);

        // Applies this animation style to the window's enter and exit.
        getWindow().setWindowAnimations(R.style.gift_vip);

    }



    @OnClick({R.id.close, R.id.get})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.get:
                // With no pack, get just closes the dialog without opening a page.
                if(giftBag!=null) {
                    WebActivity.go(getContext(), giftBag.getUrl(), "VIP礼包", false);
                }
                dismiss();
                break;
        }
    }
}
