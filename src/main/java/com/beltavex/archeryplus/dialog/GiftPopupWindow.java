/*
 * Lets the user pick a gift from a paged grid and send it to the given user and broadcast. One
 * presenter loads the gift list; a second sends the chosen gift. The diamond balance starts from
 * the cached user homepage, drops after each successful send and is replaced whenever a MoneyEvent
 * arrives. Send checks the selection and the balance locally before calling the presenter, and
 * results come back through the GiftListLoadView and SendGiftView callbacks. EventBus registration
 * starts in the constructor and ends when the window is dismissed.
 */
package com.beltavex.archeryplus.dialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.live.GiftAdapter;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.event.MoneyEvent;
import com.beltavex.archeryplus.entity.gift.Gift;
import com.beltavex.archeryplus.entity.gift.GiftEntity;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.SendGiftPresenter;
import com.beltavex.archeryplus.presenter.impl.GiftListPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.SendGiftPresenterImpl;
import com.beltavex.archeryplus.ui.pay.PayActivity;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.GiftListLoadView;
import com.beltavex.archeryplus.view.SendGiftView;
import com.beltavex.archeryplus.widget.grid.HorizontalPageLayoutManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GiftPopupWindow extends PopupWindow
        implements GiftListLoadView
        , SendGiftView
        , OnItemClickListener {


    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.diamond)
    ImageView diamond;
    @BindView(R.id.num)
    TextView num;
    @BindView(R.id.recharge)
    TextView recharge;
    @BindView(R.id.send)
    TextView send;

    private List<Gift> list = new ArrayList<>();
    private Gift giftId;
    /**
     * Index of the chosen gift in list; -1 means none is chosen, and send checks this before
     * reading the list.
     */
    private int clickPosition = -1;
    private final GiftAdapter giftAdapter;
    private final SendGiftPresenter sendGiftPresenter;
    private String userId;
    private String broadcastId;
    /**
     * Balance used for the local send check; it stays 0 when no cached homepage or money exists,
     * until a MoneyEvent or a send success changes it.
     */
    private int leftDiamond;
    private Context context;
    private final int gray;
    private final int orange;
    private final int densityDpi;


    public GiftPopupWindow(Context context, String uid, String bId) {
        super(context);
        this.context=context;
        this.userId = uid;
        this.broadcastId = bId;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_gift_list, null);
        ButterKnife.bind(this, view);

        setContentView(view);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(context, R.color.half_black)));
        // Focusable with a background drawable set, so the window takes key input and an outside
        // touch dismisses it.
        setFocusable(true);
        setTouchable(true);

        // The gift list request starts here; getGiftListSuccess appends the gifts to list and
        // refreshes giftAdapter.
        new GiftListPresenterImpl(this).getGiftList();
        giftAdapter = new GiftAdapter(context, list);
        gray = ContextCompat.getColor(context, R.color.gray_live_info);
        orange = ContextCompat.getColor(context, R.color.orange_gift);
        densityDpi = context.getResources().getDisplayMetrics().densityDpi;
        recyclerView.setLayoutManager(new HorizontalPageLayoutManager(2, 4));
        recyclerView.setAdapter(giftAdapter);

        sendGiftPresenter = new SendGiftPresenterImpl(this);
        giftAdapter.setOnItemClickListener(this);
        UserHomepage userHomepage = DemoCache.getUserHomepage();
        if (userHomepage != null && userHomepage.getMoney() != null) {
            leftDiamond = userHomepage.getMoney().getDiamond();
            num.setText(String.valueOf(leftDiamond));
        }
        // Paired with the dismiss listener below, which unregisters, so events reach this window
        // only between construction and dismissal.
        EventBus.getDefault().register(this);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().unregister(GiftPopupWindow.this);
            }
        });
    }


    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void dismissDialog() {
    }

    @Override
    public void showTips(String msg) {
        ToasUtil.showCenterToast(msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void sendGiftSuccess(Gift gift) {
        // Deducts the gift's cost from the cached balance and writes the homepage back to
        // DemoCache. For example, 100 diamonds and a 30-diamond gift leave 70 shown and stored.
        // Without a cached balance, only the local count drops.
        UserHomepage userHomepage = DemoCache.getUserHomepage();
        if (userHomepage != null && userHomepage.getMoney() != null) {
            int leftDiamond = userHomepage.getMoney().getDiamond();
            UserHomepage.Money money = userHomepage.getMoney();
            money.setDiamond(leftDiamond - gift.getDiamond());
            userHomepage.setMoney(money);
            this.leftDiamond = money.getDiamond();
            num.setText(String.valueOf(money.getDiamond()));
            DemoCache.setUserHomepage(userHomepage);
        } else {
            leftDiamond -= gift.getDiamond();
            num.setText(String.valueOf(leftDiamond));
        }

    }

    @Override
    public void moneyLess() {
        ToasUtil.showCenterToast("余额不足，请充值");

    }

    @Override
    public void sendGiftError(int code) {
        ToasUtil.showCenterToast("系统异常,请重试");

    }

    @Override
    public void getGiftListSuccess(GiftEntity data) {
        // A null gift list leaves the grid unchanged; each success appends, so the list grows if
        // it is loaded more than once.
        if (data.getGifts() != null) {
            Loger.e(data.getVersion() + "礼物个数" + data.getGifts().size());
            list.addAll(data.getGifts());
            giftAdapter.notifyDataSetChanged();
        }

        Loger.e(JSON.toJSONString(data));
    }

    @Override
    public void getGiftListError(int code) {

    }


    @OnClick({R.id.recharge, R.id.send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recharge:
                // Passes the balance currently shown to the pay screen; parseInt throws
                // NumberFormatException if num's text is not an integer.
                PayActivity.go(context,Integer.parseInt(num.getText().toString()));
                break;
            case R.id.send:
                if (clickPosition == -1) {
                    ToasUtil.showCenterToast("请选择礼物");
                } else {
                    // Local check before any request: with 20 diamonds and a 50-diamond gift, the
                    // toast shows and nothing is sent. The presenter can still report moneyLess.
                    if (leftDiamond < list.get(clickPosition).getDiamond()) {
                        ToasUtil.showCenterToast("余额不足，请充值");
                    } else {
                        // giftId holds the Gift object from the last grid tap, the same one that
                        // clickPosition points at.
                        sendGiftPresenter.sendGift(giftId, userId, broadcastId);

                    }
                }
                break;
        }
    }

    /**
     * Runs on the main thread, so the text view can be updated directly; the event's value
     * replaces the balance rather than adding to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MoneyEvent moneyEvent) {
        leftDiamond = moneyEvent.getMoney();
        num.setText(String.valueOf(leftDiamond));

    }

    @Override
    public void onItemClick(int position) {
        // Records both the Gift and its index, so send can check the cost and pass the gift, and
        // tells the adapter which position is selected.
        giftId = list.get(position);
        clickPosition = position;
        giftAdapter.setSelectPosition(position);



    }
}
