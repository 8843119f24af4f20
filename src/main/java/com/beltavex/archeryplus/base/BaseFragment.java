/*
 * Base class for the app's fragments. onCreateView inflates getLayout, binds ButterKnife to that
 * view, creates loadDialog, calls afterBindView and only then marks the fragment as created. It
 * implements the click and checked-change listeners with empty bodies, so subclasses can register
 * this and override only what they need. Refresh helpers configure XRefreshView and end refresh or
 * load-more at once or through delayed posts on the shared handler. Dialogs shown through
 * addDialog are tracked and dismissed in onDestroy, and all filterClick overloads debounce against
 * one clickTime.
 */
package com.beltavex.archeryplus.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.dialog.LoadDialog;
import com.beltavex.archeryplus.util.tool.SnackbarUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.widget.CustomHeaderView;
import com.beltavex.archeryplus.widget.SmartRefreshView;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseFragment extends Fragment implements View.OnClickListener,
        CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Created together with the fragment; the delayed stop methods and runOnUiThread post to it.
     */
    public Handler handler = new Handler();

    /**
     * Screen width in pixels taken from the host activity's metrics; the fragment must be attached
     * when this is called.
     */
    public int getWidth() {
        return getActivity().getResources().getDisplayMetrics().widthPixels;
    }

    public int getHeight() {
        return getActivity().getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * base 初始化下拉刷新
     *
     * @param xRefreshView
     * @param pullLoad
     */
    public void initRefreshView(XRefreshView xRefreshView, boolean pullLoad) {
        // pullLoad switches both pull-up loading and auto-loading once the elastic threshold is
        // passed; pull-down refresh and auto-refresh are always turned on.
        xRefreshView.setPullLoadEnable(pullLoad);
        xRefreshView.setAutoRefresh(true);
        xRefreshView.setCustomHeaderView(new CustomHeaderView(getContext()));
        xRefreshView.setPinnedTime(1000);
        xRefreshView.enableReleaseToLoadMore(true);  //开启超过弹性阈值自动加载更多
        xRefreshView.enableRecyclerViewPullUp(true);//recyclerview滑动到底部时开启上拉加载更多
        xRefreshView.enablePullUpWhenLoadCompleted(true);//加载完成后RecyclerView能继续上拉
        xRefreshView.setPinnedTime(1000);//顶部回弹时间间隔
        xRefreshView.setPullRefreshEnable(true);
    }

    /**
     * The argument order here is pullLoad and then autoRefresh, the reverse of the activity's
     * three-argument initRefreshView.
     */
    public void initRefreshView(XRefreshView xRefreshView, boolean pullLoad, boolean autoRefresh) {
        xRefreshView.setPullLoadEnable(pullLoad);
        xRefreshView.setAutoRefresh(autoRefresh);
        xRefreshView.enableReleaseToLoadMore(pullLoad);  //开启超过弹性阈值自动加载更多
        xRefreshView.enableRecyclerViewPullUp(true);//recyclerview滑动到底部时开启上拉加载更多
        xRefreshView.enablePullUpWhenLoadCompleted(true);//加载完成后RecyclerView能继续上拉
        xRefreshView.setPinnedTime(1000);//顶部回弹时间间隔
        xRefreshView.setCustomHeaderView(new CustomHeaderView(getContext()));

        xRefreshView.setPullRefreshEnable(true);
    }

    /**
     * Starts from the framework's config_showNavigationBar resource, found by name, and then reads
     * the qemu.hw.mainkeys system property through reflection. A value of "1" forces false and "0"
     * forces true; if reflection fails for any reason, the resource value is kept.
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        // getIdentifier returns 0 when the resource is not found, so the result stays false.
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {

        }
        return hasNavigationBar;

    }

    public void initLoadReshresh(XRefreshView xRefreshView, boolean autoRefresh, boolean pullLoad) {
        xRefreshView.setPullRefreshEnable(false);
        xRefreshView.setPullLoadEnable(pullLoad);
        xRefreshView.setAutoRefresh(autoRefresh);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setCustomHeaderView(new CustomHeaderView(getContext()));
    }

    /**
     * After 1200 ms, clears the SmartRefreshView's refreshing state; a null view is ignored when
     * the delay ends.
     */
    public void stopRefresh(final SmartRefreshView refreshView) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshView!=null){
                    refreshView.setRefreshing(false);
                }
            }
        }, 1200);
    }

    /**
     * Sets all three flags independently: pull-down refresh, pull-up load and auto-refresh.
     */
    public void initLoadReshresh(XRefreshView xRefreshView, boolean autoRefresh, boolean pullRefresh, boolean pullLoad) {
        xRefreshView.setPullRefreshEnable(pullRefresh);
        xRefreshView.setPullLoadEnable(pullLoad);
        xRefreshView.setAutoRefresh(autoRefresh);
        xRefreshView.setPinnedTime(1000);
        xRefreshView.setCustomHeaderView(new CustomHeaderView(getContext()));
    }

    /**
     * 返回布局文件 id
     *
     * @return
     */
    public abstract int getLayout();

    public View mView;

    /**
     * Called inside onCreateView after binding and loadDialog creation, but before isCreate starts
     * returning true.
     */
    public abstract void afterBindView();

    /**
     * Empty by default; subclasses may override it.
     */
    public void goTop(){

    }
    public void netConnect(){

    }
    public void stopLoadMore(final XRefreshView xRefreshView) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(xRefreshView!=null) {
                    xRefreshView.stopLoadMore();
                }
            }
        }, 1200);
    }
    public void netDisconnect(){

    }

    /**
     * Same as stopLoadMore, but the delay in ms is chosen by the caller.
     */
    public void stopLoadMore(final XRefreshView xRefreshView, long time) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(xRefreshView!=null)
                xRefreshView.stopLoadMore();
            }
        }, time);
    }
    public void stopLoadMoreNow(XRefreshView xRefreshView) {
        if (xRefreshView != null) {
            xRefreshView.stopLoadMore();
        }
    }

    /**
     * Always posts to the handler, so the runnable runs on a later loop pass even when the caller
     * is already on the main thread.
     */
    public void runOnUiThread(Runnable runnable) {
        handler.post(runnable);
    }

    public void stopRefresh(final XRefreshView xRefreshView) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(xRefreshView!=null)
                xRefreshView.stopRefresh();
            }
        }, 1200);
    }
    public void stopRefreshNow(XRefreshView xRefreshView) {

        if (xRefreshView != null) {
            xRefreshView.stopRefresh();
        }
    }
    /**
     * True once extent plus offset reaches the full scroll range; a null view gives false.
     */
    protected boolean isScrollToBottom(RecyclerView rcvProduct) {
        if (rcvProduct == null) {
            return false;
        }
        return rcvProduct.computeVerticalScrollExtent() + rcvProduct.computeVerticalScrollOffset() >= rcvProduct.computeVerticalScrollRange();
    }


    private Unbinder bind;

    /**
     * 显示sanckbar
     *
     * @param view
     * @param msg
     */

    public void showSnackBar(View view, String msg) {
        SnackbarUtils.showSnackBar(view, msg);

    }

    public void showBottomSnackBar(View view, String msg) {
        SnackbarUtils.showBottomSnackBar(view, msg);
    }

    public void launcher(Class className) {
        // Needs an attached fragment, since getActivity supplies the Context.
        Intent intent = new Intent(getActivity(), className);
        startActivity(intent);
    }

    @SuppressWarnings("unchecked")
    public void launcher(Class cls, Map.Entry<String, String>... strings) {
        Intent intent = new Intent(getActivity(), cls);

        // Each entry becomes a string extra; a repeated key keeps the last value, and no entries
        // means no extras.
        for (int i = 0; i < strings.length; i++) {
            intent.putExtra(strings[i].getKey(), strings[i].getValue());
        }
        startActivity(intent);
    }

    public Context getApplicationContext() {

        // Works only while attached, because getContext supplies the context.
        return getContext().getApplicationContext();
    }

    public void notifyAdaper(BaseAdapter mAdaper, RecyclerView recyclerView) {

        // The notify is dropped, not postponed, while the RecyclerView is computing layout.
        if (!recyclerView.isComputingLayout()) {
            mAdaper.notifyDataSetChanged();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), null);
        mView = view;
        // The binding targets the inflated view, not the activity, and is released in
        // onDestroyView.
        bind = ButterKnife.bind(this, view);
        loadDialog = new LoadDialog(getContext());

        afterBindView();
        // Set only after afterBindView returns, so isCreate stays false while afterBindView is
        // running.
        create = true;
        return view;
    }

    private boolean create;

    public boolean isCreate() {
        return create;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
    }

    /**
     * Holds the dialogs shown through addDialog, so onDestroy can dismiss any that are still
     * showing.
     */
    private List<Dialog> dialogList = new ArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Only dialogs still on screen are dismissed; the list itself is kept.
        for (int i = 0; i < dialogList.size(); i++) {
            if (dialogList.get(i) != null && dialogList.get(i).isShowing()) {

                dialogList.get(i).dismiss();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }

    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * Shared by all three filterClick overloads; 0 means none has been called yet.
     */
    private long clickTime;

    public View getmView() {
        return mView;
    }

    /**
     * The first call passes; each later call passes only if more than 1000 ms have gone by since
     * the previous call, and a rejected call still resets the timer.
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
     * Same rule with a window chosen by the caller. Example: with time 500, calls at 0 and 400 ms
     * give 400, which is not greater than 500, so the second call returns false.
     */
    public boolean filterClick(long time) {
        if (clickTime == 0) {
            clickTime = System.currentTimeMillis();
            return true;
        } else {
            long currentTime = System.currentTimeMillis() - clickTime;
            clickTime = System.currentTimeMillis();
            return currentTime > time;
        }

    }

    public LoadDialog loadDialog;

    /**
     * The dialog is shown on every call but added to the list only once; the check uses equals.
     */
    public void addDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.show();
            if (!dialogList.contains(dialog)) {
                dialogList.add(dialog);
            }
        }
    }

    /**
     * Same 1000 ms rule; when tip is true, a rejected click also shows a centred toast.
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
}
