/*
 * Shows a monthly "perfect" report for one bow category, driven by three shared fields: year,
 * month and record. afterCreate seeds them with the current date and "美猎". It then asks the
 * summary presenter for the header counters and the record and detail presenters for data, and
 * loads two local HTML pages with the token and the same year, month and category. Picking a date
 * or a bow updates the fields and re-issues the requests. Only the overview and share callbacks
 * change the screen; the record and detail results are only logged.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.AnaPopupWindow;
import com.beltavex.archeryplus.dialog.DatePickerDialog;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.trainanalasyse.OverView;
import com.beltavex.archeryplus.entity.trainanalasyse.PerfectRecord;
import com.beltavex.archeryplus.entity.train_analasyse.TrainDetailBean;
import com.beltavex.archeryplus.presenter.PerfectRecordPresenter;
import com.beltavex.archeryplus.presenter.SharePresenter;
import com.beltavex.archeryplus.presenter.TrainDetailPresenter;
import com.beltavex.archeryplus.presenter.TrainSummaryPresenter;
import com.beltavex.archeryplus.presenter.impl.PerfectRecordPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.SharePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TrainDetailPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TrainSummaryPresenterImpl;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.PerfectRecordLoadView;
import com.beltavex.archeryplus.view.ShareView;
import com.beltavex.archeryplus.view.TrainDetailView;
import com.beltavex.archeryplus.view.TrainSummaryLoadView;

import java.util.ArrayList;

/**
 * 完美杯报告
 */

