/*
 * Shows the result of a rating match: season, distance, sex, bow, score, rank, ratio, a medal
 * image and a best badge. The screen can also build a share image. It paints a background with the
 * content view and the avatar header, saves it, and offers it in a share popup. Launching with a
 * video sets type to 1. In that mode the share button opens the replay and the web share button
 * builds the image; otherwise the share button builds it. imgload turns true once the avatar load
 * ends either way, and both image shares wait for it.
 */
package com.beltavex.archeryplus.ui.rating;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.IPermissionResult;
import com.beltavex.Permissions;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.entity.event.RefreshEvent;
import com.beltavex.archeryplus.entity.history.MatchVideo;
import com.beltavex.archeryplus.entity.match.Match;
import com.beltavex.archeryplus.entity.match.MatchResult;
import com.beltavex.archeryplus.ui.video.SeeMatchVideoActivity;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ProcessImage;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class RatingEndActivity extends BaseActivity {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.season)
    TextView season;
    @BindView(R.id.end_down)
    ImageView endDown;
    @BindView(R.id.best)
    ImageView best;
    @BindView(R.id.medal)
    ImageView medal;
    @BindView(R.id.top_bar)
    RelativeLayout topBar;
    @BindView(R.id.content)
    ConstraintLayout content;
    @BindView(R.id.rank)
    TextView rank;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.ratio)
    TextView ratio;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.ratio_layout)
    LinearLayout ratioLayout;
    @BindView(R.id.rank_layout)
    LinearLayout rankLayout;
    @BindView(R.id.distance)
    TextView distance;
    @BindView(R.id.sex)
    TextView sex;
    @BindView(R.id.bow)
    TextView bow;
    @BindView(R.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.score_layout)
    LinearLayout scoreLayout;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.web_share)
    ImageView webShare;


    /**
     * match and result are read unchecked from the intent; the display code dereferences both, so
     * every launch must supply them.
     */
    private Match match;
    private MatchVideo matchVideo;

    /**
     * 0 when launched through the two-argument go, 1 when launched with a video.
     */
    private int type;
    private MatchResult result;
    /**
     * Becomes true when an avatar load finishes, on success or on failure; image sharing waits for
     * it.
     */
    boolean imgload;
    /**
     * Gates back handling: the back key and the back button do nothing while it is false.
     */
    boolean end;


    /**
     * No "type" extra is put here, so afterCreate reads the default 0.
     */
    public static void go(Context context, Match match, MatchResult result) {
        Intent intent = new Intent(context, RatingEndActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("result", result);
        context.startActivity(intent);
    }

    /**
     * Marks the launch as type 1, which switches the share button to video playback.
     */
    public static void go(Context context, Match match, MatchResult result, MatchVideo matchVideo) {
        Intent intent = new Intent(context, RatingEndActivity.class);
        intent.putExtra("match", match);
        intent.putExtra("result", result);
        intent.putExtra("matchVideo", matchVideo);
        intent.putExtra("type", 1);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_rating_end;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Posted to the default EventBus before anything else, so subscribers hear of it whenever
        // this screen opens.
        EventBus.getDefault().post(new RefreshEvent());

        match = (Match) getIntent().getSerializableExtra("match");
        matchVideo = (MatchVideo) getIntent().getSerializableExtra("matchVideo");
        type = getIntent().getIntExtra("type", 0);
        result = (MatchResult) getIntent().getSerializableExtra("result");

        // Type 1 only: a non-positive ratio or rank hides that row, and the share button appears
        // only when a video is present.
        if (type == 1) {
            webShare.setVisibility(View.VISIBLE);
            if (result.getRatio() <= 0) {
                ratioLayout.setVisibility(View.GONE);
            }
            if (result.getRank() <= 0) {
                rankLayout.setVisibility(View.GONE);
            }
            if (matchVideo == null) {
                share.setVisibility(View.GONE);
            } else {
                share.setVisibility(View.VISIBLE);
                share.setText("录像回放");
            }
        }
        if (result.isBest()) {
            best.setVisibility(View.VISIBLE);
        } else {
            best.setVisibility(View.GONE);
        }

        // Example: season 3 gives "S3" followed by the season suffix; distance and sex get their
        // unit suffixes the same way.
        season.setText("S" + String.valueOf(match.getSeason()) + "赛季");
        distance.setText(match.getUserInfo().getDistance() + "米");
        sex.setText(match.getUserInfo().getMale() + "子");
        bow.setText(match.getBowCategory());
        score.setText(String.valueOf(result.getSumScore()));

        // An empty or "fail" achievement hides share, rank and ratio with INVISIBLE, so they keep
        // their layout space.
        if (TextUtils.isEmpty(result.getAchievement()) || "fail".equals(result.getAchievement())) {
            share.setVisibility(View.INVISIBLE);
            rankLayout.setVisibility(View.INVISIBLE);
            ratioLayout.setVisibility(View.INVISIBLE);
            end = true;
        } else {
            ratio.setText(String.valueOf(result.getRatio()) + "%");
            end = false;
            rank.setText(String.valueOf(result.getRank()));
            scoreLayout.setVisibility(View.VISIBLE);
        }

        userName.setText(match.getUserInfo().getUsername());
        // The header is left invisible after loading; it is only shown briefly while loadShare
        // captures it.
        ImageUtils.load(this, match.getUserInfo().getAvatar(), new ImageUtils.LoadListener() {
            @Override
            public void onSuccess(Bitmap bmp) {
                head.setImageBitmap(bmp);
                headLayout.setVisibility(View.VISIBLE);
                headLayout.setVisibility(View.INVISIBLE);
                Loger.e("成功");
                imgload = true;
            }

            @Override
            public void onFail(Exception e) {
                head.setImageResource(R.mipmap.battle_default_head);
                headLayout.setVisibility(View.VISIBLE);
                headLayout.setVisibility(View.INVISIBLE);
                Loger.e("失败");
                imgload = true;
            }
        });

        // Runs even for an empty achievement, which setMedal maps to "fail".
        setMedal(result.getAchievement(), match.getUserInfo().getDistance());
        end = true;
    }

    @Override
    public void onBackPressed() {
        if (!end) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Builds a mipmap name from distance and achievement. For example, 70 and "Gold" give
     * "rating_70_gold", and an empty achievement gives "rating_70_fail".
     */
    private void setMedal(String achievement, int distance) {
        if (TextUtils.isEmpty(achievement)) {
            achievement = "fail";
        }
        int resourceId = ProcessImage.getMipmap(getContext(), "rating_" + distance + "_" + achievement.toLowerCase());
        medal.setImageResource(resourceId);
    }


    @OnClick({R.id.back, R.id.share, R.id.web_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                if (end)
                    RatingEndActivity.this.removeStack(RatingEndActivity.this);
                break;
            case R.id.share:
                // Type 0: the share button builds the share image, but only after the avatar load
                // has finished and storage permission is granted.
                if (type == 0) {
                    if (imgload)
                        Permissions.checkPermission(RatingEndActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                new IPermissionResult() {
                                    @Override
                                    public void onPermissionGranted() {
                                        permissionTestSuccess();
                                    }

                                    @Override
                                    public void onPermissionDenied() {
                                        permissionTestError();
                                    }
                                });
                } else {
                    // Type 1: opens the replay if a video was passed in; otherwise the click does
                    // nothing.
                    if (matchVideo != null)
                        SeeMatchVideoActivity.go(RatingEndActivity.this, 0, matchVideo);
                }
                break;
            case R.id.web_share:
                if (imgload) {
                    Permissions.checkPermission(RatingEndActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            new IPermissionResult() {
                                @Override
                                public void onPermissionGranted() {
                                    permissionTestSuccess();
                                }

                                @Override
                                public void onPermissionDenied() {
                                    permissionTestError();
                                }
                            });
                }
                break;
        }
    }

    /**
     * If the avatar is not yet loaded, it is loaded again first so the header has an image before
     * the capture. Either outcome then leads to loadShare.
     */
    public void permissionTestSuccess() {
        if (!imgload) {
            ImageUtils.load(this, match.getUserInfo().getAvatar(), new ImageUtils.LoadListener() {
                @Override
                public void onSuccess(Bitmap bmp) {
                    head.setImageBitmap(bmp);
                    imgload = true;
                    loadShare();
                }

                @Override
                public void onFail(Exception e) {
                    head.setImageResource(R.mipmap.battle_default_head);
                    imgload = true;
                    Loger.e("失败");
                    loadShare();
                }
            });
        } else {
            loadShare();
        }
    }

    /**
     * Composes the share image at screen size, saves it as "rating.png" and opens the share popup
     * on it.
     */
    private void loadShare() {
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;

        // The decoded resource is copied as mutable ARGB_8888 before scaling; the unscaled copy is
        // recycled right after scaleImage returns.
        Bitmap bg = BitmapFactory.decodeResource(getResources(), R.mipmap.rating_end_bg)
                .copy(Bitmap.Config.ARGB_8888, true);
        Bitmap scaled = ProcessImage.scaleImage(bg, width, height);

        if (bg != null && !bg.isRecycled())
            bg.recycle();

        Canvas canvas = new Canvas(scaled);
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Enabling the drawing cache makes getDrawingCache return a bitmap of content, which is
        // painted at the top-left corner.
        content.setDrawingCacheEnabled(true);
        canvas.drawBitmap(content.getDrawingCache(), 0, 0, p);
        content.setDrawingCacheEnabled(false);


        // The header is invisible on screen, so it is made visible just long enough to render its
        // cache. It is drawn flush with the bottom: on a 1920-pixel-high screen with a 300-pixel
        // header it lands at y = 1620.
        headLayout.setVisibility(View.VISIBLE);
        headLayout.setDrawingCacheEnabled(true);
        Bitmap cacheBitmap = headLayout.getDrawingCache();
        canvas.drawBitmap(cacheBitmap, 0, height - cacheBitmap.getHeight(), p);
        headLayout.setDrawingCacheEnabled(false);
        headLayout.setVisibility(View.INVISIBLE);

        // The file is written before scaled is recycled; the recycle must stay after the save.
        File file = FileUtils.saveImage(this, scaled, "rating.png");

        if (scaled != null && !scaled.isRecycled())
            scaled.recycle();

        // Shows the popup at the bottom of the window, using back only as the anchor view.
        SharePopupWindow share = new SharePopupWindow(RatingEndActivity.this, file, "我有又刷新了评级哦!");
        share.showAtLocation(back, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Shown when storage permission is refused; confirming opens the app's settings page.
     */
    public void permissionTestError() {
        BaseDialog dialog = new BaseDialog(this);
        dialog.setContent("生成分享图片需要本地存储权限，是否前往开启权限？");
        dialog.setOnConfirmListener(new BaseDialog.OnConfirmListener() {
            @Override
            public void onConfirm() {
                startActivity(AppManager.getSettingIntent(RatingEndActivity.this));
            }
        });
        dialog.show();
    }
}
