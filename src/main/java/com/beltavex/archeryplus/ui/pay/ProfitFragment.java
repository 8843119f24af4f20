/*
 * Shows the user's profit figure, first from the cached homepage and then from a fresh server
 * request. A tap on the profit record entry opens ReceiveRecordActivity.
 */
package com.beltavex.archeryplus.ui.pay;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseFragment;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.presenter.impl.UserHomepagePresenterImpl;
import com.beltavex.archeryplus.view.UserHomeoageView;

public class ProfitFragment extends BaseFragment implements UserHomeoageView {
    @BindView(R.id.parent)
    LinearLayout parent;
    @BindView(R.id.getdiamond)
    TextView getdiamond;
    private int diamond;

    /**
     * The count is stored in the arguments under "diamond"; the diamond field itself is filled in
     * afterBindView and getinfoSuccess.
     */
    public static ProfitFragment getInstance(int diamond) {
        ProfitFragment fragment = new ProfitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("diamond", diamond);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_profit;
    }

    @Override
    public void afterBindView() {
        // DemoCache must already hold a homepage with money data, or this line throws. The cached
        // profit is shown at once and replaced when the request below answers.
        diamond=DemoCache.getUserHomepage().getMoney().getProfit();
        getdiamond.setText(diamond + "");
        new UserHomepagePresenterImpl(this).getMinehomepage();
    }

    @OnClick(R.id.profit_record)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.profit_record:
                launcher(ReceiveRecordActivity.class);
                break;
        }
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void getinfoSuccess(UserHomepage userHomepage) {
        // The fresh homepage replaces the cached one. The diamond field takes the money's diamond
        // value, while the label shows profit, the same figure afterBindView displayed.
        DemoCache.setUserHomepage(userHomepage);
        diamond = userHomepage.getMoney().getDiamond();
        getdiamond.setText(String.valueOf(userHomepage.getMoney().getProfit()));
    }

    @Override
    public void getinfoError(int code) {

    }
}
