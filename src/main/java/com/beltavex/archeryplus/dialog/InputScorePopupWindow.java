/*
 * Shows a full-screen popup where a score is entered either by tapping a zoomable target face or
 * on a number keyboard, chosen by a checkbox whose state is saved across popups. Key presses,
 * target taps and the confirm, last, delete and empty views all end up calling one
 * OnTargetScoreListener, which receives target points or null for keyboard entry. The confirm
 * action means "next round" or "submit" depending on the showNext flag, which match mode always
 * forces off. The anchor view passed to showAtLocation is kept, so the target view can open its
 * own popups over it.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.train.TargetPoint;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.widget.KeyBorderView;
import com.beltavex.archeryplus.widget.target.TargetScaleView;

import java.io.File;
import java.util.ArrayList;

public class InputScorePopupWindow extends BasePopupWindow {

    @BindView(R.id.switch_input)
    CheckBox switchInput;
    @BindView(R.id.target_view)
    TargetScaleView targetView;
    @BindView(R.id.keyboard)
    KeyBorderView keyboard;
    @BindView(R.id.target_container)
    FrameLayout targetContainer;
    @BindView(R.id.delete)
    ImageView delete;
    @BindView(R.id.last)
    TextView last;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.bar)
    LinearLayout bar;
    @BindView(R.id.empty)
    TextView empty;
    @BindView(R.id.content)
    ConstraintLayout content;
    /**
     * Decides whether confirm asks for the next round or submits. The constructor always
     * overwrites this initial value through showNext.
     */
    boolean showNext = true;
    OnTargetScoreListener onTargetScoreListener;
    Context context;
    /**
     * Set only by showAtLocation. It stays null until the popup has been shown once, and the
     * target view's own popups are anchored to it.
     */
    View parent;
    private int targetType;

    public void setMatch(boolean match) {
        this.match = match;
    }

    boolean match;

    /**
     * roundInex picks the confirm mode outside a match. For example, 1 gives submit and 3 gives
     * next round.
     */
    public InputScorePopupWindow(Activity context, int targetType, boolean match, int roundInex) {
        super(context);
        this.context = context;
        this.targetType = targetType;
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_input_score, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        keyboard.setKeybordStyle(targetType);

        // This must be assigned before showNext runs below, because showNext reads match to force
        // the next-round mode off.
        this.match = match;
        targetView.setActivity(context);
        if (match) {
            showNext(false);
        } else {
            showNext(roundInex > 1);
        }
        Loger.e(match + " shownext" + roundInex);
        // Checked means number keyboard and unchecked means target face. Every change is saved
        // under "inputType" so the next popup opens in the same mode.
        switchInput.setOnCheckedChangeListener((buttonView, isChecked) -> {
            switchInput.setText(isChecked ? "切换为靶纸键盘" : "切换为数字键盘");
            EditorShare.putBoolean("inputType", isChecked);
            if (isChecked) {
                showNext(showNext);
                targetContainer.setVisibility(View.GONE);
                keyboard.setVisibility(View.VISIBLE);
                if (onTargetScoreListener != null) {
                    onTargetScoreListener.switchKeyboard();
                }
            } else {
                // The target face is reset each time it comes back into view, so points from
                // before the switch do not reappear.
                targetView.init();
                showNext(showNext);
                targetContainer.setVisibility(View.VISIBLE);
                keyboard.setVisibility(View.GONE);
                if (onTargetScoreListener != null) {
                    onTargetScoreListener.switchTargetView();
                }
            }
        });
        // setChecked calls the listener only when the state actually changes. With a stored false
        // on an unchecked box, no callback runs and the layout's initial visibility stays as it
        // is.
        boolean inputType = EditorShare.getBoolean("inputType", false);
        switchInput.setChecked(inputType);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setTouchable(true);
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        targetView.setOnShowListener(new TargetScaleView.OnShowListener() {
            @Override
            public void showAtLocation(PopupWindow window, int position, int x, int y) {
                window.showAtLocation(parent, position, x, y);
            }
        });
        targetView.setType(targetType);
        // Types 5 and 300 limit the target's scoring range to 6 through 10. Every other type uses
        // 1 through 10.
        if (targetType == 5 || targetType == 300) {
            targetView.setLowScore(6);
            targetView.setHighScore(10);
        } else {
            targetView.setLowScore(1);
            targetView.setHighScore(10);
        }

        // On a long press, the target view is handed the content layout as the view to work with.
        targetView.setOnLongPressListener(new TargetScaleView.OnLongPressListener() {
            @Override
            public View onPress() {
                return content;
            }
        });
        keyboard.setOnKeyBorderClickListener(new KeyBorderView.OnKeyBorderClickListener() {
            @Override
            public void onKeyClick(String key) {
                if (onTargetScoreListener != null) {
                    onTargetScoreListener.onTarget(key);
                }
            }

            @Override
            public void onLast() {
                if (onTargetScoreListener != null) {
                    onTargetScoreListener.onLast();
                }
            }

            // In target mode, deleting also removes the last point from the face before the
            // listener is told.
            @Override
            public void onDelete() {
                if (!switchInput.isChecked()) {
                    targetView.delete();
                }
                if (onTargetScoreListener != null) {
                    onTargetScoreListener.onDelete();
                }
            }

            @Override
            public void onSubmmit() {

                // Submit and next round go ahead only when filterClick returns true, which gates
                // repeated taps on these actions.
                if (filterClick()) {
                    if (onTargetScoreListener != null) {
                        if (switchInput.isChecked()) {
                            onTargetScoreListener.onSubmmit(null);
                        } else {
                            // Keyboard mode sends null rather than points, so the listener has to
                            // treat null as "scores came from keys".
                            onTargetScoreListener.onSubmmit(targetView.getPoints());
                        }
                    }
                }
            }

            @Override
            public void onNextRound() {
                if (filterClick()) {
                    if (onTargetScoreListener != null) {
                        if (switchInput.isChecked()) {
                            onTargetScoreListener.onNextRound(null);
                        } else {
                            onTargetScoreListener.onNextRound(targetView.getPoints());
                        }
                    }
                }
            }
        });
    }

    /**
     * The same listener is passed to the target view as well, so taps on the face reach the caller
     * without going through this class.
     */
    public void setOnTargetScoreListener(OnTargetScoreListener onTargetScoreListener) {
        this.onTargetScoreListener = onTargetScoreListener;
        targetView.setOnTargetScoreListener(onTargetScoreListener);
    }


    @OnClick({R.id.delete, R.id.empty, R.id.last, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete:
                if (!switchInput.isChecked()) {
                    targetView.delete();
                }
                if (onTargetScoreListener != null) {
                    onTargetScoreListener.onDelete();
                }
                break;
            case R.id.empty:
                dismiss();
                break;
            case R.id.last:
                if (onTargetScoreListener != null) {
                    onTargetScoreListener.onLast();
                }
                break;

            case R.id.confirm:
                // In next-round mode, the face is cleared only when the listener returns true. A
                // false result leaves the points in place for another try.
                if (showNext) {
                    if (switchInput.isChecked()) {
                        if (onTargetScoreListener.onNextRound(null)) {
                            targetView.init();
                        }
                    } else if (onTargetScoreListener.onNextRound(targetView.getPoints())) {
                        targetView.init();
                    }
                } else {

                    if (onTargetScoreListener != null) {
                        if (switchInput.isChecked()) {
                            onTargetScoreListener.onSubmmit(null);
                        } else {
                            onTargetScoreListener.onSubmmit(targetView.getPoints());
                        }
                    }
                }
                break;
        }
    }

    /**
     * Captures the target view's drawing cache as a PNG named with the current time. It saves
     * first, then recycles the bitmap, then turns the cache off again.
     */
    private File getTargetCacheFile() {
        Bitmap bitmap = null;
        File file = null;
        targetView.setDrawingCacheEnabled(true);
        bitmap = targetView.getDrawingCache();
        file = FileUtils.saveImage(context, bitmap, "IMG" + System.currentTimeMillis() + ".png");
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            System.gc();
        }
        targetView.setDrawingCacheEnabled(false);
        return file;
    }

    /**
     * Returns the saved image path in target mode. In keyboard mode, or when saving gives null, it
     * returns the string "1", which callers get instead of a path.
     */
    public String getFile() {
        File file;
        if (!switchInput.isChecked()) {
            file = getTargetCacheFile();
            if (file == null) {
                return "1";
            }
            return file.getAbsolutePath();
        } else {
            return "1";
        }
    }

    public void clearTarget() {
        targetView.clearPoint();
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {

        super.showAtLocation(parent, gravity, x, y);
        // The anchor is recorded after the window is shown, and the target view's show listener
        // uses it.
        this.parent = parent;

    }

    public TargetScaleView getTargetView() {
        return targetView;
    }

    public KeyBorderView getKeyboardView() {
        return keyboard;
    }

    /**
     * In match mode any request is overridden to false. The flag, the keyboard's next button and
     * the confirm view's selected state and label are all kept in step.
     */
    public void showNext(boolean shownext) {

        if (match) {
            shownext = false;
        }
        this.showNext = shownext;
        keyboard.showNext(shownext);
        confirm.setSelected(shownext);
        if (shownext) {
            confirm.setText("下一组");
        } else {
            confirm.setText("确认提交");
        }
        Loger.e(shownext + " shownext");
    }

    /**
     * onNextRound returns whether the round was accepted, and only then does the confirm click
     * clear the target face.
     */
    public interface OnTargetScoreListener extends com.beltavex.archeryplus.widget.target.OnTargetScoreListener {
        boolean onNextRound(ArrayList<TargetPoint> points);

        void onSubmmit(ArrayList<TargetPoint> points);

        void onLast();

        void onDelete();

        void switchTargetView();

        void switchKeyboard();
    }
}
