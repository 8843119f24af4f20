// Part of the plain OnekeyShare stand-in (cn.sharesdk.onekeyshare, not served here): the app's
// customised share result callback.
package cn.sharesdk.onekeyshare.themes.classic;

public interface ShareListener {
    void shareSuccess();

    void shareCancle();

    void shareError();
}
