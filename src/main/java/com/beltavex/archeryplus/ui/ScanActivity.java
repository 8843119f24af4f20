/*
 * Runs a camera QR scanner and sends each decoded code to one server action, chosen by an integer
 * type taken from the launching intent: creating a room, joining a room directly or by invite
 * code, binding a contest match, starting a rating, or starting a gym rating. The static launchers
 * build those intents. afterCreate reads the extras, sets up the presenters and the scanner
 * delegate, and the delegate hands each result to handScan, which calls a presenter. Presenter
 * results come back through the view-interface callbacks. These either navigate onward and close
 * this screen, or show a toast, snackbar or dialog and often resume scanning. The mutable mode
 * state (type, bow, season, realName, ticketEnough) is also changed by EventBus events, which the
 * activity only receives outside contest mode.
 */
package com.beltavex.archeryplus.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.ArcheryApp;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.base.SocketManager;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.ForbidonDialog;
import com.beltavex.archeryplus.dialog.InputPasswordDialog;
import com.beltavex.archeryplus.dialog.SingleButtonDialog;
import com.beltavex.archeryplus.discover.rate.entity.RateBean;
import com.beltavex.archeryplus.entity.QrCodeEntity;
import com.beltavex.archeryplus.entity.battleroom.BattleEntity;
import com.beltavex.archeryplus.entity.battleroom.Extra;
import com.beltavex.archeryplus.entity.event.ReConnectEvent;
import com.beltavex.archeryplus.entity.match.Contest;
import com.beltavex.archeryplus.entity.match.Match;
import com.beltavex.archeryplus.entity.match.MatchInitEntity;
import com.beltavex.archeryplus.entity.room.BattleRoom;
import com.beltavex.archeryplus.entity.user.AuthSuccessEvent;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.http.request.CreateRoomRequest;
import com.beltavex.archeryplus.presenter.CreateRoomPresenter;
import com.beltavex.archeryplus.presenter.JoinRoomPresenter;
import com.beltavex.archeryplus.presenter.QrCodePresenter;
import com.beltavex.archeryplus.presenter.RatingPresenter;
import com.beltavex.archeryplus.presenter.impl.CreateRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.JoinRoomPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.QrCodePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.RatingPresenterImpl;
import com.beltavex.archeryplus.ui.battle.SelectBowActivity;
import com.beltavex.archeryplus.ui.battle.battle.BattleActivity;
import com.beltavex.archeryplus.ui.me.NameAuthenActivity;
import com.beltavex.archeryplus.ui.rating.RatingReChargeActivity;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.CreateRoomLoadView;
import com.beltavex.archeryplus.view.JoinRoomLoadView;
import com.beltavex.archeryplus.view.QrCodeLoadView;
import com.beltavex.archeryplus.view.RatingView;
import com.beltavex.archeryplus.widget.Timer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The four view interfaces are the callback surfaces of the presenters built in afterCreate.
 * Callbacks this screen does not use, such as showDialog(), dismissDialog() and updateRoomInfo*,
 * have empty bodies.
 */
