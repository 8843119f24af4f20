/*
 * Shows one month's training overview: three counters filled from a presenter, and three WebViews
 * that render charts from bundled HTML pages. The chosen year and month drive everything.
 * afterCreate and onDatePick each update the date label and reload the two map.html pages (type 1
 * and type 2) and line_series.html, passing the token, year and month as query parameters; they
 * also ask TrainOverPresenter for the figures, which arrive in getTrainOverViewSuccess. The share
 * icon goes through shareTrainAna to SharePresenter, whose result opens a share popup in
 * getShareSuccess.
 */
package com.beltavex.archeryplus.ui.simgle;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.beltavex.archeryplus.dialog.DatePickerDialog;
import com.beltavex.archeryplus.dialog.SharePopupWindow;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.entity.train_analasyse.HeartRate;
import com.beltavex.archeryplus.entity.train_analasyse.TrainDetail;
import com.beltavex.archeryplus.entity.train_analasyse.TrainOverViewEntity;
import com.beltavex.archeryplus.entity.web.MapEntity;
import com.beltavex.archeryplus.entity.web.MapItem;
import com.beltavex.archeryplus.presenter.SharePresenter;
import com.beltavex.archeryplus.presenter.TrainOverPresenter;
import com.beltavex.archeryplus.presenter.impl.SharePresenterImpl;
import com.beltavex.archeryplus.presenter.impl.TrainOverPresenterImpl;
import com.beltavex.archeryplus.util.tool.DateUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.ShareView;
import com.beltavex.archeryplus.view.TrainOverView;

import java.util.ArrayList;
import java.util.List;

