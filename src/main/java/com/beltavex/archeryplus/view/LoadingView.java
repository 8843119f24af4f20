/*
 * A centered loading dialog that plays a frame animation and can show a message, tracked through
 * one static instance. createDialog builds and stores that instance. onStart adopts this dialog
 * only when none is stored, and onStop clears the slot only if it holds this dialog. setTitle,
 * setMessage and the focus handler all act on the stored instance rather than on this, so they
 * rely on it having been set first.
 */
package com.beltavex.archeryplus.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltavex.archeryplus.R;

public class LoadingView extends Dialog {
    /**
     * Set by createDialog, or by onStart when empty; cleared in onStop.
     */
    private static LoadingView loadingDialog;


    public LoadingView(Context context, int themeResId) {
        super(context, themeResId);
    }


    public static LoadingView createDialog(Context context) {
        loadingDialog = new LoadingView(context, R.style.shape_dialog);
        loadingDialog.setContentView(R.layout.dialog_loading_progress);
        loadingDialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        loadingDialog.setCanceledOnTouchOutside(false);

        return loadingDialog;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (loadingDialog == null) {
            loadingDialog = this;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (loadingDialog == this) {
            loadingDialog = null;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (null == loadingDialog) return;
        ImageView imageView = (ImageView) loadingDialog.findViewById(R.id.loadingImageView);
        // The loadingImageView background must be an AnimationDrawable, or this cast throws.
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground();
        animationDrawable.start();
    }


    public LoadingView setTitle(String title) {
        super.setTitle(title);
        return loadingDialog;
    }

    public LoadingView setMessage(String message) {
        TextView msg = (TextView) loadingDialog.findViewById(R.id.loadingMsg);
        if (msg != null) {
            msg.setText(message);
        }
        return loadingDialog;
    }
}
