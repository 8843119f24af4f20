package com.beltavex.archeryplus.dialog;

import android.content.Context;

/**
 * Asks before the real-name verification is removed; the confirm button reads 解除认证.
 */
public class UnbindAuthDialog extends BindGymDialog {

    public UnbindAuthDialog(Context context) {
        super(context);
        // Only the confirm label changes. Everything else comes from BindGymDialog.
        setConfirmText("解除认证");
    }
}
