/*
 * Shows a monthly archery training review for a chosen target type, lane distance and bow
 * category. afterCreate starts from the current year and month, loads two local HTML pages whose
 * query strings carry the token and all filters, asks the detail and heart-rate presenters for
 * data and builds five tab fragments, one per bow category. Picking a target or distance goes
 * through changeParam, while picking a date also refreshes every fragment and the summary. The
 * activity is itself the view for its four presenters, so their results come back into its
 * callback methods. The share button validates the filters, then requests share data that opens a
 * popup.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.os.Bundle;
import androidx.annotation.Nullable;
import com.google.android.material.tabs.TabLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.AnaPopupWindow;
import com.beltavex.archeryplus.dialog.DatePickerDialog;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.trainanalasyse.HeartRateBean;
import com.beltavex.archeryplus.entity.trainanalasyse.OverView;
import com.beltavex.archeryplus.entity.train_analasyse.TrainDetailBean;
import com.beltavex.archeryplus.fragment.TrainProtitleFragment;
import com.beltavex.archeryplus.presenter.HeartRatePresenter;
import com.beltavex.archeryplus.presenter.SharePresenter;
import com.beltavex.archeryplus.presenter.TrainDetailPresenter;
import com.beltavex.archeryplus.presenter.TrainSummaryPresenter;
import com.beltavex.archeryplus.presenter.impl.HeartRatePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.SharePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TrainDetailPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TrainSummaryPresenterImpl;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.HeartRateLoadView;
import com.beltavex.archeryplus.view.ShareView;
import com.beltavex.archeryplus.view.TrainDetailView;
import com.beltavex.archeryplus.view.TrainSummaryLoadView;

import java.util.ArrayList;
import java.util.List;

/**
 * Each presenter is built with this as its argument, so results arrive in the view callbacks
 * declared below.
 */
