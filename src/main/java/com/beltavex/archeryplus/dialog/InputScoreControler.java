/*
 * Controls a score-entry panel that switches between a target view, where arrows are marked on a
 * target face, and a number keyboard, and forwards each user action to one OnTargetScoreListener.
 * The constructor binds views under the given root, styles the keyboard for the target type, sets
 * the confirm button mode, restores the saved input mode, and wires the keyboard callbacks. The
 * switchInput checkbox is shared state: when it is checked the keyboard is active, and every
 * submit path passes null points instead of the target view's points. Keyboard submit and
 * next-round go through filterClick, which throttles them to one per second.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.train.TargetPoint;
import com.beltavex.archeryplus.util.tool.EditorShare;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.widget.KeyBorderView;
import com.beltavex.archeryplus.widget.target.TargetScaleView;

import java.io.File;
import java.util.ArrayList;

public class InputScoreControler {


    /**
     * Changes only the flag that later confirm and next-round clicks read; the confirm label and
     * the keyboard state set by showNext stay as they are.
     */
    public void setMatch(boolean match) {
        this.match = match;
    }



    public Context getContext(){
        return context;
    }
    @BindView(R.id.target_view)
    TargetScaleView targetView;
    @BindView(R.id.keyboard)
    KeyBorderView keyboard;
    @BindView(R.id.bar)
    LinearLayout bar;
    @BindView(R.id.last)
    TextView last;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.target_container)
    FrameLayout targetContainer;
    @BindView(R.id.switch_input)
    CheckBox switchInput;

    OnTargetScoreListener onTargetScoreListener;
    boolean showNext = true;
    boolean match ;
    private Context context;
    private int targetType;

    /**
     * Holds the time of the last filterClick call, and stays 0 until the first call.
     */
    private long clickTime;

    /**
     * Passes the first call and any call that comes more than 1000 ms after the previous one;
     * otherwise it shows a toast and returns false. Every call, passed or not, resets the
     * timestamp, so steady taps 600 ms apart keep failing: the tap at 0 passes, the tap at 600
     * fails (gap 600), and the tap at 1200 fails (gap 600).
     */
    public boolean filterClick(){
        if(clickTime==0){
            clickTime = System.currentTimeMillis();
            return true;
        }
        long time = System.currentTimeMillis() - clickTime;
        clickTime = System.currentTimeMillis();
        if(time>1000){
            return true;
        }
        ToasUtil.showCenterToast("请勿连续点击");
        return false;
    }

    /**
     * Whatever the value of match, a currentRoud above 1 turns on next-group mode: round 2 shows
     * the next-group label and round 1 shows the submit label.
     */
    public InputScoreControler(Activity context, View controlValue,int targetType,boolean match ,int currentRoud) {
        this.context = context;
        this.targetType = targetType;

        ButterKnife.bind(this, controlValue);
        keyboard.setKeybordStyle(targetType);
        this.match = match;
        targetView.setActivity(context);
        if(match){
            showNext(currentRoud>1);
        }else{
            showNext(currentRoud>1);
        }
        Loger.e(match+" shownext"+currentRoud);

        // The listener is attached before the setChecked call below, so restoring a saved value
        // that differs from the checkbox's current state runs it and switches the layout. A saved
        // value equal to the current state fires nothing.
        switchInput.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                switchInput.setText(isChecked?"切换为靶纸键盘":"切换为数字键盘");
                EditorShare.putBoolean("inputType",isChecked);
                // Keyboard mode hides the delete view and the target container. Target mode first
                // reinitialises the target view. Both modes reapply the current showNext state and
                // tell the listener about the switch.
                if(isChecked){
                    delete.setVisibility(View.GONE);
                    showNext(showNext);
                    targetContainer.setVisibility(View.GONE);
                    keyboard.setVisibility(View.VISIBLE);
                    if(onTargetScoreListener!=null){
                        onTargetScoreListener.switchKeyboard();
                    }
                }else{
                    delete.setVisibility(View.VISIBLE);
                    targetView.init();
                    showNext(showNext);
                    targetContainer.setVisibility(View.VISIBLE);
                    keyboard.setVisibility(View.GONE);
                    if(onTargetScoreListener!=null){
                        onTargetScoreListener.switchTargetView();
                    }
                }
            }
        });

        // The "inputType" value keeps the chosen mode between panels, and target-view input is the
        // default.
        boolean isCheck = EditorShare.getBoolean("inputType",false);
        switchInput.setChecked(isCheck);

        targetView.setType(targetType);
        // Target types 5 and 300 limit the target view's score range to 6 through 10; every other
        // type uses 1 through 10.
        if(targetType == 5||targetType == 300){
            targetView.setLowScore(6);
            targetView.setHighScore(10);
        }else{
            targetView.setLowScore(1);
            targetView.setHighScore(10);
        }


        keyboard.setOnKeyBorderClickListener(new KeyBorderView.OnKeyBorderClickListener() {
            @Override
            public void onKeyClick(String key) {
                if(onTargetScoreListener!=null){
                    onTargetScoreListener.onTarget(key);
                }
            }

            @Override
            public void onLast() {
                if(onTargetScoreListener!=null){
                    onTargetScoreListener.onLast();
                }
            }

            @Override
            public void onDelete() {
                // A point is removed from the target view only in target mode, but the listener is
                // told about the delete in both modes.
                if(!switchInput.isChecked()){
                    targetView.delete();
                }
                if(onTargetScoreListener!=null){
                    onTargetScoreListener.onDelete();
                }
            }

            @Override
            public void onSubmmit() {
                if(!filterClick()){
                    return;
                }
                if(onTargetScoreListener!=null){
                    if(switchInput.isChecked()){
                        onTargetScoreListener.onSubmmit(null);
                    }else{
                        onTargetScoreListener.onSubmmit(targetView.getPoints());
                    }
                }
            }

            // Unlike the confirm view, this path ignores showNext: in a match it submits, and
            // otherwise it asks for the next round.
            @Override
            public void onNextRound() {
                if(!filterClick()){
                    return ;
                }
                if(onTargetScoreListener!=null){
                    if(match){
                        if(switchInput.isChecked()){
                            onTargetScoreListener.onSubmmit(null);
                        }else{
                            onTargetScoreListener.onSubmmit(targetView.getPoints());
                        }
                    }else{
                        if(switchInput.isChecked()){
                            onTargetScoreListener.onNextRound(null);
                        }else{
                            onTargetScoreListener.onNextRound(targetView.getPoints());
                        }
                    }
                }
            }
        });
    }

    /**
     * Also gives the listener to the target view, which accepts it as the widget-level
     * OnTargetScoreListener that this interface extends. Until this is called, every callback is
     * dropped.
     */
    public void setOnTargetScoreListener(OnTargetScoreListener onTargetScoreListener) {
        this.onTargetScoreListener = onTargetScoreListener;
        targetView.setOnTargetScoreListener(onTargetScoreListener);
    }


    @OnClick({R.id.last, R.id.delete, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.last:
                if (onTargetScoreListener != null) {
                    onTargetScoreListener.onLast();
                }
                break;
            case R.id.delete:
                if(!switchInput.isChecked()){
                    targetView.delete();
                }
                if (onTargetScoreListener != null) {
                    onTargetScoreListener.onDelete();
                }
                break;
            case R.id.confirm:
                // Confirm means next round only when showNext is on and this is not a match, and
                // it submits in every other case. For example, match=true with showNext=true still
                // submits. This path skips filterClick and relies only on the debounce in the view
                // binding.
                if (showNext&&!match) {
                    if (onTargetScoreListener != null) {
                        if(switchInput.isChecked()){
                            onTargetScoreListener.onNextRound(null);
                        }else{
                            onTargetScoreListener.onNextRound(targetView.getPoints());
                        }
                    }
                } else {
                    if (onTargetScoreListener != null) {
                        if(switchInput.isChecked()){
                            onTargetScoreListener.onSubmmit(null);
                        }else{
                            onTargetScoreListener.onSubmmit(targetView.getPoints());
                        }

                    }

                }

                break;
        }
    }


    /**
     * Captures the target view through its drawing cache and saves it as a PNG named with the
     * current time. It then recycles the bitmap and turns the cache off, so the next call draws a
     * fresh capture.
     */
    private File getTargetCacheFile() {
        targetView.setDrawingCacheEnabled(true);
        Bitmap bit = targetView.getDrawingCache();

        File file = FileUtils.saveTrainImage(context,  bit, "IMG" + System.currentTimeMillis() + ".png");

        if (bit != null && !bit.isRecycled()) {
            // 回收
            bit.recycle();
            System.gc();
        }
        // 清空，移除缓存
        targetView.setDrawingCacheEnabled(false);

        return file;
    }

    /**
     * Returns the saved image path in target mode. It returns "1" in keyboard mode or when saving
     * produced no file, so callers get "1" whenever there is no image.
     */
    public String getFile() {
        if(!switchInput.isChecked()){
            File file = getTargetCacheFile();
            if (file == null) {
                return "1";
            } else {
                return file.getAbsolutePath();
            }
        }else{
            return "1";
        }

    }

    public void clearTarget() {
        targetView.clearPoint();
    }


    public TargetScaleView getTargetView(){
        return targetView;
    }

    public KeyBorderView getKeyboardView(){
        return keyboard;
    }



    /**
     * Keeps the flag, the keyboard's next control, the confirm view's selected state and its label
     * in step, so callers should change the mode through this method rather than the field.
     */
    public void showNext(boolean showNext) {
        this.showNext = showNext;
        keyboard.showNext(showNext);
        confirm.setSelected(showNext);
        if (showNext) {
            confirm.setText("下一组");
        } else {
            confirm.setText("确认提交");
        }
        Loger.e(showNext+" shownext");
    }


    public void dismiss(){

    }

    public void setCurrentRound(int round){

    }




    /**
     * Extends the target widget's listener so one object can be given to both this controller and
     * TargetScaleView. This class never reads the boolean that onNextRound returns.
     */
    public interface OnTargetScoreListener extends com.beltavex.archeryplus.widget.target.OnTargetScoreListener {
        void onLast();

        void onDelete();

        boolean onNextRound(ArrayList<TargetPoint> points);

        void onSubmmit(ArrayList<TargetPoint> points);

        void switchKeyboard();

        void switchTargetView();
    }


}
