/*
 * Shows a reward box in a dialog that is 70% of the screen wide. The first tap on get asks the
 * presenter for today's bonus; the answer comes back through the BonusView callbacks.
 * getBonusSuccess fills in the gold, exp and card counts, notifies OnGetGiftListener, swaps the
 * closed box for the open one and animates it. The isEnd flag, set on success, turns later taps on
 * get into closing the dialog.
 */
package com.beltavex.archeryplus.dialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.check.Bonus;
import com.beltavex.archeryplus.entity.check.BonusEntity;
import com.beltavex.archeryplus.entity.check.CheckExtra;
import com.beltavex.archeryplus.presenter.BonusPresenter;
import com.beltavex.archeryplus.presenter.impl.BonusPresenterImpl;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.BonusView;

import java.util.List;

public class GiftDialog extends Dialog implements BonusView {

    @BindView(R.id.get) TextView get;
    @BindView(R.id.box_top) ImageView boxTop;
    @BindView(R.id.exp) TextView exp;
    @BindView(R.id.gold) TextView gold;
    @BindView(R.id.card) TextView card;
    @BindView(R.id.gift_layout) LinearLayout giftLayout;
    @BindView(R.id.box_bottom) ImageView boxBottom;
    @BindView(R.id.box_layout) LinearLayout boxLayout;
    @BindView(R.id.box) ImageView box;
    private final BonusPresenter bonusPresenter;
    private CheckExtra checkExtra;
    private boolean isEnd;

    private OnGetGiftListener onGetGiftListener;

    public void setOnGetGiftListener(OnGetGiftListener onGetGiftListener) {
        this.onGetGiftListener = onGetGiftListener;
    }

    public GiftDialog(Context context, CheckExtra checkExtra) {
        super(context, R.style.shape_dialog);
        this.checkExtra = checkExtra;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gift, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // For example, a 1000-pixel-wide screen gives (int)(1000 * 0.7) = 700 pixels; the cast
        // drops any fraction.
        params.width = (int) (ScreenInfo.getWidth(context) * 0.7);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(params);
        // The presenter gets this dialog as its BonusView, so its results come back through
        // getBonusSuccess and showTips.
        bonusPresenter =new BonusPresenterImpl(this);

    }

    @OnClick(R.id.get) public void onClick(View v) {
        switch (v.getId()) {
            case R.id.get:
                if (isEnd) {
                    dismiss();

                } else {
                    // checkExtra must be non-null here; year, month and day come from DateUtils at
                    // the moment of the tap.
                    bonusPresenter.getBonus(DateUtils.getYearInt(), DateUtils.getMonthInt(),
                            DateUtils.getDayInt(), checkExtra.getDays());
                }
                break;
        }
    }

    @Override public void showDialog() {

    }

    @Override public void dismissDialog() {

    }

    @Override public void getBonusSuccess(BonusEntity bonusEntity) {
        // Set first, so a tap on get during the animation already dismisses instead of asking for
        // the bonus again.
        isEnd = true;
        get.setText("确定");
        Loger.e(JSON.toJSONString(bonusEntity));
        // The bonus list must be non-null; each entry updates the text view for its type, and a
        // later entry of the same type overwrites an earlier one.
        List<Bonus> list=bonusEntity.getBonus();
        // Stays 0 when there is no card entry; with several card entries it keeps the last count.
        int cardNum=0;
        for (int i = 0; i <list.size(); i++) {
            Bonus bonus=list.get(i);
            // Unknown types are skipped; a null type would throw, since a switch on a String
            // dereferences its value.
            switch (bonus.getType()){
                case "gold":
                    gold.setText(String.valueOf(bonus.getCount()));
                    break;
                case "exp":
                    exp.setText(String.valueOf(bonus.getCount()));
                    break;
                case "card":
                    cardNum=bonus.getCount();
                    card.setText(String.valueOf(bonus.getCount()));
                    break;

            }

        }
        if (onGetGiftListener!=null){
            // The card count is passed as the second argument, for example 0 when the bonus held
            // only gold and exp.
            onGetGiftListener.onGetGift(bonusEntity, cardNum);
        }
        box.setVisibility(View.GONE);
        boxTop.setVisibility(View.INVISIBLE);
        boxLayout.setVisibility(View.VISIBLE);
        // Deferred through the view's message queue, so getRight and getHeight are read after this
        // callback, once layout for the newly visible views has had a chance to run.
        giftLayout.post(new Runnable() {
            @Override public void run() {
                int left = giftLayout.getRight();
                int top = giftLayout.getHeight();

                PropertyValuesHolder valuesHolder1 =
                        PropertyValuesHolder.ofFloat("translationY", top, 0);

                PropertyValuesHolder valuesHolder2 =
                        PropertyValuesHolder.ofFloat("alpha", 0.0f, 1);

                PropertyValuesHolder valuesHolder3 =
                        PropertyValuesHolder.ofFloat("translationX", 0, top / 2);

                PropertyValuesHolder valuesHolder4 =
                        PropertyValuesHolder.ofFloat("rotation", 0f, 30f);

                // boxTop fades from 0 to 1 while rising from giftLayout's height to its resting
                // place; a height of 300 px makes it start 300 px lower.
                ObjectAnimator objectAnimator1 =
                        ObjectAnimator.ofPropertyValuesHolder(boxTop, valuesHolder2, valuesHolder1);

                objectAnimator1.setDuration(1000);
                objectAnimator1.setInterpolator(new LinearInterpolator());
                objectAnimator1.addListener(new AnimatorListenerAdapter() {
                    @Override public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        isEnd = true;
                    }
                });
                boxTop.setPivotX(100);
                boxTop.setPivotY(100);

                ObjectAnimator objectAnimator2 =
                        ObjectAnimator.ofFloat(giftLayout, "translationX", -left,0);
                objectAnimator2.setDuration(1000);
                objectAnimator2.setInterpolator(new LinearInterpolator());
                objectAnimator2.start();
                objectAnimator1.start();
                // boxTop is made visible only after start, when the alpha animation already holds
                // it at 0, so it does not flash at full opacity.
                boxTop.setVisibility(View.VISIBLE);
                Loger.e(top+"left"+left);


            }
        });

    }

    @Override public void showTips(String txt) {
        ToasUtil.showCenterToast(getContext(), txt);
    }

    public interface OnGetGiftListener {
        /**
         * Called on each successful bonus with the full entity and the card count.
         */
        void onGetGift(BonusEntity bonusEntity, int cardId);
    }
}
