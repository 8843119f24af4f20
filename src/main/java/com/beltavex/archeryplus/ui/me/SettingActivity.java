/*
 * A settings screen that shows six push-notification flags through an array of switches; each
 * flag's place in that array is fixed. On create it asks the server for the current flags;
 * getPushStateSuccess sets the switches while the showing flag mutes their listeners, and from
 * then on each user toggle reads all six switches and saves them. Log out and account deletion
 * each ask for confirmation in a dialog before calling the logout presenter. logoutSuccess and
 * token both run leave, which drops the stored session and opens the login screen.
 */
package com.beltavex.archeryplus.ui.me;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.notification.PushState;
import com.beltavex.archeryplus.presenter.LogoutPresenter;
import com.beltavex.archeryplus.presenter.PushStatePresenter;
import com.beltavex.archeryplus.presenter.impl.LogoutPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.PushStatePresenterImpl;
import com.beltavex.archeryplus.util.DbManager;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.view.LogoutLoadView;
import com.beltavex.archeryplus.view.PushStateLoadView;

import io.rong.imlib.RongIMClient;

/**
 * 设置: push switches (saved on the server as they change), bound accounts, log out and delete the
 * account. Leaving the account clears the stored session and goes back to the login screen.
 */
public class SettingActivity extends BaseActivity implements LogoutLoadView, PushStateLoadView, View.OnClickListener {

    /**
     * Index order is fixed: 0 system, 1 follow, 2 friend, 3 invite, 4 reply, 5 thumbup, both in
     * readSwitches and in getPushStateSuccess, so all three places must change together.
     */
    private CompoundButton[] switches;
    /**
     * readSwitches overwrites the six flags on this object; after a successful load it is the
     * server's object that gets updated and sent back.
     */
    private PushState pushState = new PushState();
    private LogoutPresenter logoutPresenter;
    private PushStatePresenter pushStatePresenter;
    /**
     * While the server's state is being shown the switches do not post it back.
     */
    private boolean showing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("设置");
        switches = new CompoundButton[]{
                (CompoundButton) findViewById(R.id.push_system),
                (CompoundButton) findViewById(R.id.push_follow),
                (CompoundButton) findViewById(R.id.push_friend),
                (CompoundButton) findViewById(R.id.push_invite),
                (CompoundButton) findViewById(R.id.push_reply),
                (CompoundButton) findViewById(R.id.push_thumbup)};
        for (CompoundButton button : switches) {
            button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // setChecked called from code also fires this listener when the state changes,
                    // so without the flag, showing the server's state could post up to six saves
                    // of the very values just loaded.
                    if (!showing) {
                        // Each toggle sends all six flags, not just the one that changed.
                        pushStatePresenter.savePush(readSwitches());
                    }
                }
            });
        }
        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.bind_layout).setOnClickListener(this);
        findViewById(R.id.logout).setOnClickListener(this);
        findViewById(R.id.cancel_account).setOnClickListener(this);

        logoutPresenter = new LogoutPresenterImpl(this);
        pushStatePresenter = new PushStatePresenterImpl(this);
        pushStatePresenter.getPushState();
    }

    private PushState readSwitches() {
        pushState.setSystem(switches[0].isChecked());
        pushState.setFollow(switches[1].isChecked());
        pushState.setFriend(switches[2].isChecked());
        pushState.setInvite(switches[3].isChecked());
        pushState.setReply(switches[4].isChecked());
        pushState.setThumbup(switches[5].isChecked());
        return pushState;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.bind_layout:
                launcher(BindThirdActivity.class);
                break;
            case R.id.logout:
                BaseDialog logoutDialog = new BaseDialog(this);
                logoutDialog.setContent("确定退出登录?");
                logoutDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        logoutPresenter.logout();
                    }
                });
                logoutDialog.show();
                break;
            case R.id.cancel_account:
                BaseDialog cancelDialog = new BaseDialog(this);
                cancelDialog.setContent("注销后账号的所有数据将被删除且无法恢复,确定注销?");
                cancelDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        logoutPresenter.cancelAccount();
                    }
                });
                cancelDialog.show();
                break;
        }
    }

    /**
     * Forgets the session on this phone and goes back to the login screen.
     */
    private void leave() {
        RongIMClient.getInstance().logout();
        // Runs while DemoCache still holds the login bean, because setLoginBean(null) comes below;
        // swapping them would hand delete a null.
        DbManager.getInstance().delete(DemoCache.getLoginBean());
        // Empty strings overwrite the stored token and password so they are not reused on the next
        // start.
        EditorShare.putString("token", "");
        EditorShare.putString("password", "");
        DemoCache.token = "";
        DemoCache.setIsLogin(false);
        DemoCache.setLoginBean(null);
        DemoCache.setUserHomepage(null);
        // Closes the activities AppManager tracks, opens the login screen by class name, and also
        // finishes this activity.
        AppManager.getInstance().finishAllActivity();
        launcherbyClsName("com.beltavex.archeryplus.ui.register.LoginActivity");
        finish();
    }

    @Override
    public void logoutSuccess() {
        leave();
    }

    @Override
    public void logoutError(int code) {
        // Shows the code in the toast; for example, code 500 reads 操作失败(500).
        showToast("操作失败(" + code + ")");
    }

    @Override
    public void token() {
        // Handled the same as a successful logout: the local session is dropped and the login
        // screen is opened.
        leave();
    }

    @Override
    public void getPushStateSuccess(PushState state) {
        // A null state leaves the switches as the layout set them and keeps the empty PushState
        // created with the field.
        if (state == null) {
            return;
        }
        pushState = state;
        // Raised before the six setChecked calls and lowered after them; the listener runs during
        // each setChecked, so it sees the flag raised.
        showing = true;
        switches[0].setChecked(state.isSystem());
        switches[1].setChecked(state.isFollow());
        switches[2].setChecked(state.isFriend());
        switches[3].setChecked(state.isInvite());
        switches[4].setChecked(state.isReply());
        switches[5].setChecked(state.isThumbup());
        showing = false;
    }

    @Override
    public void getPushStateError(int code) {
    }

    @Override
    public void savePushSuccess() {
    }

    @Override
    public void savePushError(int code) {
        // Only a toast; the switches keep the user's choice and are not reset to the last saved
        // state.
        showToast("保存失败");
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
