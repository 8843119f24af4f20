/*
 * Holds message-overlay state in static fields: a MsgLayout panel shown over other apps, the
 * shared messageList that feeds it, a float layout reference, a start flag and an id. addMessage
 * always stores the message and forwards it to the panel only if one is shown. removeAll clears
 * the list and detaches both overlays. Every window operation goes through one cached
 * WindowManager.
 */
package com.beltavex.archeryplus.ui.call;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;

import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.List;

public class ViewManager {
    private static FloatLayout floatLayout;
    /**
     * removeAll empties this list; it stays usable for later messages and overlays.
     */
    public static List<Message> messageList = new ArrayList<>();//系统消息
    private static MsgLayout msgLayout;
    /**
     * Set to true by addToWindow and restart, and to false by endGame.
     */
    public static boolean start = false;
    private static WindowManager windowManager;
    public static ViewManager instance;
    public static ViewManager getInstance() {
        if (instance == null) {
            synchronized (ViewManager.class) {
                if (instance == null) {
                    instance = new ViewManager();
                }
            }
        }
        return instance;
    }

    /**
     * Recorded by addToWindow, starting at "1". restart reapplies it.
     */
    private static String id = "1";

    public static boolean isStart(){
        return start;
    }

    public static void restart(Activity activity){
        addToWindow(activity,id);
    }

    public static void endGame(){
        start = false;
    }

    public static void addToWindow(Activity activity,String id){
        start = true;
        ViewManager.id = id;

    }
    public static FloatLayout getFloatLayout(){
        return floatLayout;
    }

    /**
     * Returns early while a panel exists. The panel spans the full width and the lower 70% of the
     * screen: for a 2000 px screen height it is 1400 px tall and starts at y 600. It uses
     * TYPE_SYSTEM_ALERT below API 26 and TYPE_APPLICATION_OVERLAY from API 26 on.
     * FLAG_NOT_TOUCH_MODAL passes touches outside the panel to the windows behind it.
     */
    public static void addMsgToWindow(final Activity activity) {
        if (msgLayout != null) {
            return;
        }
        msgLayout = new MsgLayout(activity, messageList);
        msgLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.modulecolor));
        int screenWidth = ScreenInfo.getWidth(activity);
        int screenHeight = ScreenInfo.getHeight(activity);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT < 26) {
            params.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        } else {
            params.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        }
        params.softInputMode=WindowManager.LayoutParams.TYPE_INPUT_METHOD;
        params.format = PixelFormat.RGBA_8888;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.TOP | Gravity.LEFT;
        params.width = screenWidth;
        params.height = (int) (screenHeight * 0.7f);
        params.x = 0;
        params.y = (int) (screenHeight * 0.3f);
        msgLayout.setLayoutParams(params);
        getWindowManager(activity).addView(msgLayout, params);

    }

    /**
     * msgLayout is nulled in every case, so addMsgToWindow can build a new panel afterwards.
     */
    public static void removeMsgFromWindow(Activity activity) {
        if (msgLayout != null) {
            getWindowManager(activity).removeView(msgLayout);
        }
        msgLayout = null;
    }

    /**
     * The list is cleared but kept, so later messages and overlays can use it.
     */
    public static void removeAll(Activity activity) {
        if (messageList != null) {
            messageList.clear();
        }
        removeMsgFromWindow(activity);
        removeFloatFromWindow(activity);
    }

    public static void removeFloatFromWindow(Activity activity) {
        if (floatLayout != null) {
            Loger.e("remove");
            getWindowManager(activity).removeView(floatLayout);
        }
        floatLayout = null;

    }

    /**
     * The message stays in the list while no panel is shown, and the list is given to the next
     * MsgLayout that addMsgToWindow builds.
     */
    public static void addMessage(Message message) {
        messageList.add(message);
        if (msgLayout != null) {
            msgLayout.addMsg(message);
        }
    }


    public static void setOnMsgClickListener() {

    }

    /**
     * The first Activity's WindowManager is cached and used for every later add and remove,
     * whichever Activity is passed then.
     */
    public static WindowManager getWindowManager(Activity activity) {
        if (windowManager == null) {
            windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        }
        return windowManager;
    }

    public static String getId() {
        return id;
    }

    public interface OnMsgClickListener {
        public void onMsgClick();
    }


}
