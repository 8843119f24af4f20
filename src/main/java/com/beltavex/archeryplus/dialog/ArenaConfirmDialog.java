/*
 * Shows an arena room's result card and turns it into a PNG file that the share button passes to a
 * listener. The constructor fills the text views from the room and starts two image loads, one for
 * the owner's avatar and one for the environment cover. Each load callback sets its own flag and
 * calls generateShareFile once the other flag is set too. generateShareFile waits for the card's
 * first layout if it has to, then draws the card and a result and points line onto a screen-sized
 * bitmap and saves it. Tapping share does nothing until that file exists.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.arena.ArenaRoom;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.ImageUtils;
import com.beltavex.archeryplus.util.tool.ProcessImage;
import com.beltavex.archeryplus.widget.CircleImageView;

import java.io.File;

public class ArenaConfirmDialog extends Dialog {

    @BindView(R.id.cover)
    ImageView cover;
    @BindView(R.id.result)
    TextView result;
    @BindView(R.id.score)
    TextView score;
    @BindView(R.id.share)
    TextView share;
    @BindView(R.id.top)
    ConstraintLayout top;
    @BindView(R.id.dismiss)
    ImageView dismiss;
    @BindView(R.id.head)
    CircleImageView head;
    @BindView(R.id.username)
    TextView username;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.scene)
    TextView scene;
    @BindView(R.id.rule)
    TextView rule;
    @BindView(R.id.descripition)
    TextView descripition;
    @BindView(R.id.bg)
    LinearLayout bg;
    /**
     * Kept for the dp-to-pixel conversion that sizes the window in the constructor.
     */
    Activity activity;
    private OnShareListener onShareListener;
    /**
     * Each flag is set in both the success and the failure callback of its own load, so a failed
     * image never blocks generation. Whichever callback sets its flag after the other has already
     * been set is the one that triggers generateShareFile.
     */
    private boolean loadCover;
    private boolean loadHead;

    /**
     * Receives the saved share image when the share button is tapped.
     */
    public interface OnShareListener {
        void showBitmap(File file);
    }

    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
    }

    /**
     * Supplies the text for the views and also for the line drawn under the card in the share
     * image.
     */
    ArenaRoom arenaRoom;

    public ArenaConfirmDialog(Activity context, ArenaRoom arenaRoom) {
        super(context, R.style.shape_dialog);
        activity = context;
        this.arenaRoom = arenaRoom;
        // The @BindView fields stay unset until ButterKnife.bind runs on the next lines, so none
        // of them can be used before that call.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_arena_share, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        username.setText(arenaRoom.getOwner().getUsername());
        location.setText(arenaRoom.getOwner().getAssociation());
        rule.setText(arenaRoom.getRule().getTitle());
        descripition.setText(arenaRoom.getRule().getDescription());
        result.setText("战绩：" + arenaRoom.getWin() + "胜" + arenaRoom.getFail() + "负");
        score.setText("+" + arenaRoom.getPointsPool() + "积分");

        // The share image is generated once both the avatar and the cover have finished loading
        ImageUtils.load(getContext(), arenaRoom.getOwner().getAvatar(), head, new ImageUtils.LoadListener() {
            @Override
            public void onSuccess(Bitmap resource) {
                if (head != null) {
                    head.setImageBitmap(resource);
                }
                loadHead = true;
                if (loadCover) {
                    generateShareFile();
                }
            }

            // A failed avatar load shows the default head image and still counts as finished for
            // the share image.
            @Override
            public void onFail(Exception e) {
                head.setImageResource(R.mipmap.battle_default_head);
                loadHead = true;
                if (loadCover) {
                    generateShareFile();
                }
            }
        });

        ImageUtils.load(getContext(), arenaRoom.getEnvironment().getPhoto(), cover, new ImageUtils.LoadListener() {
            @Override
            public void onSuccess(Bitmap resource) {
                if (resource != null) {
                    cover.setImageBitmap(resource);
                }
                loadCover = true;
                if (loadHead) {
                    generateShareFile();
                }
            }

            // A failed cover load leaves the cover view unchanged but still counts as finished.
            @Override
            public void onFail(Exception e) {
                loadCover = true;
                if (loadHead) {
                    generateShareFile();
                }
            }
        });


        // The window is 260dp wide and as tall as its content needs.
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.width = ScreenInfo.dip2px(activity, 260);
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attr);
    }

    /**
     * Null until generateShareFile has saved the image; share clicks are ignored while it is null.
     */
    private File file;

    private void generateShareFile() {
        // An image from the memory cache can come before the card's first layout, when it has no
        // drawing cache yet: the picture is made once the card is laid out.
        if (bg.getWidth() == 0) {
            bg.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
                    bg.removeOnLayoutChangeListener(this);
                    generateShareFile();
                }
            });
            return;
        }
        // The image is as wide as the screen, and the card area is 30/23 of that width in height.
        // For example, a width of 1080 px gives 1080*30/23 = 1408 px after integer division.
        int mWidth = ScreenInfo.getWidth(getContext());
        int mHeight = mWidth * 30 / 23;
        int mHeightRight = ScreenInfo.dip2px(getContext(), 50);
        // The text baseline sits 25dp below the bottom of the card area.
        int textHeight = ScreenInfo.dip2px(getContext(), 25);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The bitmap is as tall as the screen, and the canvas is filled with white, so everything
        // below the text line stays white.
        Bitmap bitmap = Bitmap.createBitmap(mWidth, ScreenInfo.getHeight(getContext()),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);

        // The card's drawing cache is turned on only long enough to read its current rendering.
        // That rendering is scaled to mWidth by mHeight, so it fills the top of the image.
        bg.setDrawingCacheEnabled(true);
        final Bitmap bitmapCopy = ProcessImage.scaleImage(bg.getDrawingCache(), mWidth, mHeight);
        canvas.drawBitmap(bitmapCopy, 0, 0, paint);
        bg.setDrawingCacheEnabled(false);


        paint.setTextSize(ScreenInfo.sp2px(getContext(), 14));
        // With center alignment, the x coordinate is the middle of the text. Placing it at width/2
        // + margin puts the left edge at the margin: a 200 px wide title with a 45 px margin is
        // drawn at x = 145 and spans 45 to 245.
        paint.setTextAlign(Paint.Align.CENTER);

        String title = "战绩：" + arenaRoom.getWin() + "胜" + arenaRoom.getFail() + "负";
        Rect rect = new Rect();
        int margin = ScreenInfo.dip2px(getContext(), 15);
        paint.getTextBounds(title, 0, title.length(), rect);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.black_3));
        canvas.drawText(title, rect.width() / 2 + margin, mHeight + textHeight, paint);

        String scoreString = "+" + arenaRoom.getPointsPool() + "积分";
        Rect rect2 = new Rect();
        paint.getTextBounds(scoreString, 0, scoreString.length(), rect2);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.orange_light));
        // Mirrors the title: centering at mWidth - width/2 - margin makes the right edge end one
        // margin from the right side.
        canvas.drawText(scoreString, mWidth - rect2.width() / 2 - margin, mHeight + textHeight, paint);


        // Saved under a fixed name, and the returned file is the one that share hands out.
        file = FileUtils.saveImage(getContext(), bitmap, "share_arena.png");

    }

    /**
     * Share reaches the listener only when both the file and a listener are present; dismiss
     * closes the dialog.
     */
    @OnClick({R.id.share, R.id.dismiss})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share:
                if (file != null && onShareListener != null) {
                    onShareListener.showBitmap(file);
                }
                break;
            case R.id.dismiss:
                dismiss();
                break;
        }
    }

}
