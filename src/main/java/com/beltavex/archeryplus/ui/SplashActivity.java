/*
 * Runs the launch screen: it shows a first-launch consent dialog, then plays a one-shot GIF while
 * three presenters load the splash image, the user's homepage and a sign-in in parallel. Their
 * callbacks share the handler, the `splash` field, `token` and `userErrorCode`. Whichever of these
 * comes first calls check() to open the next screen: the GIF ending with no splash loaded, the
 * three-second countdown after a splash arrives, a tap on skip, or a delayed jump after a splash
 * error. The splash image is cached on disk under a file named by the MD5 of its URL, and that URL
 * is stored under the "splash" key.
 */
package com.beltavex.archeryplus.ui;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.SplashShowDialog;
import com.beltavex.archeryplus.entity.Splash;
import com.beltavex.archeryplus.entity.sign.SignEntity;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.http.encryption.DigestUtils;
import com.beltavex.archeryplus.presenter.SignPresent;
import com.beltavex.archeryplus.presenter.SplashPresenter;
import com.beltavex.archeryplus.presenter.UserHomepagePresenter;
import com.beltavex.archeryplus.presenter.impl.SignPresentImpl;
import com.beltavex.archeryplus.presenter.impl.SplashPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UserHomepagePresenterImpl;
import com.beltavex.archeryplus.ui.register.LoginActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.SignLoadView;
import com.beltavex.archeryplus.view.SplashLoadView;
import com.beltavex.archeryplus.view.UserHomeoageView;

import java.io.File;
import java.io.IOException;

