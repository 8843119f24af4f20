/*
 * Lets the user pick a province and then one of its cities from a list parsed from an asset file,
 * both shown in one RecyclerView whose adapter is swapped between the two levels. Tapping a
 * province fills the city list and shows it, and tapping a city resolves the place to report. The
 * on-screen back button and the system back key share onBackPressed, which first returns from
 * cities to provinces and only then closes the screen.
 */
package com.beltavex.archeryplus.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.info.CityAdapter;
import com.beltavex.archeryplus.adapter.info.ProvinceAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.entity.city.CityEntity;
import com.beltavex.archeryplus.entity.event.LocationEvent;
import com.beltavex.archeryplus.entity.user.UserHomepage;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.UpdateInfoPresenter;
import com.beltavex.archeryplus.presenter.impl.UpdateInfoPresenterImpl;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.view.UpdateInfoLoadView;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Province, then city picker (asset gym_city.text). Type 0 (own profile) saves the city as the
 * user's site first; type 1 (gym lists) only reports it. Either way a LocationEvent carries it back.
 */
public class ProvinceActivity extends BaseActivity implements UpdateInfoLoadView {

    private RecyclerView recyclerView;
    private TextView title;
    private List<CityEntity> provinces = new ArrayList<>();
    private final List<String> cities = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    /**
     * Set in showCities, which always runs before the city list can be shown, so selectCity and
     * updateSuccess can read it without a null check.
     */
    private CityEntity province;
    private String city;
    /**
     * Comes from the launching intent and is 0 when the extra is missing.
     */
    private int type;
    private UpdateInfoPresenter updateInfoPresenter;

    public static void go(Activity activity, int type) {
        Intent intent = new Intent(activity, ProvinceActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_province;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        title = (TextView) findViewById(R.id.title);
        title.setText("选择省份");
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        updateInfoPresenter = new UpdateInfoPresenterImpl(this);

        List<CityEntity> all = JSON.parseArray(FileUtils.getFromAssets(this, "gym_city.text"), CityEntity.class);
        for (CityEntity entity : all) {
            // "全国" is a choice of the gym lists only
            if (type == 1 || !"全国".equals(entity.getName())) {
                provinces.add(entity);
            }
        }
        provinceAdapter = new ProvinceAdapter(this, provinces);
        cityAdapter = new CityAdapter(this, cities);
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showCities(provinces.get(position));
            }
        });
        cityAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                selectCity(cities.get(position));
            }
        });
        recyclerView.setAdapter(provinceAdapter);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    private void showCities(CityEntity entity) {
        province = entity;
        cities.clear();
        // With type 0 the 全省 entry is dropped, so the profile can only pick a named city; with
        // type 1 it stays.
        for (String name : entity.getCities()) {
            if (type == 1 || !"全省".equals(name)) {
                cities.add(name);
            }
        }
        title.setText(entity.getName());
        recyclerView.setAdapter(cityAdapter);
    }

    private void selectCity(String name) {
        // 全省 and 全国 stand for the whole province, so the province's own value is reported instead;
        // for example, tapping 全省 gives province.getProvince(), while tapping any other name
        // reports that name as it is.
        city = "全省".equals(name) || "全国".equals(name) ? province.getProvince() : name;
        // For type 0, the event and the close wait for updateSuccess; on updateError the screen
        // stays on the city list so another city can be tried.
        if (type == 0) {
            updateInfoPresenter.updateLocation(city);
        } else {
            EventBus.getDefault().post(new LocationEvent(province.getProvince(), city));
            removeStack(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The title is reset because showCities replaced it with the province name.
        if (recyclerView.getAdapter() == cityAdapter) {
            title.setText("选择省份");
            recyclerView.setAdapter(provinceAdapter);
        } else {
            removeStack(this);
        }
    }

    @Override
    public void updateSuccess(int attribute) {
        // Writes the new site into the cached homepage so screens that read DemoCache see it
        // without a refetch; nothing is written when no homepage is cached.
        UserHomepage homepage = DemoCache.getUserHomepage();
        if (homepage != null && homepage.getUserInfo() != null) {
            homepage.getUserInfo().setSite(city);
            DemoCache.setUserHomepage(homepage);
        }
        // Posts the same event as the type 1 path, so subscribers get the choice the same way in
        // both modes.
        EventBus.getDefault().post(new LocationEvent(province.getProvince(), city));
        removeStack(this);
    }

    @Override
    public void updateError(int errorCode) {
        showToast("修改失败");
    }

    @Override
    public void showTips(String msg) {
        showToast(msg);
    }

    @Override
    public void showNoLoginDialog() {
        showToast("登录已过期,请重新登录");
    }

    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {
    }
}
