/*
 * A full-screen dialog that shows a bounty cover in a zoomable PhotoView and closes from its close
 * button. The url argument picks the source: text starting with http is loaded through ImageUtils,
 * and any other non-empty text goes to ProcessImage.generateBitmap.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ProcessImage;

public class BountyCoverDialog extends Dialog {
    @BindView(R.id.img)
    PhotoView img;
    @BindView(R.id.bg)
    FrameLayout bg;

    public BountyCoverDialog(Context context, String url) {
        super(context, R.style.shape_dialog);

        View v = LayoutInflater.from(context).inflate(R.layout.dialog_bounty_image, null);
        setContentView(v);
        // Binding comes after setContentView and uses the same inflated view, so img is set before
        // the image is loaded below.
        ButterKnife.bind(this, v);

        int screenH = ScreenInfo.getHeight(getContext());
        int screenW = ScreenInfo.getWidth(getContext());
        WindowManager.LayoutParams params = this.getWindow().getAttributes();
        params.width = (int) (screenW * 0.7f);
        // Each dimension is assigned twice, and the MATCH_PARENT value is the one applied, so the
        // window fills the screen.
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = (int) (screenH * 0.7f);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        this.getWindow().setAttributes(params);

        if (!TextUtils.isEmpty(url)) {
            if (url.startsWith("http")) {
                ImageUtils.load(getContext(), url, img);
            } else {
                // not a web address: render the string itself into a bitmap
                Bitmap bitmap = ProcessImage.generateBitmap(url, screenH, screenH);
                if (bitmap != null) {
                    img.setImageBitmap(bitmap);
                }
            }
        }
    }

    @OnClick({R.id.bg,R.id.close})
    public void onViewClicked(View view) {
        // Clicks on bg reach this method too but match no case, so only close dismisses.
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
        }
    }
}
