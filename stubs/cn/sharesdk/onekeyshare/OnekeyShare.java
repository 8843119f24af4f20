// Plain stand-in for OnekeyShare (cn.sharesdk.onekeyshare, not served here; sharing needs the
// vendor's SDK and the other apps): it keeps what the app sets, and show() answers that the share was
// cancelled (PlatformActionListener.onCancel with ACTION_SHARE, ShareListener.shareCancle) on the
// main looper, unless a test has set the next share to go through (setNextComplete).
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.themes.classic.ShareListener;

public class OnekeyShare {

    private final ShareListener shareListener;
    private PlatformActionListener callback;
    private String platform;
    private boolean silent;
    private OnekeyShareTheme theme = OnekeyShareTheme.CLASSIC;
    private String title, titleUrl, text, imagePath, url, filePath, comment, site, siteUrl,
            venueName, venueDescription;
    private float latitude, longitude;

    private static boolean nextComplete;
    private static String[] lastShown;

    /** For tests: the next share shown answers that it went through (once). */
    public static synchronized void setNextComplete() {
        nextComplete = true;
    }

    /** For tests: the platform, title, url and image path of the last share shown, or null. */
    public static synchronized String[] getLastShown() {
        return lastShown;
    }

    public OnekeyShare() {
        this(null);
    }

    public OnekeyShare(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    /**
     * Does nothing in this stub.
     */
    public void disableSSOWhenAuthorize() {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setSilent(boolean silent) {
        this.silent = silent;
    }

    public void setTheme(OnekeyShareTheme theme) {
        this.theme = theme;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public void setVenueName(String venueName) {
        this.venueName = venueName;
    }

    public void setVenueDescription(String venueDescription) {
        this.venueDescription = venueDescription;
    }

    public void setLatitude(float latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(float longitude) {
        this.longitude = longitude;
    }

    /** An extra button on the share panel; the stand-in shows no panel. */
    public void setCustomerLogo(Bitmap logo, String label, View.OnClickListener listener) {
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    /**
     * No share panel opens and nothing is sent. Only the platform, title, url and image path are
     * recorded, and silent, theme and the other fields are ignored. The answer depends only on
     * setNextComplete.
     */
    public void show(Context context) {
        final Platform target = platform == null ? null : ShareSDK.getPlatform(platform);
        final boolean complete;
        synchronized (OnekeyShare.class) {
            lastShown = new String[]{platform, title, url, imagePath};
            complete = nextComplete;
            nextComplete = false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null && target != null) {
                    if (complete) {
                        callback.onComplete(target, Platform.ACTION_SHARE, new HashMap<String, Object>());
                    } else {
                        callback.onCancel(target, Platform.ACTION_SHARE);
                    }
                }
                if (shareListener != null) {
                    if (complete) {
                        shareListener.shareSuccess();
                    } else {
                        shareListener.shareCancle();
                    }
                }
            }
        });
    }
}