public class TrainReviewProActivity extends BaseActivity implements ViewPager.OnPageChangeListener, DatePickerDialog.OnDatePickListener, HeartRateLoadView, ShareView, TrainDetailView, TrainSummaryLoadView {
    @BindView(R.id.score_target)
    TextView scoreTarget;
    @BindView(R.id.score_distance)
    TextView scoreDistance;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.date_select)
    ImageView dateSelect;
    @BindView(R.id.radio_tradition)
    RadioButton radioTradition;
    @BindView(R.id.radio_hunting)
    RadioButton radioHunting;
    @BindView(R.id.radio_barebow)
    RadioButton radioBarebow;
    @BindView(R.id.radio_reverse)
    RadioButton radioReverse;
    @BindView(R.id.radio_composite)
    RadioButton radioComposite;
    @BindView(R.id.bow_info)
    TextView bowInfo;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.arrow)
    TextView arrow;
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.web_heart)
    WebView webHeart;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.share)
    ImageView shareButton;

    private SharePresenter sharePresenter;
    /**
     * year and month hold the month under review; both go into every presenter request and page
     * URL, and a 0 in either blocks sharing.
     */
    private int year;
    private int month;

    /**
     * Sent with summary and share requests; switchfigure keeps it matched to the selected tab
     * using the same strings as titles.
     */
    private String bowCategory = "传统";
    /**
     * list1 holds the labels shown in the target popup and targetList the codes sent for them,
     * matched by index; list2 and distanceList pair the same way for distances.
     */
    private ArrayList<String> list1 = new ArrayList<>();
    private ArrayList<String> list2 = new ArrayList<>();

    /**
     * The defaults equal distanceList's first entry and targetList's second, so the first requests
     * use distance 10 and target 60-10 before the user picks anything.
     */
    private int distanceScore = 10;
    private String targetScore = "60-10";
    private List<Integer> distanceList = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    List<Fragment> fragmentList = new ArrayList<>();
    private TrainSummaryPresenter summaryPresenter;
    private List<String> targetList = new ArrayList<>();
    private TrainDetailPresenter detailPresenter;

    private HeartRatePresenter heartRatePresenter;
    /**
     * One fragment per tab, each created for its own category string; all are also held in
     * fragmentList.
     */
    private TrainProtitleFragment chuantongFragment;
    private TrainProtitleFragment meilieFragment;
    private TrainProtitleFragment guanggongFragment;
    private TrainProtitleFragment fanquFragment;
    private TrainProtitleFragment fuheFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_ana_pro;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        // Must run first, because the popups and the index lookups in onClick read these lists.
        intiList();

        year = DateUtils.getYear();
        month = DateUtils.getMonthInt();
        summaryPresenter = new TrainSummaryPresenterImpl(this);

        radioTradition.setChecked(true);
        date.setText(DateUtils.getMonth(month) + "/" + year);
        initWeb(webDetail);
        initWeb(webHeart);

        // With the defaults, each page's query string ends in &distance=10&targetCategory=60-10,
        // after the token, year and month.
        webDetail.loadUrl("file:///android_asset/profession_detail.html?token="
                + DemoCache.token + "&year=" + year + "&month=" + month + "&distance=" + distanceScore + "&targetCategory=" + targetScore);
        webHeart.loadUrl("file:///android_asset/profession_heart.html?token=" + DemoCache.token + "&year=" + year + "&month=" + month +
                "&distance=" + distanceScore + "&targetCategory=" + targetScore);
        // Each presenter is created before its first request; changeParam and onDatePick reuse
        // these instances later.
        detailPresenter = new TrainDetailPresenterImpl(this);
        detailPresenter.getProfessionDetail(year, month, distanceScore, targetScore);
        heartRatePresenter = new HeartRatePresenterImpl(this);
        heartRatePresenter.getHeartRate(year, month, distanceScore, targetScore);
        //初始化每个Tab的Fragment

        chuantongFragment = TrainProtitleFragment.getInstance("传统", year, month);
        meilieFragment = TrainProtitleFragment.getInstance("美猎", year, month);
        guanggongFragment = TrainProtitleFragment.getInstance("光弓", year, month);
        fanquFragment = TrainProtitleFragment.getInstance("反曲", year, month);
        fuheFragment = TrainProtitleFragment.getInstance("复合", year, month);
        // This order sets tab positions 0 to 4 and must match titles and the cases in
        // switchfigure, since a position indexes all three.
        fragmentList.add(chuantongFragment);
        fragmentList.add(meilieFragment);
        fragmentList.add(guanggongFragment);
        fragmentList.add(fanquFragment);
        fragmentList.add(fuheFragment);

        titles.add("传统");
        titles.add("美猎");
        titles.add("光弓");
        titles.add("反曲");
        titles.add("复合");

        // setupWithViewPager builds the tabs from the adapter's titles, so the tab order follows
        // fragmentList.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList, titles));
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(this);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Tapping the tab that is already selected reloads its fragment for the current month;
            // a change of selection reaches switchfigure through onPageSelected instead.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                bowCategory = titles.get(position);
                TrainProtitleFragment trainProtitleFragment = (TrainProtitleFragment) fragmentList.get(position);
                trainProtitleFragment.refreshData(bowCategory, year, month);

                switchfigure(tab.getPosition());
            }
        });

        // Created last; shareTrainAna depends on it.
        sharePresenter = new SharePresenterImpl(this);
    }

    /**
     * Gives both pages the same setup: JavaScript on, zoom controls on, and a client that keeps
     * link navigation inside the view.
     */
    public void initWeb(WebView web) {
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setJavaScriptEnabled(true);
        // The WebViewClient here is the inner class, which extends WebChromeClient; the platform's
        // android.webkit.WebViewClient is named in full on the next call.
        web.setWebChromeClient(new WebViewClient());
        web.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Loger.e("shouldOverrideUrlLoading");
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Loger.e("onPageFinished");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                Loger.e(errorCode + "网页错误1" + description);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

        });
        // A wide viewport with overview mode lays the page out at its declared width and then
        // zooms out to fit the screen.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.getSettings().setLoadWithOverviewMode(true);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Swipes and tab changes update bowCategory here; the fragment itself is not reloaded.
     */
    @Override
    public void onPageSelected(int position) {
        switchfigure(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * All five radio buttons share this handler; only the button being checked passes the
     * isChecked test, not the one being unchecked.
     */
    @OnCheckedChanged({R.id.radio_tradition, R.id.radio_hunting, R.id.radio_barebow, R.id.radio_reverse, R.id.radio_composite})
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked) {
            switch (buttonView.getId()) {
            }
        }
    }

    /**
     * One handler for every bound click; each case builds its popup or dialog when it is tapped.
     */
    @OnClick({R.id.back, R.id.score_target, R.id.score_distance, R.id.date_select, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.score_target:
                // The last argument identifies the selector and comes back as type in onSelect.
                // The chosen index maps through targetList, so picking index 3 sets targetScore to
                // 122-10 while the label shows the popup's own text.
                AnaPopupWindow anaPopupWindow = new AnaPopupWindow(this, list1, scoreTarget, 1);
                anaPopupWindow.setOnItemClickListener(new AnaPopupWindow.OnItemClickListener() {
                    @Override
                    public void onSelect(int type, int position, String selectStr) {
                        targetScore = targetList.get(position);
                        scoreTarget.setText(selectStr);
                        changeParam();
                    }
                });

                break;
            case R.id.score_distance:
                AnaPopupWindow anaPopupWindow1 = new AnaPopupWindow(this, list2, scoreDistance, 2);
                anaPopupWindow1.setOnItemClickListener(new AnaPopupWindow.OnItemClickListener() {
                    @Override
                    public void onSelect(int type, int position, String selectStr) {
                        // The index picks the numeric distance: index 2 gives distanceScore 30,
                        // and the label is taken from list2 at the same index.
                        distanceScore = distanceList.get(position);
                        scoreDistance.setText(list2.get(position));
                        changeParam();
                    }
                });
                break;
            case R.id.date_select:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this);
                datePickerDialog.setOnDatePickListener(this);
                datePickerDialog.show();
                break;
            case R.id.share:
                shareTrainAna(view);
                break;
        }
    }

    /**
     * Reloads everything that takes distance and target, using the current month: both presenters
     * and both pages. The summary and the tab fragments are not refreshed here.
     */
    private void changeParam() {
        detailPresenter.getProfessionDetail(year, month, distanceScore, targetScore);
        heartRatePresenter.getHeartRate(year, month, distanceScore, targetScore);
        webDetail.loadUrl("file:///android_asset/profession_detail.html?token=" + DemoCache.token +
                "&year=" + year + "&month=" + month + "&distance=" + distanceScore + "&targetCategory=" + targetScore);
        webHeart.loadUrl("file:///android_asset/profession_heart.html?token=" + DemoCache.token +
                "&year=" + year + "&month=" + month + "&distance=" + distanceScore + "&targetCategory=" + targetScore);
    }

    /**
     * Calling it again appends duplicates, but each label list and its code list grow together, so
     * the pairing by index still holds.
     */
    public void intiList() {
        list1.add("40五环靶");
        list1.add("60十环靶");
        list1.add("80十环靶");
        list1.add("122十环靶");
        list1.add("三连靶");
        targetList.add("40-5");
        targetList.add("60-10");
        targetList.add("80-10");
        targetList.add("122-10");
        targetList.add("coutinue-3");

        list2.add("10米箭道");
        list2.add("18米箭道");
        list2.add("30米箭道");
        list2.add("50米箭道");

        distanceList.add(10);
        distanceList.add(18);
        distanceList.add(30);
        distanceList.add(50);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String errorInfo) {

    }

    /**
     * Only the summary presenter fills count and arrow, and getProfessionalOverView is called only
     * from onDatePick, so these keep their layout text until a date is picked.
     */
    @Override
    public void getProfessionalOverViewSuccess(OverView overView) {
        count.setText(String.valueOf(overView.getTrainingCount()));
        arrow.setText(String.valueOf(overView.getArrowCount()));

    }

    @Override
    public void getPerfectOverViewSuccess(OverView overView) {

    }

    /**
     * Each fragment is refreshed with its own title rather than bowCategory, so all five reload
     * for the new month; the summary request uses the current tab's bowCategory.
     */
    @Override
    public void onDatePick(int myear, int mmonth) {
        year = myear;
        month = mmonth;
        for (int i = 0; i < fragmentList.size(); i++) {
            TrainProtitleFragment trainProtitleFragment = (TrainProtitleFragment) fragmentList.get(i);
            trainProtitleFragment.refreshData(titles.get(i), year, month);
        }
        date.setText(DateUtils.getMonth(mmonth) + "/" + myear);
        summaryPresenter.getProfessionalOverView(year, month, bowCategory);
        detailPresenter.getProfessionDetail(year, month, distanceScore, targetScore);
        heartRatePresenter.getHeartRate(year, month, distanceScore, targetScore);
        // Both pages are reloaded because year and month are part of their query strings.
        webHeart.loadUrl("file:///android_asset/profession_heart.html?token=" + DemoCache.token + "&year=" + year + "&month=" + month +
                "&distance=" + distanceScore + "&targetCategory=" + targetScore);
        webDetail.loadUrl("file:///android_asset/profession_detail.html?token=" +
                DemoCache.token + "&year=" + year + "&month=" + month + "&distance=" + distanceScore + "&targetCategory=" + targetScore);
    }

    /**
     * Only passes progress on to the base class; initWeb sets it as the chrome client.
     */
    class WebViewClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }

    /**
     * Positions outside 0 to 4 match no case, so bowCategory keeps its previous value.
     */
    public void switchfigure(int positon) {
        switch (positon) {
            case 0:
                bowCategory = "传统";
                Loger.e("传统");
                break;
            case 1:
                bowCategory = "美猎";
                Loger.e("美猎");
                break;
            case 2:
                bowCategory = "光弓";
                Loger.e("光弓");
                break;
            case 3:
                bowCategory = "反曲";
                Loger.e("反曲");
                break;
            case 4:
                bowCategory = "复合";
                Loger.e("复合");
                break;
        }
    }

    /**
     * The detail result is only logged as JSON; no view is changed.
     */
    @Override
    public void getTrainDetailSuccess(TrainDetailBean detailBean) {
        Loger.e(JSON.toJSONString(detailBean));
    }

    /**
     * The heart-rate result is likewise only logged as JSON.
     */
    @Override
    public void getHeartRateSuccess(HeartRateBean heartRateBean) {
        Loger.e(JSON.toJSONString(heartRateBean));
    }

    /**
     * Called once getProfessionalShare succeeds; shareButton only supplies the window for
     * showAtLocation, and the popup sits at the bottom of the screen with no offset.
     */
    @Override
    public void getShareSuccess(Share share) {
        SharePopupWindow sharePopupWindow = new SharePopupWindow(this, share);
        sharePopupWindow.showAtLocation(shareButton, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getShareError(int errorCode) {

    }

    /**
     * The checks run in order and only the first that fails shows a snackbar. With the defaults
     * from afterCreate, all of them pass unless the date picker reported 0 for the year or month.
     * On success it records an analytics event and requests share data, which returns in
     * getShareSuccess or getShareError.
     */
    public void shareTrainAna(View view) {
        if (year == 0 || month == 0) {
            showSnackBar(view, "请选择日期");
        } else if (TextUtils.isEmpty(bowCategory)) {
            showSnackBar(view, "请选择弓种");

        } else if (distanceScore == 0) {
            showSnackBar(view, "请选择箭道距离");

        } else if (TextUtils.isEmpty(targetScore)) {
            showSnackBar(view, "请选择箭靶类型");

        } else {
            MobclickAgent.onEvent(this, "trainning_report_share_click");
            sharePresenter.getProfessionalShare(year, month, bowCategory, distanceScore, targetScore);
        }
    }

}
