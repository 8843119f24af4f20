// Part of the plain OnekeyShare stand-in (cn.sharesdk.onekeyshare, not served here).
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
