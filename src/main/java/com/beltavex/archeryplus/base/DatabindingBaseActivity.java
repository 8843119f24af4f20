/*
 * Abstract base screen that sets up shared behavior before any subclass code runs. onCreate tints
 * the status and navigation bars on API 21+, registers the activity with AppManager, creates the
 * loading dialog, calls the subclass's afterCreate, and then reports the app start to PushAgent.
 * The remaining methods are helpers that subclasses call: XRefreshView setup and delayed stop, a
 * RecyclerView bottom check, activity launching, toasts and snackbars. The delayed refresh stops
 * are queued on the shared handler, and onDestroy clears that handler so none of them run after
 * the screen is gone.
 */
package com.beltavex.archeryplus.base;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.andview.refreshview.XRefreshView;
import com.umeng.message.PushAgent;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.dialog.LoadDialog;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.SnackbarUtils;

public abstract class DatabindingBaseActivity<T extends ViewDataBinding> extends AppCompatActivity  {

    private Toast toast;
    /**
     * Created on the thread that builds the activity and shared by stopLoadMore and stopRefresh;
     * onDestroy empties it.
     */
    public Handler handler = new Handler();
    /**
     * Built in onCreate before afterCreate, so subclasses can already use it during their own
     * setup.
     */
    public LoadDialog loadDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.appbgcolor));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.appbgcolor));
        }
        // Registered before subclass setup, so removeStack and AppManager can reach this activity
        // from the start.
        addStack(this);
        loadDialog=new LoadDialog(this);
        // Runs after the window colors and loadDialog are ready; PushAgent is notified only after
        // the subclass setup returns.
        afterCreate(savedInstanceState);
        PushAgent.getInstance(this).onAppStart();
    }
    protected abstract void afterCreate(Bundle savedInstanceState);
    /**
     * Auto refresh is always switched on here; only pull-to-load is up to the caller. Content
     * stays pinned for 1000 ms.
     */
    public  void initRefreshView(XRefreshView xRefreshView,boolean pullLoadEnable){
        xRefreshView.setPullLoadEnable(pullLoadEnable); //是否开启上拉加载功能
        xRefreshView.setAutoRefresh(true);
        xRefreshView.setPinnedTime(1000);
    }
    /**
     * Auto refresh is off as well, so only pull-to-load, when enabled, can trigger loading.
     */
    public  void initLoadReshresh(XRefreshView xRefreshView,boolean pullRefreshEnable,boolean pullLoadEnable){
        // 下拉刷新始终关闭，pullRefreshEnable 不起作用
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(pullLoadEnable); //是否开启上拉加载功能
        xRefreshView.setAutoRefresh(false);
        xRefreshView.setPinnedTime(1000);
    }
    /**
     * Same as the two-argument overload, except that the caller chooses whether auto refresh is
     * on.
     */
    public  void initRefreshView(XRefreshView xRefreshView,boolean autoRefresh,boolean pullLoadEnable){
        xRefreshView.setPullLoadEnable(pullLoadEnable); //是否开启上拉加载功能
        xRefreshView.setAutoRefresh(autoRefresh);
        xRefreshView.setPinnedTime(1000);
    }
    /**
     * The stop is delayed by 1200 ms through the shared handler. If the activity is destroyed
     * first, onDestroy drops the pending stop.
     */
    public void stopLoadMore(final XRefreshView xRefreshView) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (xRefreshView != null) {
                    xRefreshView.stopLoadMore();
                }
            }
        }, 1200);
    }
    /**
     * Works like stopLoadMore but waits 1500 ms.
     */
    public void stopRefresh(final XRefreshView xRefreshView) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (xRefreshView != null) {
                    xRefreshView.stopRefresh();
                }
            }
        }, 1500);
    }
    protected boolean isScrollToBottom(RecyclerView recyclerView) {
        if (recyclerView == null) { return false; }
        // Example: range 2000, extent 800 and offset 1200 give 2000 >= 2000, which is true. A list
        // shorter than the viewport has offset 0 and extent equal to range, so it also counts as
        // at the bottom.
        if (recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange()) {
            return true;
        }
        return false;
    }
    public void setRefreshFinish(SwipeRefreshLayout mSwipeRefreshLayout ){
        if(mSwipeRefreshLayout!=null){
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
    public void launcher(Class clazz) {
        Intent intent = new Intent(this, clazz);
        startActivity(intent);
    }
    public void launcherbyClsName(String clazz) {
        Intent intent = new Intent();

        // The name must be fully qualified and must belong to an activity declared in this app's
        // package; otherwise startActivity throws ActivityNotFoundException.
        intent.setClassName(getPackageName(), clazz);
        startActivity(intent);
    }

    /**
     * Behaves the same as launcher(Class, int); both start the screen for a result with the given
     * request code.
     */
    public void launcherForResult(Class clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    public void launcher(Class clazz, boolean isTransion) {
        Intent intent = new Intent(this, clazz);
        // SDK above 20 means API 21 or later, where scene transitions are available. Older devices
        // and a false flag both start the screen without options.
        if (Build.VERSION.SDK_INT > 20) {
            if (isTransion) {
                ActivityOptions activityOptions = ActivityOptions.makeSceneTransitionAnimation(this);
                Bundle optionsBundle = activityOptions.toBundle();
                startActivity(intent, optionsBundle);
            } else {
                startActivity(intent);
            }
        } else {
            startActivity(intent);
        }
    }

    public void launcher(Class clazz, int requestCode) {
        Intent intent = new Intent(this, clazz);
        startActivityForResult(intent, requestCode);
    }

    public void showToast(String msg) {
        // Each call stores the new toast in the field and overwrites the previous reference.
        // Toasts are centered on screen.
        toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    public void showToast(int msgId) {
        toast = Toast.makeText(this, msgId, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public void removeStack(Activity aty) {
        // Delegates to AppManager, the same registry that addStack fills in onCreate.
        AppManager.getInstance().finish(aty);
    }

    public void removeStack(Class aty) {
        AppManager.getInstance().finish(aty);
    }

    public void showSnackBar(View view, String msg) {
        SnackbarUtils.showSnackBar(view,msg);
    }

    public void showOrangeSnackBar(View view, String msg) {
        // Uses colorPrimary as the snackbar background.
        SnackbarUtils.showSnackBar(view,msg, ContextCompat.getColor(this,R.color.colorPrimary));
    }

    public void showSnackBar(View view, String msg, int bgColor) {
        SnackbarUtils.showSnackBar(view,msg,bgColor);
    }

    public void showBottomSnackBar(View view, String msg) {
        SnackbarUtils.showBottomSnackBar(view,msg);
    }
    public void addStack(Activity aty) {
        AppManager.getInstance().add(aty);
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    /**
     * Skips the refresh while the list is laying out, since notifying then throws; in that case
     * the change is not shown until the next notify.
     */
    public void notifyAdaper(BaseAdapter adapter, RecyclerView recyclerView) {
        if (recyclerView.isComputingLayout()) {
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A null token removes every pending Runnable and message, including delayed stopLoadMore
        // and stopRefresh calls that would otherwise touch views after destroy.
        handler.removeCallbacksAndMessages(null);
    }


}
