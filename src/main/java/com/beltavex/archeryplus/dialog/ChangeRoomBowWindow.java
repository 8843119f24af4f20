/*
 * A bottom popup that shows how many rooms exist for each of five bow types and lets the user pick
 * one type. During construction it inflates and binds the layout, then asks
 * RoomAmountPresenterImpl for the counts, and the RoomAmountView callback getRoomAmountSuccess
 * writes them into the five amount TextViews. Tapping a type row passes that type's key string to
 * the ChangeRoomBowType listener and then closes the window, while cancel only closes it. The
 * Activity is dimmed from construction until the window is dismissed.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.battle.RoomAmount;
import com.beltavex.archeryplus.presenter.RoomAmountPresenter;
import com.beltavex.archeryplus.presenter.impl.RoomAmountPresenterImpl;
import com.beltavex.archeryplus.util.tool.Translucent;
import com.beltavex.archeryplus.view.RoomAmountView;

public class ChangeRoomBowWindow extends PopupWindow implements RoomAmountView {

    @BindView(R.id.amount_compound)
    TextView amountCompound;
    @BindView(R.id.amount_barebow)
    TextView amountBarebow;
    @BindView(R.id.amount_recurve)
    TextView amountRecurve;
    @BindView(R.id.amount_hunting)
    TextView amountHunting;
    @BindView(R.id.amount_tradition)
    TextView amountTradition;
    @BindView(R.id.cancel)
    TextView cancel;
    /**
     * Without a listener, tapping a type row does nothing and the window stays open.
     */
    private ChangeRoomBowType mlistener;

    private RoomAmountPresenter presenter;
    private Activity context;

    public ChangeRoomBowWindow(Activity context) {
        super(context);
        this.context = context;
        initPop();
    }

    private void initPop() {
        View v = LayoutInflater.from(context).inflate(R.layout.bottomsheet_battle_roombowtype, null);
        // Binding must come before the presenter request below, because getRoomAmountSuccess
        // writes into the bound TextViews.
        ButterKnife.bind(this, v);
        this.setContentView(v);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        // Black at about half opacity (ARGB alpha 0x80).
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
        presenter = new RoomAmountPresenterImpl(this);
        // The counts are requested before the window is shown, and the amount views keep their
        // layout text until getRoomAmountSuccess runs.
        presenter.getRoomAmount();
        // Dims the Activity at construction, and only the dismiss listener below sets alpha back
        // to 1.
        Translucent.backgroundAlpha(context, 0.5f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Translucent.backgroundAlpha(context, 1f);
            }
        });
    }

    public void setlistener(ChangeRoomBowType listener) {
        this.mlistener = listener;
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void resetPage() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void showServerError(int code) {

    }


    @Override
    public void getRoomAmountSuccess(RoomAmount roomAmount) {
        // Each text reads 当前N个房间, with N taken from the matching getter; for example, getFh()
        // returning 3 gives 当前3个房间. The pairing is Fh to compound, Gg to barebow, Fq to recurve,
        // Ml to hunting and Ct to tradition.
        amountCompound.setText("当前" + roomAmount.getFh() + "个房间");
        amountBarebow.setText("当前" + roomAmount.getGg() + "个房间");
        amountRecurve.setText("当前" + roomAmount.getFq() + "个房间");
        amountHunting.setText("当前" + roomAmount.getMl() + "个房间");
        amountTradition.setText("当前" + roomAmount.getCt() + "个房间");
    }


    @OnClick({R.id.cancel, R.id.type_compound, R.id.type_barebow, R.id.type_tradition, R.id.type_recurve, R.id.type_hunting})
    public void onViewClicked(View view) {
        // The keys sent here are the same strings ChangeInviteBowWindow uses: type_barebow sends
        // 光弓 and type_hunting sends 美猎.
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
            case R.id.type_compound:
                if (mlistener != null) {
                    // The listener runs before dismiss, so the window is still showing when the
                    // listener is called.
                    mlistener.setRoomBowType("复合");
                    dismiss();
                }
                break;
            case R.id.type_barebow:
                if (mlistener != null) {
                    mlistener.setRoomBowType("光弓");
                    dismiss();
                }
                break;
            case R.id.type_tradition:
                if (mlistener != null) {
                    mlistener.setRoomBowType("传统");
                    dismiss();
                }
                break;
            case R.id.type_recurve:
                if (mlistener != null) {
                    mlistener.setRoomBowType("反曲");
                    dismiss();
                }
                break;
            case R.id.type_hunting:
                if (mlistener != null) {
                    mlistener.setRoomBowType("美猎");
                    dismiss();
                }
                break;
        }
    }

    @Override
    public void showTips(String msg) {

    }

    /**
     * Called with one bow type key for each selection.
     */
    public interface ChangeRoomBowType {
        void setRoomBowType(String bowType);
    }
}
