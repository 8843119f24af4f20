/*
 * Shows a professional-training summary, the training count and the arrow count, for one bow type
 * and month inside a lazily loaded fragment. The factory stores type, year and month as arguments,
 * and onCreate copies them into fields. Once the base class reports the view as prepared and
 * visible, lazyLoad asks a TrainSummaryPresenter for the overview. The presenter answers through
 * getProfessionalOverViewSuccess, which writes both counts into the bound text views. A host can
 * push new parameters later through refreshData.
 */
package com.beltavex.archeryplus.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.LazyFragment;
import com.beltavex.archeryplus.entity.trainanalasyse.OverView;
import com.beltavex.archeryplus.presenter.TrainSummaryPresenter;
import com.beltavex.archeryplus.presenter.impl.TrainSummaryPresenterImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.TrainSummaryLoadView;

import org.greenrobot.eventbus.EventBus;

public class TrainProtitleFragment extends LazyFragment implements PagerManager.OnReloadListener, TrainSummaryLoadView {


    @BindView(R.id.bow_info)
    TextView bowInfo;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.arrow)
    TextView arrow;

    private String type;
    private int year;
    private int month;
    private TrainSummaryPresenter summaryPresenter;
    private boolean isAll=false;


    /**
     * The title is stored under the "type" key. lazyLoad sends that value, and refreshData
     * compares new types against it.
     */
    public static TrainProtitleFragment getInstance(String title, int year, int month) {
        TrainProtitleFragment sf = new TrainProtitleFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", title);
        bundle.putInt("year", year);
        bundle.putInt("month", month);
        sf.setArguments(bundle);
        return sf;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
            year = arguments.getInt("year");
            month = arguments.getInt("month");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected void lazyLoad() {
        // Every call with both flags set creates a new presenter and sends a new request, because
        // nothing here limits loading to once.
        if (isPrepared && isVisible) {
            summaryPresenter = new TrainSummaryPresenterImpl(this);
            summaryPresenter.getProfessionalOverView(year, month, type);
        }
    }


    @Override
    public void afterBindView() {
        PagerManager manager = new PagerManager();
        // type is the argument read in onCreate, so a missing argument is shown as the text "null"
        // by string concatenation.
        bowInfo.setText("您使用" + type + "训练了");
    }


    /**
     * Year and month are always replaced. A fetch happens only when the stored type is non-empty
     * and equal to the new one. A first or changed type is only recorded: with "A" stored, a call
     * with "B" stores B and requests nothing.
     */
    public void refreshData(String type, int year, int month) {
        this.year=year;
        this.month=month;
        if (TextUtils.isEmpty(this.type) || !type.equals(this.type)) {
            this.type=type;
        }else {
            if (summaryPresenter==null){
                summaryPresenter=new TrainSummaryPresenterImpl(this);
            }
            summaryPresenter.getProfessionalOverView(year,month,type);
        }
    }


    @Override
    public int getLayout() {
        return R.layout.fragment_trainpro_title;
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String tips) {
        showSnackBar(count,tips);

    }

    @Override
    public void reload() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    public void setLoadListener() {
    }

    @Override
    public void getPerfectOverViewSuccess(OverView overView) {
    }

    @Override
    public void getProfessionalOverViewSuccess(OverView overView) {
        // count is null before binding and after unbind, so in that case the text views are left
        // alone, but the log line below still runs.
        if (count!=null){
            count.setText(String.valueOf(overView.getTrainingCount()));
            arrow.setText(String.valueOf(overView.getArrowCount()));
        }
        Loger.e("专业训练总览"+ JSON.toJSONString(overView));
    }
}
