/*
 * Shows the battle start screen: a bow-type image pager sized to the screen width, a selector tied
 * to it, and the player's total match count. After binding, it registers on the event bus and
 * fetches user info. When prepared and visible, it requests config, whose socket address is handed
 * to the app to connect. Start checks login and the socket, then asks for permissions. A grant
 * opens the scan screen with the chosen bow, and a denial offers the settings page.
 */
package com.beltavex.archeryplus.fragment.battle;

import android.Manifest;
import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.BattleBowAdapter;
import com.beltavex.archeryplus.base.App;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.ReLoginEvent;
import com.beltavex.archeryplus.entity.User;
import com.beltavex.archeryplus.entity.battle.BattleEvent;
import com.beltavex.archeryplus.entity.event.ExitEvent;
import com.beltavex.archeryplus.presenter.GetInfoPresenter;
import com.beltavex.archeryplus.presenter.InitConfigPresenter;
import com.beltavex.archeryplus.presenter.impl.GetInfoPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.InitConfigPresenterImpl;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.me.BattleScoreActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.GetInfoLoadView;
import com.beltavex.archeryplus.view.InitConfigView;
import com.beltavex.archeryplus.widget.TypeView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PkFragment extends LazyFragment implements GetInfoLoadView, InitConfigView {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.type_view)
    TypeView typeView;
    @BindView(R.id.battle_go)
    ImageView battleGo;
    @BindView(R.id.record_count)
    TextView recordCount;


    /**
     * Created in afterBindView and reused by the re-login event handler.
     */
    private GetInfoPresenter getInfoPresenter;
    /**
     * Assigned in lazyLoad; the start button reuses it to request config again when no socket is
     * present.
     */
    private InitConfigPresenter initConfigPresenter;

    @Override
    public int getLayout() {
        return R.layout.fragment_pk;
    }

    @Override
    public void afterBindView() {
        // Image resource ids for the bow pages, in the order the pager and selector show them.
        List<Integer> list = new ArrayList<>();
        list.add(R.mipmap.train_tradition);
        list.add(R.mipmap.train_hunting);
        list.add(R.mipmap.train_barebow);
        list.add(R.mipmap.train_reverse);
        list.add(R.mipmap.train_composite);

        ViewGroup.LayoutParams lp = viewPager.getLayoutParams();
        // Height keeps a 301:375 ratio to the screen width, and multiplying first keeps integer
        // precision. For example, width 1080 gives 1080*301/375 = 866, with 866.88 truncated.
        lp.height = ScreenInfo.getWidth(getContext()) * 301 / 375;

        viewPager.setLayoutParams(lp);
        viewPager.setAdapter(new BattleBowAdapter(getContext(), list));
        typeView.setUpWithViewPager(viewPager);
        typeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Registered here and unregistered in onDestroyView, so events reach the fragment only
        // while its view exists.
        EventBus.getDefault().register(this);

        getInfoPresenter = new GetInfoPresenterImpl(this);
        getInfoPresenter.getInfo();
    }

    @Override
    protected void lazyLoad() {
        // There is no hasLoad check here, so every call that passes the flags creates a presenter
        // and requests config again.
        if (!isPrepared || !isVisible) {
            return;
        }
        //请求网络数据
        initConfigPresenter = new InitConfigPresenterImpl(this);
        // On success, initConfigSuccess connects the app's socket to the returned address.
        initConfigPresenter.initConfig("4.0.0");
    }


    @OnClick({R.id.battle_go, R.id.battle_record})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.battle_go:
                if (AppManager.checkLogin(getContext())) {
                    // A null socket means there is no connection yet, so it shows a toast and
                    // requests config again to get a fresh socket address.
                    if (App.getInstance().getSocket() != null) {
                        //开始对战
                        MobclickAgent.onEvent(getContext(), "battle_click");
                        // Request code 100 comes back through PkFragment$$PermissionProxy to
                        // permissionSuccess or permissionError.
                        MPermissions.requestPermissions(this, 100,
                                Manifest.permission.CAMERA,
                                Manifest.permission.RECORD_AUDIO,
                                Manifest.permission.READ_PHONE_STATE);
                    } else {
                        //重新获取url
                        ToasUtil.showCenterToast("服务器异常，请重试");
                        initConfigPresenter.initConfig("4.0.0");
                    }
                }
                break;
            case R.id.battle_record:
                if (AppManager.checkLogin(getContext())) {
                    BattleScoreActivity.go(getContext(), "");
                }
                break;
        }
    }

    //设置权限回调
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands the raw result to MPermissions first so it can dispatch to the annotated grant or
        // denied method for the code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(102)
    public void permissionS() {
        ScanActivity.go(getContext(), 100, typeView.getSelectBow());
    }

    @PermissionDenied(102)
    public void permissionE() {


    }

    @PermissionGrant(100)
    public void permissionSuccess() {
        // Reads the bow chosen in the selector at grant time, so the scan screen gets the latest
        // choice.
        ScanActivity.go(getContext(), 100, typeView.getSelectBow());
    }

    @PermissionDenied(100)
    public void permissionError() {
        // After a denial, confirming this dialog opens the intent from
        // AppManager.getSettingIntent.
        BaseDialog dialog = new BaseDialog(getContext());
        dialog.setContent("对战需要开启相机和语音等权限，是否前往开启？");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(getContext()));
            }
        });
        dialog.show();
    }


    //订阅
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleEvent battleEvent) {
        // Appends the unit character to the total; for example, 12 becomes "12场".
        recordCount.setText(battleEvent.getTotalMatch() + "场");
    }

    //登录
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReLoginEvent reLoginEvent) {
        // After a re-login, user info is fetched again so the count reflects the new account.
        getInfoPresenter.getInfo();
    }

    //退出
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ExitEvent exitEvent) {
        recordCount.setText("0场");
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void initConfigSuccess(String socketUrl) {
        // Connecting here is what lets the start button find a non-null socket.
        App.getInstance().connectSocket(socketUrl);
    }

    @Override
    public void initConfigError(int errorCode) {

    }

    @Override
    public void getInfo(User user) {
        recordCount.setText(user.getTotalMatch() + "场");
    }

    @Override
    public void getInfoError(int errorCode) {
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void showLoginDialog() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
