/*
 * Final registration step: shows the bow types from a string-array resource in a two-column grid,
 * lets the user select one and sends it as a profile update. On success it starts MainActivity
 * with a register flag, calls removeStack and posts a ReLoginEvent. On creation it also fetches
 * the user's homepage and caches it in DemoCache; pending homepage requests are cancelled in
 * onDestroy.
 */
package com.beltavex.archeryplus.ui.register;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.battle.SelectBowAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.ReLoginEvent;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.UpdateInfoPresenter;
import com.beltavex.archeryplus.presenter.UserHomepagePresenter;
import com.beltavex.archeryplus.presenter.impl.UpdateInfoPresenterImpl;
import com.beltavex.archeryplus.presenter.impl.UserHomepagePresenterImpl;
import com.beltavex.archeryplus.ui.MainActivity;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.UpdateInfoLoadView;
import com.beltavex.archeryplus.view.UserHomeoageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/register/select/bow/")
public class SelectRegisterBowActivity extends BaseActivity implements UpdateInfoLoadView, UserHomeoageView {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.next)
    TextView next;

    private SelectBowAdapter bowAdapter;
    @Autowired
    String sex;
    @Autowired
    String head;
    @Autowired
    String userName;
    @Autowired
    String bow;

    private UpdateInfoPresenter updateInfoPresenter;
    /**
     * The list order matches the adapter positions, so the adapter's selected position indexes
     * straight into this list.
     */
    private List<String> bowList=new ArrayList<>();
    private UserHomepagePresenter homepagePresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_register_bow;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        updateInfoPresenter = new UpdateInfoPresenterImpl(this);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        // Example: a resource array with four entries yields positions 0 to 3, shown as two rows
        // of two.
        bowList.addAll(Arrays.asList(getResources().getStringArray(R.array.bowtype)));
        bowAdapter = new SelectBowAdapter(getContext(), bowList);
        recyclerView.setAdapter(bowAdapter);
        bowAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The selection is held by the adapter; next is enabled on the first tap and
                // nothing here disables it again.
                bowAdapter.setSelectPosition(position);
                next.setEnabled(true);
            }
        });
        homepagePresenter=new UserHomepagePresenterImpl(this);
        homepagePresenter.getMinehomepage();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showNoLoginDialog() {

    }

    @Override
    public void updateSuccess(int requestCode) {
        // The "register" extra set to true tells MainActivity that it was reached from
        // registration.
        Intent intent=new Intent(this,MainActivity.class);
        intent.putExtra("register", true);
        startActivity(intent);
        removeStack(this);
        // The event goes out after MainActivity has been started.
        EventBus.getDefault().post(new ReLoginEvent());
    }

    @Override
    public void updateError(int requestCode) {

    }

    @Override
    public void showTips(String tips) {
        ToasUtil.showCenterToast(tips);
    }

    @OnClick(R.id.next)
    public void onViewClicked() {
        // A selected position of -1 means nothing is selected yet, so a tip is shown instead of
        // calling the presenter.
        if (bowAdapter.getSelectPosition()!=-1){
            updateInfoPresenter.updateBowtype(bowList.get(bowAdapter.getSelectPosition()));
        }else {
            showTips("请选择常用弓种");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels outstanding homepage requests so that getinfoSuccess does not run after the
        // activity is destroyed.
        homepagePresenter.cancleAll();
    }

    @Override
    public void getinfoSuccess(UserHomepage homepage) {
        // Stores the fetched homepage in DemoCache.
        DemoCache.setUserHomepage(homepage);
    }

    @Override
    public void getinfoError(int code) {

    }
}
