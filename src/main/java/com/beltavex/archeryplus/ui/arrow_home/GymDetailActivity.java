/*
 * Shows one archery gym's details and lets the user bind to it. afterCreate reads the gym id,
 * builds the two presenters and requests the detail. The answer comes back through
 * getArrowDetailSuccess, which fills the views and keeps the detail, photos, phone and user count
 * for the click handlers and bindGymSuccess. Taps open the map, dialer, photo viewer, bound-user
 * list or bind flow, and users without an access token go to login first.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BindGymDialog;
import com.beltavex.archeryplus.dialog.BindedGymDialog;
import com.beltavex.archeryplus.entity.User;
import com.beltavex.archeryplus.entity.gym.ArrowDetail;
import com.beltavex.archeryplus.presenter.ArrowDetailPresenter;
import com.beltavex.archeryplus.presenter.BindGymPresenter;
import com.beltavex.archeryplus.presenter.impl.ArrowDetailPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.BindGymPresenterImpl;
import com.beltavex.archeryplus.ui.register.LoginTypeActivity;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.view.ArrowDetailView;
import com.beltavex.archeryplus.view.BindGymView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class GymDetailActivity extends BaseActivity implements ArrowDetailView, BindGymView {

    public static double pi = 3.141592653589793;
    public static double x_pi = 52.35987755982988;
    public static double a = 6378245.0;
    public static double ee = 0.006693421622965943;
    @BindView(R.id.rlbg)
    ImageView rlbg;
    @BindView(R.id.gymadd)
    TextView gymadd;
    @BindView(R.id.gymtel)
    TextView gymtel;
    @BindView(R.id.worktime)
    TextView worktime;
    @BindView(R.id.establishtime)
    TextView establishtime;
    @BindView(R.id.gymarea)
    TextView gymarea;
    @BindView(R.id.gymScale)
    TextView gymScale;
    @BindView(R.id.gymIntroduce)
    TextView gymIntroduce;
    @BindView(R.id.album)
    TextView album;
    @BindView(R.id.gymicon)
    ImageView gymicon;
    @BindView(R.id.gymname1)
    TextView gymname1;
    @BindView(R.id.bindnum)
    TextView bindnum;
    @BindView(R.id.seebinded)
    TextView seebinded;
    @BindView(R.id.bindgym)
    TextView bindgym;
    private ArrowDetailPresenter arrowDetailPresenter;
    private String gymId;
    private ArrowDetail arrowDetail;
    private String tel;
    /**
     * Refilled on every detail load and passed as-is to the photo screen; it stays empty until the
     * detail arrives.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    private BindGymPresenter bindGymPresenter;
    /**
     * User count from the last detail load, used as the base for the number shown after a
     * successful bind.
     */
    private int count;
    private BindedGymDialog bindedGymDialog;

    /**
     * The gym id is the only extra; everything else is fetched from it by the presenter.
     */
    public static void go(Context onlyContext, String id) {
        Intent intent = new Intent(onlyContext, GymDetailActivity.class);
        intent.putExtra("gymId", id);
        onlyContext.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_arrow_detail;
    }

    /**
     * The gym id is read before the request that uses it. The dialog and bind presenter are built
     * here because the click handlers need them.
     */
    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        gymId = getIntent().getStringExtra("gymId");
        arrowDetailPresenter = new ArrowDetailPresenterImpl(this);
        bindedGymDialog=new BindedGymDialog(this);
        bindGymPresenter = new BindGymPresenterImpl(this);
        arrowDetailPresenter.getArrowDetail(gymId);
    }

    /**
     * Both loading hooks are left empty, so no progress indicator appears during requests.
     */
    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Address and name are always written. The other text fields are written only when non-empty,
     * so otherwise they keep what the layout shows.
     */
    @Override
    public void getArrowDetailSuccess(ArrowDetail arrowDetail) {
        this.arrowDetail = arrowDetail;
        gymadd.setText(arrowDetail.getAddress());
        tel = arrowDetail.getTel();
        if (!TextUtils.isEmpty(tel)) {
            gymtel.setText(tel);
        }
        if (!TextUtils.isEmpty(arrowDetail.getWorkingTime())) {
            worktime.setText(arrowDetail.getWorkingTime());
        }
        if (!TextUtils.isEmpty(arrowDetail.getOpeningTime())) {
            establishtime.setText(arrowDetail.getOpeningTime());
        }
        if (!TextUtils.isEmpty(arrowDetail.getArea())) {
            gymarea.setText(arrowDetail.getArea());
        }
        if (!TextUtils.isEmpty(arrowDetail.getScale())) {
            gymScale.setText(arrowDetail.getScale());
        }
        if (!TextUtils.isEmpty(arrowDetail.getDetail())) {
            gymIntroduce.setText(arrowDetail.getDetail());
        }

        // Clearing first keeps a repeated load from doubling the photos; a null photo list leaves
        // the list empty.
        photoList.clear();
        if (arrowDetail.getPhotos() != null) {
            photoList.addAll(arrowDetail.getPhotos());
        }

        // The header shows the first photo, or the cover when there are none. With three photos,
        // the album label reads 3张.
        if (photoList.size() > 0) {
            ImageUtils.load(this, photoList.get(0), rlbg);
        } else {
            ImageUtils.load(this, arrowDetail.getCover(), rlbg);
        }
        album.setText(photoList.size() + "张");

        gymname1.setText(arrowDetail.getName());
        count = arrowDetail.getUserCount();
        ImageUtils.load(this, arrowDetail.getCover(), gymicon);
        bindnum.setText("已有" + arrowDetail.getUserCount() + "人绑定");
        // The bind button is locked only when the cached user's gym id equals this gym's id.
        if (DemoCache.getUser() != null && DemoCache.getUser().getGym() != null && DemoCache.getUser().getGym().getId().equals(gymId)) {
            bindgym.setText("已绑定");
            bindgym.setEnabled(false);
        }
    }

    /**
     * Updates the screen without reloading: a count of 12 from the last load shows 13. The cached
     * user gets the new gym, and the same id and name are posted on EventBus for any GymBean
     * subscribers.
     */
    @Override
    public void bindGymSuccess() {
        MobclickAgent.onEvent(this, "bling_success_click");
        bindedGymDialog.show();
        bindnum.setText("已有" + (count + 1) + "人绑定");

        bindgym.setEnabled(false);
        bindgym.setText("已绑定");
        // The name is null if the bind finishes before the detail has loaded.
        String gymName = arrowDetail != null ? arrowDetail.getName() : null;
        User user = DemoCache.getUser();
        if (user != null) {
            user.setGym(new User.GymBean(gymId, gymName));
        }
        DemoCache.setUser(user);
        EventBus.getDefault().post(new User.GymBean(gymId, gymName));
    }

    @Override
    public void showTips(String msg) {
        showSnackBar(gymtel, msg);
    }

    @OnClick({R.id.back, R.id.rlbg, R.id.album, R.id.seebinded, R.id.bindgym, R.id.gymadd, R.id.gymtel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            // The header image and the album open the same viewer with the current photo list.
            case R.id.rlbg:
                GymPhotoActivity.go(this, photoList);
                break;
            case R.id.album:
                GymPhotoActivity.go(this, photoList);
                break;
            case R.id.seebinded:
                // An empty access token means not logged in, so the login screen opens with isback
                // set. The user list opens only for a logged-in user.
                if (TextUtils.isEmpty(DemoCache.getLoginBean().getAccessToken())) {
                    Intent intent = new Intent(this, LoginTypeActivity.class);
                    intent.putExtra("isback", true);
                    startActivity(intent);
                } else {
                    BindedUserActivity.go(this, gymId);
                }

                break;
            case R.id.gymadd:
                // Without a loaded detail the map screen still opens, but with zero coordinates
                // and an empty name and address.
                if (arrowDetail != null) {
                    GaoDeActivity.go(this, arrowDetail.getLongitude(), arrowDetail.getLatitude(), arrowDetail.getName(),arrowDetail.getAddress());
                } else {
                    GaoDeActivity.go(this, 0, 0, "","");
                }

                break;
            case R.id.bindgym:
                if (TextUtils.isEmpty(DemoCache.getLoginBean().getAccessToken())) {
                    Intent intent = new Intent(this, LoginTypeActivity.class);
                    intent.putExtra("isback", true);
                    startActivity(intent);
                } else {
                    // Binding is offered only to a user with no gym, and the request is sent from
                    // the confirm callback. A user who already has a gym gets the bound dialog
                    // instead.
                    if (DemoCache.getUser() == null || DemoCache.getUser().getGym() == null) {
                        BindGymDialog bindGymDialog = new BindGymDialog(this);
                        bindGymDialog.setOnConfirmListener(new BindGymDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                bindGymPresenter.bindGym(gymId);
                            }
                        });
                        bindGymDialog.show();
                    } else {
                        bindedGymDialog.show();
                    }
                }
                break;
            case R.id.gymtel:
                // ACTION_DIAL opens the dialer with the number filled in rather than placing the
                // call; tel is whatever the last detail load set.
                Intent phone = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
                phone.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(phone);
                break;
        }
    }




}
