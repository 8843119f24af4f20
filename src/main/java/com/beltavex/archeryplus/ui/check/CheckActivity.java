/*
 * Runs the monthly check-in screen. The month is laid out as a seven-column grid of Bonus cells,
 * padded with blank cells for the weekdays before the 1st, next to the make-up card count, the
 * reminder state and the gift rows. afterCreate computes the date fields and padding, builds the
 * adapter over bonusList, then asks infoPresenter for check-in info. Check, make-up and reminder
 * actions go through their presenters, whose success callbacks patch the views locally and then
 * request the info again. The reCheck flag decides whether that refresh rebuilds the grid.
 */
package com.beltavex.archeryplus.ui.check;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.CheckAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.dialog.GiftDialog;
import com.beltavex.archeryplus.entity.User;
import com.beltavex.archeryplus.entity.check.Bonus;
import com.beltavex.archeryplus.entity.check.BonusEntity;
import com.beltavex.archeryplus.entity.check.CheckExtra;
import com.beltavex.archeryplus.entity.check.CheckInfoEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.CheckInfoPresenter;
import com.beltavex.archeryplus.presenter.CheckPresenter;
import com.beltavex.archeryplus.presenter.CheckRemindPresenter;
import com.beltavex.archeryplus.presenter.impl.CheckInfoPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.CheckPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.CheckRemindPresenterImpl;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.BonusView;
import com.beltavex.archeryplus.view.CheckInfoView;
import com.beltavex.archeryplus.view.CheckRemindView;
import com.beltavex.archeryplus.view.CheckView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * des  签到页面
 */
public class CheckActivity extends BaseActivity implements AdapterView.OnItemClickListener,OnItemClickListener, BonusView,CheckInfoView, CheckRemindView ,CheckView{
    @BindView(R.id.remind_time)
    TextView remindTime;
    @BindView(R.id.remind)
    TextView remind;
    @BindView(R.id.month)
    TextView monthLang;
    @BindView(R.id.check_record)
    TextView checkRecord;
    @BindView(R.id.check)
    TextView check;
    @BindView(R.id.recycler_view_bonus)
    RecyclerView recyclerViewBonus;
    @BindView(R.id.recheck_card)
    TextView recheckCard;
    @BindView(R.id.gift_layout)
    LinearLayout giftLayout;

    private CheckInfoPresenter infoPresenter;
    private CheckRemindPresenter remindPresenter;
    private CheckPresenter checkPresenter;

    /**
     * The adapter holds this list, so it is cleared and refilled in place. The cell for day d of
     * the month is at index gap + d - 1.
     */
    private List<Bonus> bonusList = new ArrayList<>();
    private List<CheckExtra> giftList=new ArrayList<>();
    private CheckAdapter checkAdapter;
    /**
     * month is 1-based, and gap is the count of leading blank cells. card is the make-up card
     * count, adjusted locally between refreshes.
     */
    private int year,month,currentDay,gap,card;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_check;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // The button's selected state means the user has already checked in today, and a selected
        // button blocks further check calls.
        User user = DemoCache.getUser();
        if (user!=null) {
            check.setText(user.isChecked()?"已签到":"签到");
            check.setSelected(user.isChecked());
        }
        try {
            month = DateUtils.getMonthInt();
            String[] monthString = getResources().getStringArray(R.array.month);
            // Indexing with month - 1 requires month to run from 1 to the array length.
            monthLang.setText(monthString[month-1]);
            checkRecord.setText(DateUtils.getMonthString()+"签到记录");
            year = DateUtils.getYearInt();
            currentDay = DateUtils.getDayInt();
            // Parsing year-month-01 gives the weekday of the 1st. DAY_OF_WEEK runs from Sunday=1
            // to Saturday=7, so a month starting on Wednesday gives gap 3 and puts day 1 at index
            // 3. If parsing fails, gap stays 0.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = format.parse(year + "-"+ month +"-01");
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            gap = cal.get(Calendar.DAY_OF_WEEK)-1;
            Loger.e(currentDay+"星期"+gap);
        }catch (ParseException e){
            e.printStackTrace();
        }
        checkAdapter = new CheckAdapter(this,bonusList,gap,currentDay);
        // Seven columns give a Sunday-first week, which is what gap assumes.
        recyclerViewBonus.setLayoutManager(new GridLayoutManager(this,7));
        recyclerViewBonus.setAdapter(checkAdapter);
        checkAdapter.setOnItemClickListener(this);