public class TrainAnaPerfectActivity extends BaseActivity implements DatePickerDialog.OnDatePickListener, PerfectRecordLoadView, ShareView, TrainDetailView, TrainSummaryLoadView {
    @BindView(R.id.bow)
    TextView bow;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.arrow)
    TextView arrow;
    @BindView(R.id.best)
    TextView best;
    @BindView(R.id.web_record)
    WebView webRecord;
    @BindView(R.id.web_detail)
    WebView webDetail;
    @BindView(R.id.share)
    ImageView shareButton;
    /**
     * Bow categories offered by the bow popup, filled once by intiList in afterCreate.
     */
    private ArrayList<String> list1 = new ArrayList();
    /**
     * Passed to AnaPopupWindow as its type argument; the onSelect listener below ignores the type
     * it gets back.
     */
    private final int BOW_RECORD = 5;
    private final int BOW_DETAIL = 6;
    /**
     * Current bow category, sent as bowCategory in every presenter call and page URL. The start
     * value matches the second entry of list1.
     */
    private String record = "美猎";

    private PerfectRecordPresenter recordPresenter;
    private TrainDetailPresenter detailPresenter;
    private TrainSummaryPresenter summaryPresenter;

    /**
     * Selected report month, shared by every request; onDatePick overwrites both fields together.
     */
    private int year;
    private int month;

    private SharePresenter sharePresenter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_ana_perfect;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {

        // Runs exactly once, since each call appends three more entries to list1.
        intiList();
        year = DateUtils.getYear();
        month = DateUtils.getMonthInt();
        // Same label format as onDatePick uses: DateUtils.getMonth(month), then "/", then the
        // year.
        date.setText(DateUtils.getMonth(month) + "/" + year);
        // Each presenter gets this activity as its view and answers through the matching callback
        // below.
        summaryPresenter = new TrainSummaryPresenterImpl(this);
        summaryPresenter.getPerfectOverview(year, month);
        recordPresenter = new PerfectRecordPresenterImpl(this);
        recordPresenter.getPerfectRecord(year, month, record);
        detailPresenter = new TrainDetailPresenterImpl(this);
        detailPresenter.getPerfectDetail(year, month, record);

        // Both WebViews are configured before loadUrl, so JavaScript and the clients are already
        // in place when the pages start loading.
        initWeb(webDetail);
        initWeb(webRecord);
        // The page URL carries the login token from DemoCache and the same year, month and
        // category as the presenter requests.
        webDetail.loadUrl("file:///android_asset/perfect_detail.html?token=" + DemoCache.token + "&year=" +
                year + "&month=" + month + "&bowCategory=" + record);
        webRecord.loadUrl("file:///android_asset/perfect_record.html?token=" + DemoCache.token + "&year=" +
                year + "&month=" + month + "&bowCategory=" + record);
        // Created last because it is only used later, from shareTrainAna.
        sharePresenter = new SharePresenterImpl(this);
    }


    /**
     * Applies the same settings to either report WebView: zoom, JavaScript, progress and
     * navigation clients, and fit-to-width layout.
     */
    public void initWeb(WebView web) {
        web.getSettings().setSupportZoom(true);          //支持缩放
        web.getSettings().setBuiltInZoomControls(true);  //启用内置缩放装置
        web.getSettings().setJavaScriptEnabled(true);    //启用JS脚本
        //进度条
        web.setWebChromeClient(new WebViewClient());
        web.setWebViewClient(new android.webkit.WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Loger.e("shouldOverrideUrlLoading");
                // Every link is loaded again in the same WebView, and returning true tells the
                // WebView the app handled the navigation, so it stays in the app.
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
        // A wide viewport with overview mode makes the page open zoomed out to its full width.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.getSettings().setLoadWithOverviewMode(true);


    }


    @OnClick({R.id.back, R.id.bow, R.id.share, R.id.date_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.share:
                shareTrainAna(view);
                break;
            case R.id.date_select:
                //显示日期选择器
                DatePickerDialog datePickerDialog = new DatePickerDialog(this);
                datePickerDialog.setOnDatePickListener(this);
                datePickerDialog.show();
                break;
            case R.id.bow:
                // The popup gets the category list, the bow label and BOW_RECORD. A selection
                // updates record and the label, re-requests the record and detail data, and
                // reloads both pages. getPerfectOverview takes no category, so the header counters
                // are not requested again here.
                AnaPopupWindow anaPopupWindow = new AnaPopupWindow(this, list1, bow, BOW_RECORD);

                anaPopupWindow.setOnItemClickListener(new AnaPopupWindow.OnItemClickListener() {
                    @Override
                    public void onSelect(int type, int position, String text) {
                        record = text;
                        bow.setText(record);
                        recordPresenter.getPerfectRecord(year, month, record);
                        webRecord.loadUrl("file:///android_asset/perfect_record.html?token=" + DemoCache.token + "&year=" +
                                year + "&month=" + month + "&bowCategory=" + record);
                        webDetail.loadUrl("file:///android_asset/perfect_detail.html?token=" + DemoCache.token + "&year=" +
                                year + "&month=" + month + "&bowCategory=" + record);
                        detailPresenter.getPerfectDetail(year, month, record);

                    }
                });
                break;
        }
    }


    /**
     * The three categories the bow popup can return as record.
     */
    public void intiList() {
        list1.add("传统");
        list1.add("美猎");
        list1.add("光弓");
    }

    @Override
    public void getProfessionalOverViewSuccess(OverView data) {

    }

    @Override
    public void getPerfectOverViewSuccess(OverView data) {
        // Fills the header with the training count, arrow count and best value as plain text.
        count.setText(String.valueOf(data.getTrainingCount()));
        arrow.setText(String.valueOf(data.getArrowCount()));
        best.setText(String.valueOf(data.getBest()));
    }

    @Override
    public void getTrainDetailSuccess(TrainDetailBean data) {
        // The object is serialised and then serialised again as a string, so the log shows the
        // JSON inside quotes with escaped characters.
        Loger.e(JSON.toJSONString(JSON.toJSONString(data)));

    }

    @Override
    public void getPerfectRecordSuccess(PerfectRecord data) {
        Loger.e(JSON.toJSONString(JSON.toJSONString(data)));


    }

    @Override
    public void getShareSuccess(Share share) {
        // The share result feeds a popup shown at the bottom of the window that holds shareButton,
        // with no offset.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(this, share);
        sharePopupWindow.showAtLocation(shareButton, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getShareError(int errorCode) {

    }

    @Override
    public void showTips(String tips) {
        // Presenter messages appear as a snackbar anchored to the arrow view.
        showSnackBar(arrow, tips);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void onDatePick(int year, int month) {


        // The fields are assigned first, so later share requests and bow changes use the picked
        // month. Unlike a bow change, a date change also refreshes the header counters.
        this.year = year;
        this.month = month;
        date.setText(DateUtils.getMonth(month) + "/" + year);
        summaryPresenter.getPerfectOverview(year, month);
        recordPresenter.getPerfectRecord(year, month, record);
        detailPresenter.getPerfectDetail(year, month, record);
        webDetail.loadUrl("file:///android_asset/perfect_detail.html?token=" + DemoCache.token + "&year=" +
                year + "&month=" + month + "&bowCategory=" + record);
        webRecord.loadUrl("file:///android_asset/perfect_record.html?token=" + DemoCache.token + "&year=" +
                year + "&month=" + month + "&bowCategory=" + record);
    }


    public void shareTrainAna(View view) {
        // A zero year or month counts as no date chosen. The snackbar asks the user to pick one,
        // and no request is sent.
        if (year == 0 || month == 0) {
            showSnackBar(view, "请选择日期");
            return;
        }
        if (TextUtils.isEmpty(record)) {
            showSnackBar(view, "请选择弓种");
            return;
        }
        // The analytics event is recorded before the request, so it counts clicks whether or not
        // the share call succeeds.
        MobclickAgent.onEvent(this, "trainning_report_share_click");
        sharePresenter.getPerfectShare(year, month, record);
    }

    /**
     * Despite its name, this extends WebChromeClient; onProgressChanged only delegates to super.
     */
    class WebViewClient extends WebChromeClient {
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);


        }
    }
}
