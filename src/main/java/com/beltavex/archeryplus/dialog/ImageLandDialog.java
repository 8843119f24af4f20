/*
 * Shows an image in a dialog sized to the whole screen and closes it on any tap. The constructor
 * inflates the layout, binds the views and stretches the window to the screen size. It then fills
 * the image view from a URL or from a local source, and a click on the image or its background
 * reaches onViewClicked, which dismisses.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ProcessImage;

public class ImageLandDialog extends Dialog {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.bg)
    FrameLayout bg;

    public ImageLandDialog(Context context,String source) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_land_image, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        // Both screen dimensions are read once and reused for the window size and for the bitmap
        // decode bounds.
        int screenHeight = ScreenInfo.getHeight(getContext());
        int screenWidth = ScreenInfo.getWidth(getContext());
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = screenWidth;
        lp.height = screenHeight;
        getWindow().setAttributes(lp);

        if (!TextUtils.isEmpty(source)) {
            // A source starting with "http" goes to ImageUtils.load; any other non-empty string is
            // decoded locally. A null or empty source leaves the image view as the layout set it.
            if (source.startsWith("http")) {
                ImageUtils.load(getContext(),source,img);
            } else {
                Bitmap bitmap = ProcessImage.generateBitmap(source, screenHeight, screenHeight);
                // generateBitmap may return null, and in that case the image view is left
                // unchanged.
                if (bitmap != null) {
                    img.setImageBitmap(bitmap);
                }
            }
        }
    }



    @OnClick({R.id.img, R.id.bg})
    public void onViewClicked(View view) {
        // Both bound views dismiss the dialog, and the view id does not change the outcome.
        dismiss();
        switch (view.getId()) {
        }
    }
}
