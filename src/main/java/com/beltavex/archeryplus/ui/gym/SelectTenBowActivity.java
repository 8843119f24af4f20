/*
 * Lets the user choose a bow type for a gym challenge before scanning, and shows the challenge
 * time and arrow count. The rule comes from the Intent extra written by go; when that is absent, a
 * presenter request fetches it and answers in initGymSuccess. Five bow pages fill a ViewPager that
 * shows its neighbours and starts on the bow cached in DemoCache when one matches. Confirming asks
 * for storage permission and then opens the scanner with the shown bow's key. The EventBus
 * registration made in afterCreate is undone in onDestroy.
 */
package com.beltavex.archeryplus.ui.gym;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.gym.SelectBowAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.gym.GymBow;
import com.beltavex.archeryplus.entity.match.GymInitEntity;
import com.beltavex.archeryplus.entity.match.GymRule;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.presenter.GymInitPresent;
import com.beltavex.archeryplus.presenter.impl.GymInitPresentImpl;
import com.beltavex.archeryplus.ui.ScanActivity;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.ui.pagertransform.AlphaAndScalePageTransformer;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.GymInitLoadView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SelectTenBowActivity extends BaseActivity implements GymInitLoadView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    ViewPager viewPager;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.arrow)
    TextView arrow;



    /**
     * Filled once in afterCreate; a page index equals the list index, which onPermissionSuccess
     * relies on.
     */
    private List<GymBow> bowList = new ArrayList<>();
    private SelectBowAdapter tenBowAdapter;
    private GymInitPresent initPresent;



    /**
     * Starts this screen with the rule under the gym key that afterCreate reads; a null rule makes
     * the screen fetch the rule instead.
     */
    public static void go(Context context, GymRule gymRule) {
        Intent intent = new Intent(context, SelectTenBowActivity.class);
        intent.putExtra("gym", gymRule);
        context.startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_ten_bow;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initPresent=new GymInitPresentImpl(this);

        GymRule gymRule = (GymRule) getIntent().getSerializableExtra("gym");
        // Logged before any bows are added, so the size shown is 0.
        Loger.e(bowList.size()+"呵呵");
        // Without a rule extra, the labels keep their layout text until initGymSuccess fills them.
        if (gymRule != null) {
            time.setText("时间：" +gymRule.getTotalTime());
            arrow.setText("箭数：" + gymRule.getArrow());
        }else{
            initPresent.gymInit();
        }

        // Each bow has an image, a display name and a key; the key is matched against
        // DemoCache.getBow and passed to the scanner.
        bowList.add(new GymBow(R.mipmap.bow_tradition, "传统", "tradition"));
        bowList.add(new GymBow(R.mipmap.bow_hunting, "美猎", "hunting"));
        bowList.add(new GymBow(R.mipmap.bow_barebow, "光弓", "barebow"));
        bowList.add(new GymBow(R.mipmap.bow_reverse, "反曲", "reverse"));
        bowList.add(new GymBow(R.mipmap.bow_composite, "复合", "composite"));

        tenBowAdapter = new SelectBowAdapter(this, bowList);

        // With clipping off, the padding leaves room for neighbouring pages to show. For example,
        // a 1080px-wide screen gives 22px of left padding, 33px of right padding and 48px at the
        // bottom.
        viewPager.setClipToPadding(false);
        int screenWidth = getResources().getDisplayMetrics().widthPixels;
        viewPager.setPadding(screenWidth / 48, 0, screenWidth / 32, 48);
        viewPager.setPageMargin(ScreenInfo.dip2px(this,30));
        // A limit of 4 with five pages keeps every page alive, so swiping never rebuilds one.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setPageTransformer(false, new AlphaAndScalePageTransformer(false));
        viewPager.setAdapter(tenBowAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

        // Registered after setup so homepage events can reach setVip; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        setVip(DemoCache.getUserHomepage());

        // Jumps to the page of the cached bow; when nothing matches, the pager stays on the first
        // page.
        for(int i=0;i<bowList.size();i++){

            if(bowList.get(i).getBow().equals(DemoCache.getBow())){
                viewPager.setCurrentItem(i);
                break;
            }

        }

    }

    /**
     * Delivered on the main thread, so setVip may touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserHomepage homepage) {
        setVip(homepage);
    }

    @OnClick({R.id.back, R.id.confirm, R.id.rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.confirm:
                // Only the storage permission is requested here; a grant opens the scanner, and a
                // denial shows a dialog that offers the app settings.
                Permissions.checkPermission(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new IPermissionResult() {
                    @Override
                    public void onPermissionGranted() {
                        onPermissionSuccess();
                    }

                    @Override
                    public void onPermissionDenied() {
                        onPermissionError();
                    }
                });
                break;
            case R.id.rule:
                WebActivity.go(this, Url.GYM_RULE, "箭馆挑战规则");
                break;
            default:
                break;
        }
    }

    public void onPermissionSuccess() {
        // The current pager page picks the bow key, and finish removes this screen, so going back
        // from the scanner skips it.
        ScanActivity.goGym(this, bowList.get(viewPager.getCurrentItem()).getBow());
        finish();
    }

    /**
     * The dialog is shown before its text and confirm action are set; confirming opens this app's
     * settings screen.
     */
    public void onPermissionError() {
        BaseDialog dialog = new BaseDialog(this);
        dialog.show();
        dialog.setContent("挑战需要相机权限扫码，靶纸计分需要存储权限存储截图，是否前往开启？");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(SelectTenBowActivity.this));
            }
        });
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog() {

    }

    private void setVip(UserHomepage userHomepage) {
    }

    /**
     * Reached only through the fallback request that afterCreate makes when no rule extra was
     * passed.
     */
    @Override
    public void initGymSuccess(GymInitEntity gymInitEntity) {
        time.setText("时间：" +gymInitEntity.getRule().getTotalTime());
        arrow.setText("箭数：" + gymInitEntity.getRule().getArrow());
    }

    @Override
    public void initGymError(int code, String msg) {

    }

    @Override
    public void showTips(String tip) {

    }

    /**
     * Undoes the EventBus registration from afterCreate and cancels any rule request started
     * there.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        initPresent.cancleAll();
    }
}
