/*
 * Static slot for the activity that FloatWindowService reopens on click.
 */
package com.beltavex.archeryplus.service;

import android.app.Activity;

/**
 * 对战中当前在前台的房间页面；悬浮窗点开时回到它，页面销毁时清空。
 */
public class WindowManagers {

    public static Activity context;
}