public class ScanActivity extends BaseActivity
        implements QrCodeLoadView, RatingView, JoinRoomLoadView, CreateRoomLoadView {

    /**
     * Recognition is controlled with startSpot, startSpotDelay and stopSpot, while the camera
     * itself is opened in onStart and closed in onStop.
     */
    @BindView(R.id.zxingview)
    ZXingView zXingView;

    @BindView(R.id.top)
    RelativeLayout topLayout;

    @BindView(R.id.game)
    TextView game;

    @BindView(R.id.go)
    TextView go;

    @BindView(R.id.back)
    TextView back;

    @BindView(R.id.tv_bow)
    TextView tvBow;

    @BindView(R.id.radio_group)
    RadioGroup radioGroup;

    @BindView(R.id.rb_gym)
    RadioButton rbGym;

    @BindView(R.id.rb_rate)
    RadioButton rbRate;

    @BindView(R.id.title)
    TextView title;

    /**
     * Delay in milliseconds handed to startSpotDelay each time recognition resumes, so scanning
     * restarts one second later rather than at once.
     */
    private int delay = 1000;
    /**
     * Created while the activity is being constructed, so it posts to the main thread. The
     * BattleRoom event uses it for view changes, and onBackPressed clears its queue.
     */
    private Handler handler = new Handler();

    QrCodeEntity qrCodeEntity;
    QrCodePresenter qrCodePresenter;
    RatingPresenter ratingPresenter;

    Extra extra;

    /**
     * The mode set from the intent. A gym scan (3) is rewritten to 102, and the radio group then
     * switches it between 102 and 103. handScan dispatches on this value.
     */
    int type;  //type==101 赛事    type==2 对战    type==102 评级

    Contest contest;

    /**
     * Both flags start true, so modes other than gym scanning never hold back the scanner. Only
     * the type 3 path and the EventBus handlers change them.
     */
    boolean realName = true;  //是否实名
    boolean ticketEnough = true;  //评级券是否足够

    private BattleRoom room;
    /**
     * Only created outside contest mode, which is why onDestroy null-checks it.
     */
    private JoinRoomPresenter joinRoomPresenter;

    private boolean isMatch;
    Timer timer;
    private String bow;
    private String password;

    /**
     * Kept in a field so that closeDialog can dismiss it once a join succeeds.
     */
    private InputPasswordDialog inputPasswordDialog;

    private CreateRoomPresenter createRoomPresenter;
    /**
     * Defaults to 1. It is replaced by the intent extra and later by the season in the rating
     * info, and bindRatingSuccess stamps it on the returned match.
     */
    private int season = 1;

    /**
     * Starts rating mode (102). If the bow passed here is empty, afterCreate replaces it with the
     * cached bow.
     */
    public static void goRate(Context context, String bow, int season) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("type", 102);
        intent.putExtra("bow", bow);
        intent.putExtra("season", season);

        context.startActivity(intent);
    }

    /**
     * type==3 箭馆扫码
     *
     * @param context
     */
    public static void goSelect(Context context) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("type", 3);

        context.startActivity(intent);
    }

    /**
     * type==103 箭馆评级
     *
     * @param context
     */
    public static void goGym(Context context, String bow) {
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("type", 103);
        intent.putExtra("bow", bow);

        context.startActivity(intent);
    }

    /**
     * type==101  赛事
     *
     * @param context
     * @param contest
     * @param sumScore
     * @param sumLeft
     * @param match
     */
    public static void go(Context context, Contest contest, int sumScore, int sumLeft, boolean match) {
        // Contest mode needs a non-null contest, because afterCreate reads its title and handScan
        // reads its id. The match flag is copied onto the match in bindMatchSuccess.
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("type", 101);
        intent.putExtra("contest", contest);
        intent.putExtra("sumScore", sumScore);
        intent.putExtra("sumLeft", sumLeft);
        intent.putExtra("match", match);

        context.startActivity(intent);
    }

    /**
     * type==1 加入房间
     *
     * @param context
     * @param bow
     * @param id
     */
    public static void go(Context context, String bow, int id, boolean needPassword) {
        // Direct join mode. When handScan reads roomId back, a missing value becomes 0.
        // needPassword decides whether a password dialog comes before the join request.
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("bow", bow);
        intent.putExtra("roomId", id);
        intent.putExtra("needPassword", needPassword);

        context.startActivity(intent);
    }

    /**
     * type==2 通过邀请码加入房间
     *
     * @param context
     * @param bow
     * @param id
     */
    public static void go(Context context, String bow, int id, boolean needPassword, String inviteCode) {
        // Invite join mode. needPassword selects the joinInvite overload that also sends the
        // invite code.
        Intent intent = new Intent(context, ScanActivity.class);
        intent.putExtra("type", 2);
        intent.putExtra("bow", bow);
        intent.putExtra("roomId", id);
        intent.putExtra("needPassword", needPassword);
        intent.putExtra("inviteCode", inviteCode);

        context.startActivity(intent);
    }

    /**
     * The only launcher that uses startActivityForResult (request code 200). On success,
     * createRoomSuccess hands the BattleEntity back under "battleEntity" with RESULT_OK. The bow
     * shown on screen comes from the request's bow category.
     */
    public static void createRoom(Activity activity, CreateRoomRequest request) {
        Intent intent = new Intent(activity, ScanActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("roomRequest", request);
        intent.putExtra("bow", request.getBowCategory());
        activity.startActivityForResult(intent, 200);

    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // A missing type defaults to 0, which is the room-creation branch in handScan, and that
        // branch expects a "roomRequest" extra.
        type = getIntent().getIntExtra("type", 0);
        bow = getIntent().getStringExtra("bow");
        password = getIntent().getStringExtra("password");

        // An empty or missing bow falls back to the bow held in DemoCache.
        if (TextUtils.isEmpty(bow)) {
            bow = DemoCache.getBow();
        }
        season = getIntent().getIntExtra("season", 1);

        ratingPresenter = new RatingPresenterImpl(this);
        tvBow.setText(bow);

        // Only gym scanning (type 3) shows the tab group. Its type becomes 102 so the rating tab
        // is the starting mode.
        if (type != 3) {
            radioGroup.setVisibility(View.GONE);
        } else {
            title.setText("箭馆扫码");
            radioGroup.setVisibility(View.VISIBLE);
            // This runs before the listener is attached, so checking the rating tab here does not
            // fire onCheckedChanged.
            rbRate.setChecked(true);
            type = 102;

            // For a verified user, rating info is fetched and answered in getRatingSuccess. A
            // ticket count of zero or less clears ticketEnough, which stops the scanner from being
            // started further down in afterCreate.
            if (DemoCache.getUserHomepage().getUserInfo().isRealName()) {
                ratingPresenter.ratingInit();
                realName = true;

                if (DemoCache.getUserHomepage().getTicket() <= 0) {
                    BaseDialog baseDialog = new BaseDialog(getContext());
                    baseDialog.setContent("评级券不够，是否前往充值？");
                    baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                        }
                    });

                    ticketEnough = false;
                }

            } else {
                // An unverified user's scanner is not started here. Confirming the dialog opens
                // NameAuthenActivity, and a later AuthSuccessEvent sets realName and fetches the
                // rating info again.
                realName = false;

                BaseDialog baseDialog = new BaseDialog(getContext());
                baseDialog.setContent("评级需要实名认证，是否前往认证？");
                baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        launcher(NameAuthenActivity.class);
                    }
                });
                baseDialog.show();
            }
        }

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Switching tabs changes which presenter call handScan makes. The gym tab always
                // resumes recognition. The rating tab resumes it only for verified users and
                // otherwise stops it.
                switch (checkedId) {
                    case R.id.rb_gym:
                        type = 103;
                        zXingView.startSpotDelay(delay);

                        break;

                    case R.id.rb_rate:
                        type = 102;

                        if (realName) {
                            zXingView.startSpotDelay(delay);
                        } else {
                            zXingView.stopSpot();
                        }

                        break;
                }
            }
        });

        // isGame is fixed for the life of the screen and is true only for contest mode 101. It
        // decides EventBus registration here and unregistration in onDestroy.
        isGame = type == 101;
        qrCodePresenter = new QrCodePresenterImpl(this);

        zXingView.hiddenScanRect();
        // Each decoded result triggers a 200 ms vibration and goes to handScan. A camera error
        // goes through showTips, which also reschedules recognition.
        zXingView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(200);

                handScan(result);
            }

            @Override
            public void onScanQRCodeOpenCameraError() {
                showTips("无法扫描二维码");
            }
        });

        // Created in every mode because onDestroy cancels it unconditionally.
        createRoomPresenter = new CreateRoomPresenterImpl(this);
        if (!isGame) {
            EventBus.getDefault().register(this);
            joinRoomPresenter = new JoinRoomPresenterImpl(this);

            topLayout.setVisibility(View.VISIBLE);

            // For example, a verified gym scan with 0 tickets leaves ticketEnough false, so
            // recognition waits until a UserHomepage event reports more than 0 tickets.
            if (realName && ticketEnough) {
                zXingView.startSpotDelay(delay);
            }

        } else {
            topLayout.setVisibility(View.VISIBLE);
            // The contest parcel supplies the header title, and the match flag is kept for
            // bindMatchSuccess.
            contest = getIntent().getParcelableExtra("contest");
            title.setText(contest.getTitle());
            isMatch = getIntent().getBooleanExtra("match", false);
            game.setVisibility(View.VISIBLE);
            zXingView.startSpotDelay(delay);
        }
    }

    /**
     * Most branches restart recognition after the delay, so a rejected request can be retried by
     * scanning again. Room creation does not restart it here; createRoomError or showTips does so
     * if the request fails.
     */
    private void handScan(String result) {
        if (isGame) {
            qrCodePresenter.bindMatch(result, contest.getContestId());
            zXingView.startSpotDelay(delay);
        } else {
            switch (type) {
                case 0:
                    // The request from the intent receives the scanned code as its qrcode before
                    // it is sent.
                    CreateRoomRequest createRoomRequest = (CreateRoomRequest) getIntent().getSerializableExtra("roomRequest");
                    createRoomRequest.setQrcode(result);
                    createRoomPresenter.createRoom(createRoomRequest);
                    break;
                case 1:
                    // With needPassword, the join waits for the dialog. Confirming sends the typed
                    // password together with the code, room id and bow, while cancelling shows a
                    // toast and closes the screen.
                    if (getIntent().getBooleanExtra("needPassword", false)) {
                        inputPasswordDialog = new InputPasswordDialog(this);
                        inputPasswordDialog.setOnConfirmListener(new InputPasswordDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm(String password) {
                                joinRoomPresenter.joinRoom(result, getIntent().getIntExtra("roomId", 0), bow, password);
                            }


                            @Override
                            public void cancle() {
                                ToasUtil.showCenterToast("已取消");
                                removeStack(ScanActivity.this);
                            }
                        });

                        inputPasswordDialog.show();
                    } else {
                        Loger.e("加入房间");
                        joinRoomPresenter.joinRoom(result, getIntent().getIntExtra("roomId", 0), bow);

                    }

                    // Recognition restarts even while the password dialog is still open.
                    zXingView.startSpotDelay(delay);
                    break;

                case 2:
                    // Both branches send the scanned code, room id and current bow, and only the
                    // password case adds the invite code.
                    if (getIntent().getBooleanExtra("needPassword", false)) {

                        joinRoomPresenter.joinInvite(result,
                                getIntent().getIntExtra("roomId", 0),
                                bow,
                                getIntent().getStringExtra("inviteCode"));

                    } else {
                        joinRoomPresenter.joinInvite(result,
                                getIntent().getIntExtra("roomId", 0),
                                bow);

                    }

                    zXingView.startSpotDelay(delay);
                    break;

                case 101:
                    qrCodePresenter.bindMatch(result, contest.getContestId());
                    zXingView.startSpotDelay(delay);
                    break;

                case 102:
                    qrCodePresenter.bindRatingCode(result, bow);
                    zXingView.startSpotDelay(delay);
                    break;

                case 103:
                    qrCodePresenter.bindGymRating(result, bow);
                    zXingView.startSpotDelay(delay);
                    break;
            }
        }
    }

    boolean isGame;

    /**
     * Marks the user as verified and fetches rating info again. Scanning itself resumes through
     * getRatingSuccess or the rating tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AuthSuccessEvent event) {
        realName = true;
        ratingPresenter.ratingInit();
    }

    /**
     * Recomputes ticketEnough from the ticket count and starts recognition once both flags hold.
     * For example, 2 tickets with realName true starts scanning, while 0 tickets only clears the
     * flag and does not stop a scan already running.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserHomepage event) {
        if (event.getTicket() > 0) {
            ticketEnough = true;
        } else {
            ticketEnough = false;
        }

        if (realName && ticketEnough) {
            zXingView.startSpot();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    /**
     * The scanner is released before super.onDestroy. Pending presenter requests and the timer are
     * then cancelled, and EventBus is unregistered only in the modes that registered in
     * afterCreate.
     */
    @Override
    protected void onDestroy() {
        zXingView.onDestroy();
        super.onDestroy();

        ratingPresenter.cancleAll();
        createRoomPresenter.cancleAll();
        if (joinRoomPresenter != null) {
            joinRoomPresenter.cancleAll();
        }
        cancleTime();

        if (!isGame) {
            EventBus.getDefault().unregister(this);
        }
    }

    private void cancleTime() {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * A 5000 ms timer whose finish shows a timeout dialog, and confirming that dialog closes the
     * screen. Ticks are ignored, and cancleTime stops the timer.
     */
    private void showTime() {
        timer = new Timer(5000);
        timer.start();
        timer.setOnFinishListener(new Timer.OnFinishListener() {
            @Override
            public void onTick(long time) {

            }

            @Override
            public void onFinish() {
                SingleButtonDialog singleButtonDialog = new SingleButtonDialog(ScanActivity.this);
                singleButtonDialog.setContent("网络超时,请退出重试或检查网络");
                singleButtonDialog.setOnConfirmListener(new SingleButtonDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        finish();
                    }
                });
                singleButtonDialog.show();
            }
        });
    }

    /**
     * Stops the timeout timer and sends the "init" message again over the app socket, as a JSON
     * string of user id, token and version. It then unregisters this activity from EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ReConnectEvent event) {
        cancleTime();

        JSONObject object = new JSONObject();
        object.put("userId", DemoCache.getUserId());
        object.put("accessToken", DemoCache.getToken());
        object.put("version", DemoCache.getVersion());
        ArcheryApp.getInstance().getSocket().emit("init", object.toString());

        EventBus.getDefault().unregister(this);
    }

    /**
     * Stores the room and its extra. A room id of -1 shows the top bar again and restarts
     * recognition from a posted runnable, which checks the scanner view for null first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BattleRoom room) {
        this.room = room;
        this.extra = room.getExtra();
        Loger.e("二维码" + JSON.toJSONString(room));

        if (room.getRoomId() == -1) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    RelativeLayout relativeLayout = findViewById(R.id.top);
                    relativeLayout.setVisibility(View.VISIBLE);
                    if (zXingView != null) zXingView.startSpot();
                }
            });
        }
    }

    /**
     * Paired with onStop, so the camera is opened on every start and closed on every stop, for
     * example after returning from the bow selector.
     */
    @Override
    protected void onStart() {
        super.onStart();
        zXingView.startCamera();
        if (type == 3 && !realName && !ticketEnough) {

        } else {
            zXingView.startSpot();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        zXingView.stopCamera();
    }

    /**
     * A result with request code 9999 and RESULT_OK replaces the bow with the "bowtype" extra and
     * updates its label, so later scans send the new bow.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 9999 && resultCode == Activity.RESULT_OK) {
            bow = data.getStringExtra("bowtype");
            tvBow.setText(bow);

        }
    }

    /**
     * go and back both close the screen through removeStack. Tapping the bow label opens the
     * selector only when the intent type is 3, and it is read from the intent because the type
     * field has already been rewritten.
     */
    @OnClick({R.id.go, R.id.back, R.id.tv_bow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go:
                removeStack(this);
                break;
            case R.id.tv_bow:
                if (getIntent().getIntExtra("type", 0) == 3) {
                    SelectBowActivity.goforResult(getContext(), bow);
                }
                break;
            case R.id.back:
                removeStack(this);
                break;
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    /**
     * Stores the entity in DemoCache. If SplashActivity holds a pending bow, that room is joined
     * with an empty code and SplashActivity's id; otherwise the screen closes.
     */
    @Override
    public void getQrCodeSuccess(QrCodeEntity qrCodeEntity) {
        this.qrCodeEntity = qrCodeEntity;
        DemoCache.setId(qrCodeEntity);

        if (!TextUtils.isEmpty(SplashActivity.bow)) {
            joinRoomPresenter.joinRoom("", SplashActivity.id, SplashActivity.bow);
        } else {
            removeStack(this);
        }
    }

    @Override
    public void getQrCodeError(String error) {
        showSnackBar(topLayout, error);
    }


    /**
     * Every error closes the screen after a toast, and code 20007 gets the 18 m lane hint instead
     * of the generic one. On success the intent's match flag is set on the match, which is sent
     * with the contest to the input route before the screen closes.
     */
    @Override
    public void bindMatchSuccess(MatchInitEntity entity) {
        if (entity.getError() != null) {
            if (entity.getError().getCode() != 20007) {
                ToasUtil.showCenterToast("系统异常");

                removeStack(this);
            } else {
                ToasUtil.showCenterToast("请扫描18米箭道");

                removeStack(this);
            }
        } else {
            Match match = entity.getMatch();
            match.setMatch(isMatch);

            ARouter.getInstance().build("/train/base/input/")
                    .withSerializable("match", match)
                    .withParcelable("contest", contest)
                    .navigation(this);

            removeStack(this);
        }
    }


    /**
     * Only shows a toast; handScan has already rescheduled recognition, so the user can scan
     * again.
     */
    @Override
    public void bindMatchError(int code) {
        ToasUtil.showCenterToast("系统异常");

    }

    /**
     * The "Not Found" message means the code was not accepted, so the user is asked to rescan. Any
     * other message gets a generic toast, and in both cases the screen stays open.
     */
    @Override
    public void bindRatingError(int code, String errorMsg) {
        if ("Not Found".equals(errorMsg)) {
            ToasUtil.showCenterToast("二维码错误，请重新扫码");
        } else {
            ToasUtil.showCenterToast("系统异常，请重试");
        }
    }

    /**
     * Error 30003 (not enough rating attempts) closes the screen. 30004 keeps it open for a
     * rescan, and every other code closes it. On success the match carries the current season, for
     * example 3 if getRatingSuccess last reported season 3.
     */
    @Override
    public void bindRatingSuccess(MatchInitEntity entity) {
        if (entity.getError() != null) {
            switch (entity.getError().getCode()) {
                case 30003:
                    ToasUtil.showCenterToast("评级次数不足");

                    removeStack(ScanActivity.this);
                    break;
                case 30004:
                    ToasUtil.showCenterToast("系统异常，请重新扫描二维码");

                    break;

                default:
                    ToasUtil.showCenterToast("系统异常");

                    removeStack(this);
                    break;
            }
        } else {
            Match match = entity.getMatch();
            match.setSeason(season);

            ARouter.getInstance().build("/train/base/input/")
                    .withSerializable("match", match)
                    .navigation(this);

            removeStack(this);
        }
    }


    @Override
    public void bindGymRatingError(int code, String errorMsg) {
        if ("Not Found".equals(errorMsg)) {
            ToasUtil.showCenterToast("二维码错误，请重新扫码");
        } else {
            ToasUtil.showCenterToast("系统异常，请重试");
        }
    }

    /**
     * Every error code closes the screen, and 40000 and 40001 point the user to the 10 m lane. On
     * success the match is forwarded without a season or contest.
     */
    @Override
    public void bindGymRatingSuccess(MatchInitEntity entity) {
        Loger.e(JSON.toJSONString(entity));
        if (entity.getError() != null) {
            switch (entity.getError().getCode()) {
                case 40000:
                    ToasUtil.showCenterToast("非法二维码，请扫描箭馆10米箭道");

                    removeStack(this);

                    break;

                case 40001:
                    ToasUtil.showCenterToast("请扫描10米箭道");

                    removeStack(this);
                    break;

                default:
                    ToasUtil.showCenterToast("扫描错误");

                    removeStack(this);
                    break;
            }
        } else {
            ARouter.getInstance().build("/train/base/input/")
                    .withSerializable("match", entity.getMatch())
                    .navigation(this);

            removeStack(this);
        }
    }

    /**
     * The pending SplashActivity join is cleared first, for success and failure alike. Most error
     * codes show showDialog, whose confirm closes the screen. Wrong password (10101) does nothing
     * on confirm, so the screen stays open. A ban (10001) closes on confirm, and 10002 and unknown
     * codes show a snackbar and close at once.
     */
    @Override
    public void joinRoomSuccess(BattleEntity battleEntity) {
        SplashActivity.bow = null;
        SplashActivity.id = 0;

        if (battleEntity.getError() != null) {
            if (battleEntity.getError() != null) {
                Loger.e("错误码" + battleEntity.getError().getCode());

                switch (battleEntity.getError().getCode()) {
                    case 10100:  //10100 "邀请码错误"
                        showDialog("邀请码错误");
                        break;


                    case 10101:  //10101 "密码错误"
                        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(this);
                        singleButtonDialog.setContent("密码错误");
                        singleButtonDialog.setTitle("");
                        singleButtonDialog.show();
                        singleButtonDialog.setCancelable(false);
                        singleButtonDialog.setOnConfirmListener(new SingleButtonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {

                            }
                        });
                        break;

                    case 10102:     //10102 "所选弓种不符合房间要求"

                        showDialog("所选弓种不符合房间要求");

                        break;


                    case 10103:     //10103 "房间不存在，请退出"

                        showDialog("房间不存在，请退出");

                        break;


                    case 10104:     //10104 "房间已有人，请退出"

                        showDialog("房间已有人，请退出");
                        break;



                    case 10107:     //10107 "当前箭道距离不符合房间要求"

                        showDialog("当前箭道距离不符合房间要求");
                        break;


                    case 10001:

                        ForbidonDialog forbidonDialog = new ForbidonDialog(this,
                                battleEntity.getError().getContent().getTime(),
                                battleEntity.getError().getContent().getReason()
                        );
                        forbidonDialog.show();
                        forbidonDialog.setOnConfirmListener(new ForbidonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                removeStack(ScanActivity.this);
                            }
                        });

                        break;


                    case 10002:

                        showTips("余额不足");

                        removeStack(this);

                        break;

                    default:

                        showTips("系统异常");

                        removeStack(this);

                        break;
                }

            }

        } else {
            // The password dialog is dismissed before the screen closes. ArcheryApp.end is reset
            // before the battle screen opens.
            closeDialog();

            ArcheryApp.end = false;
            BattleActivity.go(this, battleEntity.getRoom(), battleEntity.getExtra());

            removeStack(this);
        }
    }

    /**
     * A non-cancelable single-button dialog with an empty title whose confirm closes the screen.
     * It differs from the no-argument showDialog override, which does nothing.
     */
    private void showDialog(String content) {
        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(this);
        singleButtonDialog.setContent(content);
        singleButtonDialog.setTitle("");
        singleButtonDialog.show();
        singleButtonDialog.setCancelable(false);
        singleButtonDialog.setOnConfirmListener(new SingleButtonDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                removeStack(ScanActivity.this);
            }
        });
    }

    private void closeDialog() {
        if (inputPasswordDialog != null) {
            inputPasswordDialog.dismiss();
        }
    }


    /**
     * A 404 opens the expired-code dialog offering a rescan or exit, and any other code only shows
     * a toast.
     */
    @Override
    public void joinRoomError(int code) {
        SplashActivity.bow = null;
        SplashActivity.id = 0;

        if (code == 404) {
            showErrorDialog();
        } else {
            ToasUtil.showCenterToast("系统异常，加入房间失败");
        }
    }

    /**
     * The dialog cannot be dismissed by back. Cancel closes the screen and confirm restarts
     * recognition immediately, without the delay.
     */
    private void showErrorDialog() {
        BaseDialog baseDialog = new BaseDialog(this);
        baseDialog.setCancelable(false);
        baseDialog.setOnDialogListener(new BaseDialog.OnDialogListener() {
            @Override
            public void onCancle() {
                removeStack(ScanActivity.this);
            }

            @Override
            public void onConfirm() {
                zXingView.startSpot();
            }
        });

        baseDialog.setContent("二维码过时，等待电视更新或重启电视后，重新扫描?")
                .setCancleText("退出")
                .setConfirmText("重新扫描")
                .show();
    }


    /**
     * Empty rating info simply resumes scanning. Otherwise the season is taken from the rating.
     * Status 0 or 2 stops scanning with a dialog, status 1 continues below, and any other status
     * changes nothing.
     */
    @Override
    public void getRatingSuccess(RateBean entity) {
        Loger.e("评级", entity);
        if (entity == null || entity.getRating() == null) {
            Loger.e("评级空");

            zXingView.startSpot();
        } else {

            season = entity.getRating().getSeason();

            switch (entity.getRating().getStatus()) {
                case 0:           //未开始
                    showRatingDialog("评级未开始，试试其他玩法吧!");
                    break;
                case 1:           //进行中
                    if (entity.getMatch() != null) {

                        // Confirming opens the unfinished match on the input route but leaves this
                        // screen open.
                        SingleButtonDialog singleButtonDialog = new SingleButtonDialog(this);
                        singleButtonDialog.setContent("您有未结束的评级，前往继续?");
                        singleButtonDialog.setCancelable(false);
                        singleButtonDialog.setOnConfirmListener(new SingleButtonDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                ARouter.getInstance().build("/train/base/input/")
                                        .withSerializable("match", entity.getMatch())
                                        .navigation(getContext());
                            }
                        });
                        singleButtonDialog.show();

                    } else {

                        // Scanning goes on only while rating attempts are left. With none, a
                        // recharge prompt is shown with the rating protocol.
                        if (entity.getExtra().getCountLeft() > 0) {
                            zXingView.startSpot();

                        } else {
                            BaseDialog baseDialog = new BaseDialog(getContext());
                            baseDialog.setContent("您的评级券已经不足，是否前往充值?");
                            baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    RatingReChargeActivity.go(ScanActivity.this, entity.getRating().getProtocol());
                                }
                            });
                            baseDialog.show();
                        }
                    }
                    break;
                case 2:           //已结束
                    showRatingDialog("评级已结束，试试其他玩法吧!");
                    break;
            }
        }
    }

    /**
     * Recognition is stopped and the confirm button does nothing, so the scanner stays idle until
     * a tab switch or another path restarts it.
     */
    public void showRatingDialog(String content) {
        zXingView.stopSpot();
        BaseDialog baseDialog = new BaseDialog(getContext());
        baseDialog.setContent(content);
        baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
            }
        });
        baseDialog.show();
    }

    /**
     * Goes through showTips, so recognition is rescheduled even though the message asks the user
     * to leave.
     */
    @Override
    public void getRatingError(int code, String error) {
        showTips("系统异常，请退出本页面重试");
    }

    /**
     * Every tip reschedules recognition and drops the pending SplashActivity join, so an error
     * reported here allows a retry but never the deferred join.
     */
    @Override
    public void showTips(String msg) {
        zXingView.startSpotDelay(delay);

        SplashActivity.bow = null;
        SplashActivity.id = 0;
        showSnackBar(back, msg);
    }

    /**
     * Runnables still queued, such as the one posted by the BattleRoom event, are cleared after
     * the default back handling.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void updateRoomInfoSuccess(BattleEntity entity) {

    }

    @Override
    public void updateRoomInfoError(int code) {

    }

    /**
     * Errors keep the screen open unless a showDialog confirm closes it. Code 400001 shows the
     * server's reason. Code 10105 offers a socket reconnect and shows a toast when reconnect
     * returns false. On success the entity goes back to the caller with RESULT_OK.
     */
    @Override
    public void createRoomSuccess(BattleEntity battleEntity) {
        if (battleEntity.getError() != null) {
            Loger.e("错误码" + battleEntity.getError().getCode());
            if (battleEntity.getError().getCode() == 10001) {
                //被禁止加入房间或被踢出

                ForbidonDialog forbidonDialog = new ForbidonDialog(this,
                        battleEntity.getError().getContent().getTime(),
                        battleEntity.getError().getContent().getReason()
                );
                forbidonDialog.show();

            } else if (battleEntity.getError().getCode() == 400001) {

                showTips(battleEntity.getError().getContent().getReason());

            } else if (battleEntity.getError().getCode() == 10002) {

                showTips("余额不足");


            } else if (battleEntity.getError().getCode() == 10107) {

                showDialog("当前箭道距离不符合房间要求");


            } else if (battleEntity.getError().getCode() == 10105) {

                BaseDialog baseDialog = new BaseDialog(getContext());
                baseDialog.setContent("与服务器断开连接，是否重试重连?");
                baseDialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        if(!SocketManager.getInstance().reconnect()){
                            ToasUtil.showCenterToast("重连失败，请重启程序");
                        }
                    }
                });
                baseDialog.show();

            } else {
                showDialog("系统异常，请退出!");
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("battleEntity", battleEntity);

            setResult(RESULT_OK, intent);
            finish();
        }

        // Runs after both branches, so the owner flag is set even when an error came back.
        DemoCache.setIsOwner(true);
    }

    @Override
    public void createRoomError(int code) {
        // A 404 opens the expired-code dialog. Other codes reschedule recognition, and showTips
        // schedules it again as well.
        if (code == 404) {
            showErrorDialog();
        } else {
            zXingView.startSpotDelay(delay);
            showTips("系统异常，请重试");
        }
    }
}