import pl.droidsonroids.gif.AnimationListener;
import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class SplashActivity extends BaseActivity implements SplashLoadView,SignLoadView ,UserHomeoageView {

    @BindView(R.id.logo)
    GifImageView logo;
    /**
     * token
     */
    private String token;
    /**
     * 介绍
     */
    private boolean guideShown;
    /**
     * The value of `msg.what` for countdown ticks; the handler also uses the value 2 for the
     * GIF-finished event.
     */
    private final int COUNT_DOWN = 1;

    /**
     * 请求开屏图片
     */
    private SplashPresenter splashPresenter;
    private UserHomepagePresenter homepagePresenter;
    private UserHomepage userHomepage;
    private SignPresent signPresent;
    /**
     * Stays 0 unless getinfoError receives 401. check() then routes to login even though `token`
     * was read before the homepage request answered.
     */
    private int userErrorCode;
    @BindView(R.id.skip)
    TextView skip;

    /**
     * 靶号挑战初始化会需要用到的id需要的bow
     */
    public static int id;
    /**
     * These are static, so the values read from the launching link stay readable after this
     * activity finishes. A launch without a link leaves whatever an earlier launch stored.
     */
    public static String bow;
    public static int needPassowrd;
    //初始化开屏
    Splash splash;



    /**
     * 倒计时
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each COUNT_DOWN tick shows the remaining seconds on the skip label and, until it
            // reaches zero, posts the next tick one second later.
            switch (msg.what) {
                case COUNT_DOWN:
                    // Example: getSplashSuccess sends arg1 = 3, so the label reads 3, 2, 1, 0 one
                    // second apart and check() runs on the 0 tick, about three seconds after the
                    // first.
                    int i = msg.arg1;
                    if (skip!=null) {
                        skip.setText(i+"s\n跳过");
                    }else {
                        Loger.e("skip控件 空");
                    }
                    if (i==0){
                        check();
                        Loger.e("跳转");
                    }else {
                        Message msg1 = handler.obtainMessage();
                        msg1.arg1 = --i;
                        msg1.what = COUNT_DOWN;
                        handler.sendMessageDelayed(msg1, 1000);
                    }
                    break;
                // Sent when the GIF finishes its single loop. It only leaves the screen if no
                // splash has arrived yet; otherwise the countdown started by getSplashSuccess
                // decides when to leave.
                case 2:
                        if (splash==null){
                            handler.removeMessages(1);
                            handler.removeCallbacks(runnable);
                            Loger.e("splash空");
                            splashPresenter.cancleAll();
                            check();
                    }
                    break;
            }
        }
    };
    /**
     * Posted with a two-second delay by getSplashError. It is also removed by the skip button and
     * the GIF-finished path, so it does not fire after check() has already run.
     */
    public Runnable runnable = new Runnable() {
        @Override
        public void run() {
            check();
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        //全屏
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        setNavigationBar(this,View.GONE);
        // On first launch nothing is requested until the user confirms the non-cancellable dialog.
        // Cancelling closes the app screen without calling homeDetal.
        if (EditorShare.isFirst()) {
            final SplashShowDialog dialog = new SplashShowDialog(this);
            dialog.setCancelable(false);
            dialog.setOnConfirmListener(new SplashShowDialog.OnCancelListener() {
                @Override
                public void onCancel() {
                    finish();
                }
            }, new SplashShowDialog.OnConfirmListener() {
                @Override
                public void onConfirm() {
                    // The flag is cleared and the application is initialised before homeDetal, so
                    // those requests run only after consent.
                    EditorShare.putFirst(false);
                    ((ArcheryApp)getApplication()).init();
                    //请求初始化
                    homeDetal();
                }
            });
            dialog.show();

        } else {
            //首页的操作
            homeDetal();
        }
    }

    @Override
    protected void onDestroy() {

        // Each presenter is null if homeDetal never ran, for example when the first-launch dialog
        // was cancelled.
        if (signPresent!=null) {
            signPresent.cancleAll();
        }
        if (homepagePresenter!=null) {
            homepagePresenter.cancleAll();
        }
        if (splashPresenter!=null) {
            splashPresenter.cancleAll();
        }
        // Pending ticks and runnables are removed so check() cannot open another screen after
        // destroy.
        handler.removeMessages(COUNT_DOWN);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Left empty so the back key does nothing while the splash is showing.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     *
     * 根据引导版本和token跳转
     */
    private void check() {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN, WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        // Routing: if guide_version was never set to 1 or more, the guide opens. Otherwise
        // MainActivity opens only with a non-empty token and no 401 from the homepage request, and
        // LoginActivity opens in every other case.
        if (guideShown) {
            if (!TextUtils.isEmpty(token) && userErrorCode != 401) {
                launcher(MainActivity.class);
            }else {
                launcher(LoginActivity.class);
            }
        }else {
            launcher(GuideActivity.class);
        }

        finish();
        Loger.e("跳首页");
    }

    /**
     * Starts the splash, homepage and sign-in requests and the GIF, reads the saved token and
     * guide version, wires the skip button, and copies query parameters from the launching link
     * into the static fields.
     */
    public void homeDetal(){
        signPresent = new SignPresentImpl(this);
        splashPresenter = new SplashPresenterImpl(this);
        splashPresenter.getSplash();
        homepagePresenter = new UserHomepagePresenterImpl(this);
        try {
            GifDrawable gifDrawable = new GifDrawable(getAssets(), "arrow.gif");
            // A loop count of 1 makes onAnimationCompleted fire once, which sends message 2.
            gifDrawable.setLoopCount(1);
            logo.setImageDrawable(gifDrawable);
            gifDrawable.addAnimationListener(new AnimationListener() {
                @Override
                public void onAnimationCompleted(int loopNumber) {
                    Loger.e("结束");
                    handler.sendEmptyMessage(2);
                }
            });
            gifDrawable.start();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The token is read after this request starts, so a 401 answer removes it from storage but
        // not from `token`. That is why check() also tests userErrorCode.
        homepagePresenter.getMinehomepage();
        token = EditorShare.getString("token");
        int version = EditorShare.getInt("guide_version", 0);
        // Example: with nothing stored, the default 0 is below 1, so guideShown is false and
        // check() opens GuideActivity.
        guideShown = version < 1 ? false : true;
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Loger.e("跳过");
                // Pending ticks and the delayed runnable are removed before check() so that
                // neither can call it a second time.
                handler.removeMessages(1);
                handler.removeCallbacks(runnable);
                check();
            }
        });

        // A non-numeric id or needPassword is ignored and the earlier value stays.
        Uri data = getIntent().getData();
        if (data!=null) {
            bow = data.getQueryParameter("value");
            String idString = data.getQueryParameter("id");
            if (!TextUtils.isEmpty(idString)) {
                try {
                    id = Integer.parseInt(idString);
                } catch (NumberFormatException e) {
                    Loger.e("id " + idString);
                }
            }
            String tpasswordString = data.getQueryParameter("needPassword");
            if (!TextUtils.isEmpty(tpasswordString)) {
                try {
                    needPassowrd = Integer.parseInt(tpasswordString);
                } catch (NumberFormatException e) {
                    Loger.e("needPassword " + tpasswordString);
                }
            }
            Loger.e("bow" + bow + "id" + id+"needPassowrd"+needPassowrd);
        }
        signPresent.sign();
    }

    @Override
    public void showTips(String msg) {

    }

    @Override
    public void getSplashSuccess(final Splash splash) {
        // Stored at once rather than after the two-second delay, so a GIF that ends meanwhile sees
        // a non-null splash and does not jump.
        this.splash = splash;
        // The splash is shown two seconds after it arrives; the three-second countdown starts at
        // the end of this runnable.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (skip!=null) {
                    skip.setVisibility(View.VISIBLE);
                    skip.setText("3s " + "跳过");
                }
                //判断是否是同一张图片,如果有缓存,直接获取图片
                String oldSplash = EditorShare.getString("splash");
                //判断图片是否被缓存
                if (!TextUtils.isEmpty(oldSplash)&&(TextUtils.isEmpty(oldSplash)||oldSplash.equals(splash.getUrl()))){
                    // The file name is the MD5 hex of the URL plus ".png", matching the name
                    // downloadImage saves under.
                    File imageFile = FileUtils.getImageFile(SplashActivity.this,DigestUtils.md5Hex(splash.getUrl())+".png");
                    if (imageFile!=null&&imageFile.exists()){
                        logo.setImageBitmap(BitmapFactory.decodeFile(imageFile.getAbsolutePath()));
                        Loger.e("使用缓存");
                    }else {
                        Loger.e("缓存不存在");
                        downloadImage(splash);
                    }
                }else {
                    // When the URL has changed, the file saved for the previous URL is deleted
                    // before the new image is fetched.
                    if (!TextUtils.isEmpty(oldSplash)){
                        File oldImage = FileUtils.getImageFile(SplashActivity.this, DigestUtils.md5Hex(oldSplash) + ".png");
                        if (oldImage!=null&&oldImage.exists()){
                            Loger.e("删除旧的缓存");
                            oldImage.delete();
                        }
                    }
                    Loger.e("图片不存在或图片不一样"+splash.getUrl());
                    downloadImage(splash);
                }
                // The countdown starts even while the download is still running; if the download
                // fails, the logo keeps the GIF.
                Message message = handler.obtainMessage();
                message.arg1 = 3;
                message.what = COUNT_DOWN;
                handler.sendMessage(message);
            }
        },2000);
    }

    private void downloadImage(final Splash splash) {
        ImageUtils.load(this, splash.getUrl(), new ImageUtils.LoadListener() {


            @Override
            public void onSuccess(Bitmap bitmap) {
                 // Null when the views have been unbound, in which case the bitmap is neither
                 // shown nor cached.
                 if (logo!=null) {
                     logo.setImageBitmap(bitmap);
                     int storage = ContextCompat.checkSelfPermission(SplashActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                     // The image is saved only below API 23 or when write-storage permission is
                     // granted. The URL is stored only after the save, so the "splash" key always
                     // names a saved file.
                     if (Build.VERSION.SDK_INT < 23 || storage == PackageManager.PERMISSION_GRANTED) {
                         FileUtils.saveImage(SplashActivity.this, bitmap, DigestUtils.md5Hex(splash.getUrl()) + ".png");
                         EditorShare.putString("splash", splash.getUrl());
                     }
                 }
            }

            @Override
            public void onFail(Exception e) {
            }
        });
    }

    @Override
    public void getSplashError() {
        // Skipped after destroy so that no delayed jump is queued for a finished screen.
        if (isDestroyed()) {
            return;
        }
        //延时后跳转
        handler.postDelayed(runnable, 2000);

    }

    @Override
    public void getinfoSuccess(UserHomepage userHomepage) {

        this.userHomepage = userHomepage;
        // Also put in DemoCache so that other screens can read the homepage without a new request.
        DemoCache.setUserHomepage(userHomepage);
    }

    @Override
    public void getinfoError(int errorCode) {

        // Only 401 changes routing. Other error codes leave the token in place, so check() can
        // still open MainActivity.
        if(errorCode == 401){
            //标记之后跳转登录界面
            userErrorCode = 401;
            EditorShare.removeKey("token");
        }
    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void signError(int code, String message)
    {
    }

    @Override
    public void signSuccess()  {

        Loger.e("签到成功");
    }

    @Override
    public void getSignInfoError(int code, String message) {

    }

    @Override
    public void getSignInfoSuccess(SignEntity result)  {
    }
}
