/*
 * Base class for the app's screens. onCreate sets the bar colours, inflates the layout from
 * getLayoutId, binds views with ButterKnife, passes the activity to AppManager, creates loadDialog
 * and only then calls afterCreate, so subclasses start with views and dialog ready. The remaining
 * helpers configure XRefreshView widgets, end refresh or load-more either at once or after a delay
 * on the shared handler, start activities, show toasts and snackbars, and debounce clicks through
 * one shared clickTime. Runtime permission requests always end in onPermissionGranted or
 * onPermissionDenied with the caller's request code. onDestroy drops pending handler work and
 * releases the view binding.
 */
package com.beltavex.archeryplus.base;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.dialog.LoadDialog;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.SnackbarUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.widget.CustomHeaderView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Layout resource id that onCreate passes to setContentView; it is read before afterCreate
     * runs, so it must not depend on state that afterCreate sets up.
     */
    protected abstract int getLayoutId();

    /**
     * Permission set meant to be passed to requestPermission; only the entries not yet granted are
     * actually requested.
     */
    public static final String[] PERMISSION_TAKE_PICTURE = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Runs as the last step of onCreate, after binding, stack registration and loadDialog
     * creation, so subclasses can use bound views and loadDialog here.
     */
    protected abstract void afterCreate(Bundle savedInstanceState);

    /**
     * Time in ms of the previous filterClick call, or 0 before the first call; both filterClick
     * overloads read and write it, so they debounce together.
     */
    private long clickTime;
    /**
     * Posts the delayed stopRefresh and stopLoadMore work; onDestroy clears it, so a pending stop
     * never runs against a destroyed screen.
     */
    public Handler handler = new Handler();
    /**
     * Set in onCreate and released in onDestroy; onDestroy assumes onCreate has already assigned
     * it.
     */
    private Unbinder bind;
    /**
     * Holds the toast from the most recent showToast call; each call replaces it with a new one.
     */
    private Toast toast;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The argument is a colour resource id, which setStatusBarColor resolves; on versions
        // below Lollipop this has no effect.
        setStatusBarColor(R.color.black_top);
        setContentView(getLayoutId());
        getWindow().getDecorView().setBackgroundColor(Color.WHITE);
        // Must come after setContentView, because the annotated views are looked up in the layout
        // that call inflates.
        bind = ButterKnife.bind(this);
        addStack(this);
        loadDialog = new LoadDialog(this);
        afterCreate(savedInstanceState);
    }

    /**
     * 背景透明
     *
     * @param activity
     */
    public static void setTranslucentStatus(Activity activity) {
        // Lollipop and newer lay content out under a transparent status bar; KitKat falls back to
        // the translucent-status window flag; older versions are left unchanged.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            Window window = activity.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;

            // OR-ing the flag in keeps every window flag already set.
            attributes.flags |= bits;
            window.setAttributes(attributes);
        }
    }

    /**
     * 有padding---顶部
     *
     * @param activity
     * @param fitSystemWindows
     */
    public void setFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        // The first child of the content frame is the root of the layout given to setContentView;
        // if there is none, the method does nothing.
        ViewGroup mContentView = activity.findViewById(Window.ID_ANDROID_CONTENT);
        View childView = mContentView.getChildAt(0);
        if (childView != null && Build.VERSION.SDK_INT >= 14) {
            childView.setFitsSystemWindows(fitSystemWindows);
        }
    }

    /**
     * colorid is a resource id, not a colour value; ContextCompat turns it into a colour, and the
     * same colour is applied to both the status bar and the navigation bar.
     */
    protected void setStatusBarColor(int colorid) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this, colorid));

            window.setNavigationBarColor(ContextCompat.getColor(this, colorid));//设置底部导航栏背景色
        }

    }

    /**
     * Only a tag of 8 hides the navigation bar; every other value leaves the decor view's flags as
     * they were.
     */
    public static void setNavigationBar(Activity activity, int tag) {
        View decorView = activity.getWindow().getDecorView();

        int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (8 == tag) {
            decorView.setSystemUiVisibility(uiOptions);
        }


    }


    /**
     * base 初始化下拉刷新
     *
     * @param xRefreshView
     * @param pullRefresh
     */
    public void initRefreshView(XRefreshView xRefreshView, boolean pullRefresh) {
        // Despite its name, pullRefresh switches pull-up loading; the pull-down refresh setting is
        // left as the view has it, and auto-refresh is always turned on.
        xRefreshView.setPullLoadEnable(pullRefresh);
        xRefreshView.setAutoRefresh(true);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setCustomHeaderView(new CustomHeaderView(getContext()));
    }

    /**
     * 点击其他区域收起软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so each tap is tested once rather than on every move; the
        // event is still passed to super afterwards.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch falls outside its box.
     * Example: a field at left 0, top 100, width 200, height 50 and a touch at (50, 300) fails y <
     * 150, so the keyboard is hidden. The comparisons are strict, so a touch exactly on an edge
     * counts as outside.
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom);
        }
        // 如果焦点不是EditText则忽略
        return false;
    }

    private void hideKeyboard(IBinder token) {
        // A null token means the view has no window, so there is no keyboard to hide.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // With HIDE_NOT_ALWAYS the keyboard stays open if the user forced it open explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Sets up a view that only loads more: pull-down refresh and auto-refresh are turned off, and
     * pullLoad decides pull-up loading.
     */
    public void initLoadReshresh(XRefreshView xRefreshView, boolean autoRefresh, boolean pullLoad) {
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(pullLoad);
        xRefreshView.setAutoRefresh(false);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setCustomHeaderView(new CustomHeaderView(getContext()));
    }

    /**
     * This overload lets the caller choose auto-refresh; the pull-down refresh setting is left as
     * the view has it. The argument order is autoRefresh and then pullLoad.
     */
    public void initRefreshView(XRefreshView xRefreshView, boolean autoRefresh, boolean pullLoad) {
        xRefreshView.setPullLoadEnable(pullLoad);
        xRefreshView.setAutoRefresh(autoRefresh);
        xRefreshView.setCustomHeaderView(new CustomHeaderView(getContext()));
        xRefreshView.setPinnedTime(1000);

    }

    public void stopLoadMore(final XRefreshView xRefreshView) {
        // Waits 1200 ms before ending load-more; the null check runs when the delay ends, and
        // onDestroy cancels the call if it is still pending.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (xRefreshView != null) {
                    xRefreshView.stopLoadMore();
                }


            }
        }, 1200);

    }

    public void stopRefresh(final XRefreshView xRefreshView) {
        // Same pattern as stopLoadMore, but waits 1500 ms before ending the pull-down refresh.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(xRefreshView!=null){
                    xRefreshView.stopRefresh();
                }
            }
        }, 1500);
    }

    /**
     * Ends the refresh at once, without the handler delay; a null view is ignored.
     */
    public void stopRefreshNow(XRefreshView xRefreshView) {

        if (xRefreshView != null) {
            xRefreshView.stopRefresh();
        }
    }

    public void stopLoadMoreNow(XRefreshView xRefreshView) {
        if (xRefreshView != null) {
            xRefreshView.stopLoadMore();
        }
    }

    protected boolean isScrollToBottom(RecyclerView rcvProduct) {

        if (rcvProduct == null) {

            return false;

        }

        // True when the visible extent plus the scroll offset reaches the full range. Example:
        // range 3000, extent 1000, offset 2000 gives 3000 >= 3000, so true; at offset 1999 it is
        // false.
        return rcvProduct.computeVerticalScrollExtent() + rcvProduct.computeVerticalScrollOffset() >= rcvProduct.computeVerticalScrollRange();

    }

    public void setRefreshFinish(SwipeRefreshLayout refreshLayout) {

        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
        }

    }

    /**
     * Returns the activity itself; the refresh helpers use it as the Context when they build
     * header views.
     */
    public Activity getContext() {
        return this;
    }

    public void launcher(Class className) {
        Intent intent = new Intent(this, className);
        startActivity(intent);
    }

    /**
     * 避免跳第三方的应用
     *
     * @param clsName
     */
    public void launcherbyClsName(String clsName) {
        Intent intent = new Intent();
        // The class name is resolved inside this app's own package, so the intent is explicit and
        // cannot resolve to a component of another app.
        intent.setClassName(getPackageName(), clsName);
        startActivity(intent);

    }

    public void launcherForResult(Class className, int requestCode) {
        Intent intent = new Intent(this, className);
        startActivityForResult(intent, requestCode);
    }

    public void launcher(Class className, boolean pin) {
        Intent intent = new Intent(this, className);
        // Scene transition animation is used only on API 21 and above when pin is true; every
        // other case is a plain startActivity.
        if (Build.VERSION.SDK_INT > 20) {
            if (pin) {
                startActivity(intent, ActivityOptions
                        .makeSceneTransitionAnimation(this).toBundle());
            } else {
                startActivity(intent);
            }
        } else {
            startActivity(intent);

        }
    }

    public void launcher(Class className, int code) {
        Intent intent = new Intent(this, className);
        startActivityForResult(intent, code);
    }

    public void showToast(String msg) {
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        // Centres the toast on the screen instead of using the default bottom position.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showToast(int msg) {
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void showSnackBar(View view, String text) {
        SnackbarUtils.showSnackBar(view, text);
    }

    /**
     * The first call always passes. Each later call passes only if more than 1000 ms have gone by
     * since the previous call. The time is updated even when a call is rejected, so taps at 0, 600
     * and 1200 ms reject both later taps, because each gap is only 600 ms.
     */
    public boolean filterClick() {
        if (clickTime == 0) {
            clickTime = System.currentTimeMillis();
            return true;
        } else {
            long currentTime = System.currentTimeMillis() - clickTime;
            clickTime = System.currentTimeMillis();
            return currentTime > 1000;
        }
    }

    /**
     * Uses the same 1000 ms rule and the same clickTime; when tip is true, a rejected click also
     * shows a centred toast.
     */
    public boolean filterClick(boolean tip) {
        if (clickTime == 0) {
            clickTime = System.currentTimeMillis();
            return true;
        } else {
            long currentTime = System.currentTimeMillis() - clickTime;
            clickTime = System.currentTimeMillis();
            if (currentTime > 1000) {
                return true;
            } else {
                if (tip) {
                    ToasUtil.showCenterToast("请不要连续点击");
                }
                return false;
            }
        }
    }

    public void showOrangeSnackBar(View view, String text) {
        // Resolves the colorPrimary resource to a colour before passing it on.
        SnackbarUtils.showSnackBar(view, text, ContextCompat.getColor(getContext(), R.color.colorPrimary));
    }

    public void showSnackBar(View view, String text, int color) {
        SnackbarUtils.showSnackBar(view, text, color);
    }

    public void showBottomSnackBar(View view, String text) {
        SnackbarUtils.showBottomSnackBar(view, text);
    }

    public void addStack(Activity mActivity) {
        AppManager.getInstance().add(mActivity);
    }

    public void removeStack(Activity mActivity) {
        AppManager.getInstance().finish(mActivity);
    }


    public void finishFromStack(Activity mActivity) {
        AppManager.getInstance().finishFromStack(mActivity);
    }

    public void removeStack(Class clazz) {
        AppManager.getInstance().finish(clazz);
    }


    @Override
    protected void onResume() {
        super.onResume();

    }

    public void notifyAdaper(BaseAdapter mAdaper, RecyclerView recyclerView) {
        // When the RecyclerView is in the middle of a layout pass, the notify is skipped, not
        // postponed, so the caller must refresh again later.
        if (!recyclerView.isComputingLayout()) {
            mAdaper.notifyDataSetChanged();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);  //参数为null时移除所有回调和消息
        // Releases the views bound in onCreate.
        bind.unbind();
    }

    /**
     * Created in onCreate just before afterCreate, so it is null until onCreate runs.
     */
    public LoadDialog loadDialog;

    public void requestPermission(String[] permissions, int requestCode) {
        // Below Android M, permissions are granted at install, so the granted callback runs at
        // once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> deniedPermissions = getDeniedPermissions(this, permissions);

            // When everything is already granted, the callback runs synchronously within this
            // call, with no system dialog.
            if (deniedPermissions.isEmpty()) {
                onPermissionGranted(requestCode);
            } else {
                String[] array = new String[deniedPermissions.size()];
                // Only the permissions that are still missing are requested; the answer comes back
                // through onRequestPermissionsResult with the same requestCode.
                ActivityCompat.requestPermissions(this, deniedPermissions.toArray(array), requestCode);
            }
        } else {
            onPermissionGranted(requestCode);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // All results must be granted; an empty array counts as denied.
        if (grantResults.length > 0 && isGrantedResult(grantResults)) {
            onPermissionGranted(requestCode);
        } else {
            onPermissionDenied(requestCode);
        }
    }

    /**
     * Empty by default; subclasses override it to handle a refusal for a given requestCode.
     */
    protected void onPermissionDenied(int requestCode) {

    }

    /**
     * Empty by default; it can be called either directly from requestPermission or later from
     * onRequestPermissionsResult.
     */
    protected void onPermissionGranted(int requestCode) {

    }

    /**
     * True unless some entry equals PERMISSION_DENIED; an empty array returns true, which is why
     * the caller also checks the length.
     */
    public static boolean isGrantedResult(int... grantResults) {
        boolean result = true;
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                result = false;
                break;
            }
        }
        return result;
    }

    /**
     * get the permissions which be denied
     *
     * @param context
     * @param permissions
     * @return
     */
    public static List<String> getDeniedPermissions(Context context, String... permissions) {
        // Order follows the input; any result other than PERMISSION_GRANTED, including an app-op
        // denial, counts as denied.
        List<String> deniedList = new ArrayList<>(2);
        for (String permission : permissions) {
            int result = PermissionChecker.checkSelfPermission(context, permission);
            if (result != PackageManager.PERMISSION_GRANTED) {
                deniedList.add(permission);
            }
        }

        return deniedList;
    }


}