        infoPresenter = new CheckInfoPresenterImpl(this);
        infoPresenter.getCheckInfo();

        remindPresenter = new CheckRemindPresenterImpl(this);
        checkPresenter = new CheckPresenterImpl(this);
    }


    @OnClick({R.id.back, R.id.remind, R.id.check})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            // The reminder is toggled by its current selected state, which only remindSuccess and
            // unRemindSuccess change.
            case R.id.remind:
                if (!remind.isSelected())
                    remindPresenter.remind(0,0);
                else remindPresenter.unRemind();
                break;
            // The card count is requested on every tap, but a check is sent only while the button
            // is unselected.
            case R.id.check:
                checkPresenter.getCheckCard();
                if (!check.isSelected())
                    checkPresenter.check();
                break;
        }
    }


    @Override
    public void getBonusSuccess(BonusEntity data) {

    }

    /**
     * Once true, info refreshes keep the locally patched grid and leave the reminder state alone.
     * checkSuccess and reCheckSuccess set it, and nothing here resets it.
     */
    public boolean reCheck;
    @Override
    public void getCheckInfoSuccess(CheckInfoEntity info) {
        Loger.e(JSON.toJSONString(info));
        card=info.getCard();
        recheckCard.setText(String.valueOf(card));
        if (!reCheck) {
            bonusList.clear();
            // gap blank placeholders come first, so the first server entry lands at index gap as
            // day 1.
            for (int i = 0; i < gap; i++) {
                bonusList.add(new Bonus());
            }
            bonusList.addAll(info.getBonus());
            checkAdapter.notifyDataSetChanged();

            if (info.getRemind().isOpen())
                remind.setSelected(true);
            else remind.setSelected(false);
        }
        giftList.clear();
        giftList.addAll(info.getExtra());
        // Old rows are removed first so that each refresh does not duplicate the gift rows.
        giftLayout.removeAllViews();
        initGiftView();
    }

    private void initGiftView() {
        String monthString = DateUtils.getMonthString();
        for (int i = 0; i < giftList.size(); i++) {
            CheckExtra checkExtra = giftList.get(i);
            initGiftItem(i,monthString,checkExtra);
        }
    }

    private void initGiftItem(final int index, String monthString, final CheckExtra checkExtra) {
        View inflate = LayoutInflater.from(CheckActivity.this).inflate(R.layout.recyclerview_item_check_gift, null);
        final TextView tips = (TextView) inflate.findViewById(R.id.tips);
        final TextView get = (TextView) inflate.findViewById(R.id.get);
        RelativeLayout background = (RelativeLayout) inflate.findViewById(R.id.background);
        // Even-indexed rows get the selected background, so the rows alternate.
        if (index%2==1)
            background.setSelected(false);
        else background.setSelected(true);
        get.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a finished, unclaimed gift opens GiftDialog. A claim adds cardNum to card
                // and marks this row claimed locally, without a new info request.
                if (checkExtra.isFinished()&&!checkExtra.isChecked()){
                    final GiftDialog giftDialog = new GiftDialog(CheckActivity.this, checkExtra);
                    giftDialog.show();
                    giftDialog.setOnGetGiftListener(new GiftDialog.OnGetGiftListener() {
                        @Override
                        public void onGetGift(BonusEntity entity, int cardNum) {
                            get.setText("已领取");
                            card+=cardNum;
                            recheckCard.setText(String.valueOf(card));
                            checkExtra.setChecked(true);
                            get.setSelected(false);
                        }
                    });
                }
            }
        });
        // A claimed gift shows the done text unselected. A finished but unclaimed gift shows the
        // claim text selected, and an unfinished one shows it unselected.
        if (checkExtra.isFinished()&&checkExtra.isChecked()){
            get.setText("已领取");
            get.setSelected(false);
        }else if (checkExtra.isFinished()&&!checkExtra.isChecked()){
            get.setText("领取礼物");
            get.setSelected(true);
        }else {
            get.setText("领取礼物");
            get.setSelected(false);
        }
        // Days values other than 3, 7, 15 and all leave tips empty.
        switch (checkExtra.getDays()){
            case "3":
                tips.setText(DateUtils.getMonthInt() + "月连续签到3天神秘礼包");
                break;
            case "7":
                tips.setText(DateUtils.getMonthInt() + "月连续签到7天惊喜礼包");
                break;
            case "15":
                tips.setText(DateUtils.getMonthInt() + "月累计签到15天坚持不懈礼包");
                break;
            case "all":
                tips.setText(DateUtils.getMonthInt() + "月豪华全勤大礼包");
                break;
        }
        giftLayout.addView(inflate);
    }

    @Override
    public void remindSuccess(int hour, int minute) {
        StringBuilder stringBuilder = new StringBuilder();
        // Single digits get a leading zero, so hour 8 and minute 5 give 08:05.
        stringBuilder.append(hour>9?hour:"0"+hour);
        stringBuilder.append(":");
        stringBuilder.append(minute>9?minute:"0"+minute);
        remindTime.setText(stringBuilder.toString());
        remindTime.setVisibility(View.VISIBLE);
        remind.setSelected(true);
    }

    @Override
    public void unRemindSuccess() {
        remindTime.setVisibility(View.GONE);
        remind.setSelected(false);
    }

    @Override
    public void checkSuccess() {
        // The cached user is updated so that afterCreate shows the checked state on the next open.
        User user = DemoCache.getUser();
        if (user!=null) {
            user.setChecked(true);
            DemoCache.setUser(user);
        }
        showTips("签到成功");
        check.setText("已签到");
        check.setSelected(true);

        // Today's cell is at currentDay + gap - 1, so gap 3 and day 10 give index 12. A shorter
        // list means the grid was not filled yet, and the cell cannot be patched.
        boolean gridFilled = currentDay+gap-1 < bonusList.size();
        if (gridFilled) {
            Bonus bonus = bonusList.get(currentDay+gap-1);
            bonus.setChecked(true);
            bonusList.set(currentDay+gap-1,bonus);
            checkAdapter.notifyItemChanged(currentDay+gap-1);
        }

        // Refresh after checking to pick up new card and gift state; the grid is rebuilt only if it
        // was not filled yet.
        reCheck = reCheck || gridFilled;
        infoPresenter.getCheckInfo();
    }

    @Override
    public void reCheckSuccess(int year, int month, int date) {
        reCheck = true;
        showTips("补签成功");
        // The card is spent locally. reCheck is already true, so the following refresh keeps this
        // patched cell.
        card--;
        recheckCard.setText(String.valueOf(card));

        // date is a day of the month, so this index exists only if the grid was filled beforehand.
        Bonus bonus = bonusList.get(gap +date-1);
        bonus.setChecked(true);
        bonusList.set(gap +date-1,bonus);
        checkAdapter.notifyItemChanged(gap +date-1);
        infoPresenter.getCheckInfo();
    }

    @Override
    public void showTips(String msg) {
        showSnackBar(remind,msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Converts a position back to a day, so with gap 3, position 12 is day 10.
        Loger.e("day "+ (position -gap +1));
        showRecheckDialog(position);
    }

    /**
     * Cells before today, other than the padding, can be made up only while unchecked and within
     * the seven cells before today. Today's cell triggers a normal check, and future cells do
     * nothing. With gap 3 and currentDay 10, today is index 12 and positions 5 to 11, which are
     * days 3 to 9, can be made up.
     */
    private void showRecheckDialog(final int position) {
        if (position< gap +currentDay-1&&position>= gap){
            Bonus bonus = bonusList.get(position);
            boolean fillBonus = bonus.isChecked();
            if (!fillBonus&&position>= gap +currentDay-1-7){
                BaseDialog baseDialog = new BaseDialog(CheckActivity.this);
                baseDialog.setTitle("").setContent("是否消耗一张补签卡补签?")
                        .setConfirmText("补签").setCancleText("取消")
                        .setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The card count is tested when the user confirms, and the
                                // position is passed on as a day of the month.
                                if (card>0)
                                    checkPresenter.reCheck(year,month,position- gap +1);
                                else showTips("补签卡不足");
                            }
                        });
                baseDialog.show();
            }
        }else if (position== gap +currentDay-1){
            if (!check.isSelected())
                checkPresenter.check();
        }
    }

    /**
     * The adapter's listener, set in afterCreate, leads to the same handling as the AdapterView
     * callback.
     */
    @Override
    public void onItemClick(int position) {
        showRecheckDialog(position);
    }
}