public class TrainOverViewActivity extends BaseActivity implements DatePickerDialog.OnDatePickListener, ShareView, TrainOverView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.date)
    TextView date;
    @BindView(R.id.date_select)
    ImageView dateSelect;
    @BindView(R.id.day)
    TextView day;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.arrow)
    TextView arrow;
    @BindView(R.id.web_professional)
    WebView webProfessional;
    @BindView(R.id.web_perfect300)
    WebView webPerfect300;
    @BindView(R.id.web_heart_rate)
    WebView webHeartRate;
    @BindView(R.id.share)
    ImageView shareButton;
    /**
     * Holds the month being viewed. afterCreate replaces these starting values with DateUtils'
     * current year and month, and onDatePick with the picked ones; shareTrainAna treats 0 as no
     * date chosen.
     */
    private int year = 2017, month = 7;
    private TrainOverPresenter trainOverPresenter;
    private String[] colors;
    private SharePresenter sharePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_train_over_view;
    }

    @Override
    protected void afterCreate(@Nullable Bundle savedInstanceState) {
        
        year = DateUtils.getYear();
        month = DateUtils.getMonthInt();
        date.setText(DateUtils.getMonth(month) + "/" + year);
        // Each WebView is configured before its first loadUrl, so JavaScript is already enabled
        // when the chart page starts.
        initWeb(webProfessional);
        initWeb(webPerfect300);
        initWeb(webHeartRate);
        // Both map.html views load the same page and differ only in the type parameter. The token
        // is read from DemoCache at the moment each URL is built.
        webProfessional.loadUrl("file:///android_asset/map.html?token=" + DemoCache.token + "&year=" + year + "&month=" + month + "&type=1");
        webPerfect300.loadUrl("file:///android_asset/map.html?token=" + DemoCache.token + "&year=" + year + "&month=" + month + "&type=2");
        webHeartRate.loadUrl("file:///android_asset/line_series.html?token=" + DemoCache.token + "&year=" + year + "&month=" + month);

        // The presenter receives this activity as its TrainOverView, and getTrainOverViewSuccess
        // takes its result.
        trainOverPresenter = new TrainOverPresenterImpl(this);
        trainOverPresenter.getTrainOverView(year, month);
        colors = getResources().getStringArray(R.array.map_color);
        sharePresenter = new SharePresenterImpl(this);

    }


    /**
     * Prepares one chart WebView: JavaScript and zoom are on, the page is fitted to the view
     * width, and a client keeps every navigation inside this WebView.
     */
    public void initWeb(final WebView web) {
        web.getSettings().setSupportZoom(true);
        web.getSettings().setBuiltInZoomControls(true);
        web.getSettings().setJavaScriptEnabled(true);
        // WebViewClient here is the inner WebChromeClient subclass declared below, not the
        // android.webkit class, so the next line spells out the full name.
        web.setWebChromeClient(new WebViewClient());
        web.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Loger.e("shouldOverrideUrlLoading");
                // Loading the URL in the same view and returning true keeps link navigation inside
                // the chart instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Loger.e("onPageFinished");
            }

            //网页加载错误时调用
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
        // Wide viewport with overview mode lays the page out at its own width and then scales it
        // down to fit the view.
        web.getSettings().setUseWideViewPort(true);
        web.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        web.getSettings().setLoadWithOverviewMode(true);


    }

    @Override
    public void onDatePick(int year, int month) {
        this.year = year;
        this.month = month;
        date.setText(DateUtils.getMonth(month) + "/" + year);

        trainOverPresenter.getTrainOverView(year, month);
        webProfessional.loadUrl("file:///android_asset/map.html?token=" + DemoCache.token + "&year=" + year + "&month=" + month + "&type=1");
        webPerfect300.loadUrl("file:///android_asset/map.html?token=" + DemoCache.token + "&year=" + year + "&month=" + month + "&type=2");
        webHeartRate.loadUrl("file:///android_asset/line_series.html?token=" + DemoCache.token + "&year=" + year + "&month=" + month);


    }

    @Override
    public void getTrainOverViewSuccess(TrainOverViewEntity overViewEntity) {
        // Appending an empty string selects the String overload of setText for each counter.
        day.setText(overViewEntity.getDays() + "");
        count.setText(overViewEntity.getTrainingCount() + "");
        arrow.setText(overViewEntity.getArrowCount() + "");
        // Each TrainDetail list is turned into pie JSON under its own series name.
        String perfect300Json = getMapJson(overViewEntity.getPerfect300(),"完美300");
        String professionalJson = getMapJson(overViewEntity.getProfessional(),"专业训练");
        MapEntity mapEntity = new MapEntity();

        // Adds up the count of every professional entry; for example, counts 3 and 5 give a total
        // of 8.
        int total = 0;
        for (int i = 0; i < overViewEntity.getProfessional().size(); i++) {
            TrainDetail trainDetail = overViewEntity.getProfessional().get(i);
            total = total + trainDetail.getCount();
        }
        // The heart-rate series is built the same way and written to the log.
        String lineJson = getLineJson(overViewEntity);
        Loger.e(lineJson);

    }

    @NonNull
    private String getMapJson(List<TrainDetail> overViewEntity,String name) {
        MapEntity mapEntity = new MapEntity();
        mapEntity.setName(name);

        List<MapItem> data = new ArrayList<>();
        for (int i = 0; i < overViewEntity.size(); i++) {
            TrainDetail heartRate = overViewEntity.get(i);
            MapItem mapItem = new MapItem();
            mapItem.setName(heartRate.getScore());
            mapItem.setY(heartRate.getCount());
            mapItem.setSliced(i == 0);
            mapItem.setSelected(i == 0);
            data.add(mapItem);
        }
        mapEntity.setData(data);
        // Serializing twice returns the entity's JSON as a JSON string literal, wrapped in quotes
        // with its inner quotes escaped.
        return JSON.toJSONString(JSON.toJSONString(mapEntity));
    }

    @NonNull
    private String getLineJson(TrainOverViewEntity overViewEntity) {
        MapEntity mapEntity = new MapEntity();
        mapEntity.setName("专业训练准心率");

        List<MapItem> data = new ArrayList<>();
        for (int i = 0; i < overViewEntity.getHeartRate().size(); i++) {
            HeartRate heartRate = overViewEntity.getHeartRate().get(i);
            MapItem mapItem = new MapItem();
            mapItem.setName(heartRate.getDays());
            mapItem.setY(heartRate.getRate());
            mapItem.setSliced(i == 0);
            mapItem.setSelected(i == 0);
            data.add(mapItem);
        }
        mapEntity.setData(data);
        return JSON.toJSONString(JSON.toJSONString(mapEntity));
    }


    @Override
    public void getShareSuccess(Share share) {
        // shareButton supplies the window for the popup, which is placed at the bottom with no
        // offset.
        SharePopupWindow sharePopupWindow = new SharePopupWindow(TrainOverViewActivity.this, share);
        sharePopupWindow.showAtLocation(shareButton, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getShareError(int errorCode) {

    }

    @Override
    public void showTips(String msg) {
        // Messages appear as a snackbar anchored to the heart-rate chart.
        showSnackBar(webHeartRate, msg);
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @OnClick({R.id.back, R.id.share, R.id.date_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.share:
                shareTrainAna(view);
                break;
            case R.id.date_select:
                DatePickerDialog datePickerDialog = new DatePickerDialog(this);
                datePickerDialog.setOnDatePickListener(this);
                datePickerDialog.show();
                break;
        }
    }

    public void shareTrainAna(View view) {
        // A zero year or month counts as no date picked, so a prompt to choose a date is shown
        // instead of requesting share data.
        if (year == 0 || month == 0) {
            showSnackBar(view, "请选择日期");

        } else {
            // The analytics event is recorded before the request is made; the share content
            // arrives later in getShareSuccess.
            MobclickAgent.onEvent(TrainOverViewActivity.this, "trainning_report_share_click");
            sharePresenter.getOwerViewShare(year, month);
        }

    }

    /**
     * The chrome client set by initWeb; its progress callback only calls the base class. Its name
     * hides android.webkit.WebViewClient within this activity.
     */
    class WebViewClient extends WebChromeClient {
        //网页加载进度
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

        }
    }
}
