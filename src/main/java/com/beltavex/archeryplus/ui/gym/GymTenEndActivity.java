/*
 * Shows a gym ten-end result page built from a GymMatchResult and an optional Match that go passes
 * through the Intent. afterCreate reads both extras and takes bow, distance, name and avatar from
 * the Match, or from the ranklist's own entry when there is no Match. It then fills a three-column
 * grid with ranklist users. Clicks go through onViewClicked: see_rank opens GymRankActivity, both
 * share views compose and save a screenshot with the QR code, and btn_continue asks the
 * QrCodePresenter to bind a gym rating. The presenter answers through the QrCodeLoadView
 * callbacks, of which only the QR error and the two gym-rating callbacks have bodies here.
 */
package com.beltavex.archeryplus.ui.gym;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.gym.GymEndScoreAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.ShareLivePopWindow;
import com.beltavex.archeryplus.entity.QrCodeEntity;
import com.beltavex.archeryplus.entity.match.GymMatchResult;
import com.beltavex.archeryplus.entity.match.GymRankUser;
import com.beltavex.archeryplus.entity.match.Match;
import com.beltavex.archeryplus.entity.match.MatchInitEntity;
import com.beltavex.archeryplus.presenter.QrCodePresenter;
import com.beltavex.archeryplus.presenter.impl.QrCodePresenterImpl;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.QrCodeLoadView;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GymTenEndActivity extends BaseActivity implements QrCodeLoadView {

    @BindView(R.id.gym)
    TextView gym;
    @BindView(R.id.distance)
    TextView tvDistance;
    /**
     * Not view-bound; created in afterCreate over userList once the grid's layout manager is set.
     */
    GymEndScoreAdapter endScoreAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.see_rank)
    TextView seeRank;
    @BindView(R.id.btn_continue)
    Button btnContinue;
    @BindView(R.id.info_layout)
    RelativeLayout relativeLayout;
    @BindView(R.id.bow_category)
    TextView bowCategory;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.download)
    TextView download;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.bg)
    LinearLayout bg;
    @BindView(R.id.share)
    ImageView share;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.qrcode_layout)
    ConstraintLayout qrcodeLayout;

    /**
     * Extras go under the keys result and match, which afterCreate reads back with
     * getSerializableExtra. A null match switches the page to its share-only layout.
     */
    public static void go(Context context, GymMatchResult result, Match match) {
        Intent intent = new Intent(context, GymTenEndActivity.class);
        intent.putExtra("result", result);
        intent.putExtra("match", match);
        context.startActivity(intent);
    }

    /**
     * afterCreate always adds exactly three entries, previous, mine and next (or three empty
     * users), so they fill one row of the three-column grid.
     */
    private List<GymRankUser> userList = new ArrayList<>();
    private GymMatchResult result;
    private Match match;
    /**
     * bow and distance are cached here because the rank screen and the rating bind both need them
     * later.
     */
    private String bow;
    private int distance;
    /**
     * Created in afterCreate with this activity as its view; onDestroy calls cancleAll on it.
     */
    private QrCodePresenter qrCodePresenter;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        result = (GymMatchResult) getIntent().getSerializableExtra("result");
        match = (Match) getIntent().getSerializableExtra("match");

        // With a Match, user details come from match.getUserInfo(). Without one, the bottom layout
        // and rank link are hidden, the share icon is shown, and details come from the ranklist's
        // mine entry, so that branch dereferences getRanklistInfo.
        if (match != null) {
            bow = match.getBowCategory();
            distance = match.getUserInfo().getDistance();
            userName.setText(match.getUserInfo().getUsername());
            ImageUtils.load(getContext(), match.getUserInfo().getAvatar(), head);
        } else {
            bottomLayout.setVisibility(View.GONE);
            share.setVisibility(View.VISIBLE);
            bow = result.getRanklistInfo().getMine().getBowCategory();
            distance = result.getDistance();
            seeRank.setVisibility(View.GONE);
            userName.setText(result.getRanklistInfo().getMine().getUsername());
            ImageUtils.load(getContext(), result.getRanklistInfo().getMine().getAvatar(), head);
        }
        // An empty gym name shows a placeholder and hides the rank link even when a Match was
        // given.
        if (TextUtils.isEmpty(result.getGym())) {
            gym.setText("--");
            seeRank.setVisibility(View.GONE);
        } else {
            gym.setText(result.getGym());
        }
        // The int distance is concatenated with a fixed text suffix, so a distance of 10 shows as
        // "10" followed by that text.
        tvDistance.setText(distance+"米箭道打榜");
        score.setText(String.valueOf(result.getSumScore()));
        bowCategory.setText(bow);
        // With no ranklist info, three blank GymRankUser objects still give the adapter three
        // cells to draw.
        if (result.getRanklistInfo() != null) {
            userList.add(result.getRanklistInfo().getPrevious());
            userList.add(result.getRanklistInfo().getMine());
            userList.add(result.getRanklistInfo().getNext());
        } else {
            userList.add(new GymRankUser());
            userList.add(new GymRankUser());
            userList.add(new GymRankUser());
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        endScoreAdapter = new GymEndScoreAdapter(this, userList);
        recyclerView.setAdapter(endScoreAdapter);

        qrCodePresenter = new QrCodePresenterImpl(this);

        // The continue action sends result.getCode() to the presenter, so the button is hidden
        // when there is no code to send.
        if (TextUtils.isEmpty(result.getCode())) {
            btnContinue.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gym_ten_end;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // super.onDestroy runs first; the presenter's cancleAll follows.
        qrCodePresenter.cancleAll();
    }

    @OnClick({R.id.see_rank, R.id.share, R.id.btn_share, R.id.btn_continue})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.see_rank:
                // Selectable bows are copied into a fresh list that stays empty when the ranklist
                // or its bow list is missing, so GymRankActivity always receives a list object.
                ArrayList<String> bowlist = new ArrayList<>();
                if (result.getRanklistInfo() != null && result.getRanklistInfo().getSelectableBow() != null) {
                    bowlist.addAll(result.getRanklistInfo().getSelectableBow());
                }
                Loger.e("距离" + distance);
                GymRankActivity.go(this, result.getGymId(), bowlist, bow, distance);
                break;
            case R.id.share:
            case R.id.btn_share:
                // Compose a screenshot of the page with the QR code in the bottom right corner, then share it
                relativeLayout.setVisibility(View.VISIBLE);
                bg.setDrawingCacheEnabled(true);
                Bitmap layoutBg = bg.getDrawingCache();
                // The bitmap is screen-sized and filled white, so any area the bg capture does not
                // cover stays white.
                Bitmap bitmap = Bitmap.createBitmap(ScreenInfo.getWidth(GymTenEndActivity.this), ScreenInfo.getHeight(GymTenEndActivity.this), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                canvas.drawColor(Color.WHITE);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                canvas.drawBitmap(layoutBg, 0, 0, paint);
                bg.setDrawingCacheEnabled(false);
                if (match != null) {
                    btnContinue.setVisibility(View.VISIBLE);
                }
                qrcodeLayout.setVisibility(View.VISIBLE);
                qrcodeLayout.setDrawingCacheEnabled(true);
                Bitmap qrcodeBitmap = qrcodeLayout.getDrawingCache();
                if (qrcodeBitmap != null) {
                    // The QR capture sits 15dp from the right and 20dp from the bottom. For
                    // example, on a 1080-wide screen with a 300px QR image and dip2px giving 45px
                    // for 15dp, x = 1080 - 300 - 45 = 735.
                    canvas.drawBitmap(qrcodeBitmap, ScreenInfo.getWidth(getContext()) - qrcodeBitmap.getWidth() - ScreenInfo.dip2px(getContext(), 15f), ScreenInfo.getHeight(getContext()) - qrcodeBitmap.getHeight() - ScreenInfo.dip2px(getContext(), 20f), paint);
                }
                qrcodeLayout.setDrawingCacheEnabled(false);
                qrcodeLayout.setVisibility(View.GONE);
                relativeLayout.setVisibility(View.GONE);
                // The composed image is saved as gymend.png and handed with the sum score to the
                // share popup, which is anchored to the bottom of the clicked view's window.
                File file = FileUtils.saveImage(GymTenEndActivity.this, bitmap, "gymend.png");
                new ShareLivePopWindow(getContext(), result.getSumScore(), file).showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.btn_continue:
                // The result's code and the cached bow are sent; the reply arrives in
                // bindGymRatingSuccess or bindGymRatingError.
                qrCodePresenter.bindGymRating(result.getCode(), bow);
                break;
        }
    }

    @Override
    public void getQrCodeSuccess(QrCodeEntity qrCodeEntity) {

    }

    @Override
    public void getQrCodeError(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void bindGymRatingSuccess(MatchInitEntity matchInitEntity) {
        // When the response carries an error, each case shows its own toast and then removes this
        // page. Without an error, the returned Match is routed to /train/base/input/ before this
        // page is removed.
        if (matchInitEntity.getError() != null) {
            switch (matchInitEntity.getError().getCode()) {
                case 40000:
                    ToasUtil.showCenterToast("非法二维码，请扫描箭馆10米箭道");
                    removeStack(GymTenEndActivity.this);
                    break;
                case 40001:
                    ToasUtil.showCenterToast("请扫描10米箭道");
                    removeStack(GymTenEndActivity.this);
                    break;
                default:
                    ToasUtil.showCenterToast("扫描错误");
                    removeStack(GymTenEndActivity.this);
            }
        } else {
            Loger.e(JSON.toJSONString(matchInitEntity));
            ARouter.getInstance().build("/train/base/input/").withSerializable("match", matchInitEntity.getMatch()).navigation(GymTenEndActivity.this);
            removeStack(GymTenEndActivity.this);
        }
    }

    @Override
    public void bindGymRatingError(int errCode, String msg) {
        // Only a generic toast is shown and the page stays open, so the user can press continue
        // again.
        ToasUtil.showCenterToast("系统异常，请重试");
    }

    @Override
    public void bindMatchSuccess(MatchInitEntity matchInitEntity) {

    }

    @Override
    public void bindMatchError(int errCode2) {

    }

    @Override
    public void bindRatingSuccess(MatchInitEntity matchInitEntity) {

    }

    @Override
    public void bindRatingError(int errCode2, String msg) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

}
