package com.beltavex.archeryplus;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry to Glide under the name Glide's generated API gives it (the app declares no
 * AppGlideModule, so the requests are Glide's own).
 */
public final class GlideApp {

    private GlideApp() {
    }

    /**
     * Requests follow the lifecycle of the given context when it is an Activity.
     */
    public static RequestManager with(Context context) {
        return Glide.with(context);
    }

    /**
     * Requests pause and stop with the fragment's lifecycle.
     */
    public static RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }
}
