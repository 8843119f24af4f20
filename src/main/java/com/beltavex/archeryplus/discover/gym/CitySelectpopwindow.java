/*
 * Full-width drop-down popup with a province column a quarter of the screen wide and a city column
 * three quarters wide, both filled from a JSON asset parsed into CityEntity objects. Choosing a
 * province, by tap or by setSelectProvince, refills the shared cityList and records
 * provinceposition. Choosing a city then reports the province index, name and province field, the
 * city index and the city name through PopCitySelect, and dismisses the popup. setCallBack has to
 * be called before a city can be picked, because popCitySelect is used without a check.
 */
package com.beltavex.archeryplus.discover.gym;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.gym.GymCityAdapter;
import com.beltavex.archeryplus.adapter.gym.GymProvinceAdapter;
import com.beltavex.archeryplus.entity.city.CityEntity;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.List;

public class CitySelectpopwindow extends PopupWindow implements OnItemClickListener, GymProvinceAdapter.OnGymProvinceAdapterListener, GymCityAdapter.OnGymCityAdapterListener {
    private View conentView;
    private Activity context;
    private List<CityEntity> list;
    RecyclerView provincerecyclerview;
    private GymProvinceAdapter provinceAdapter;
    private GymCityAdapter cityAdapter;

    RecyclerView cityrecyclerview;
    private List<String> cityList = new ArrayList<>();
    private PopCitySelect popCitySelect;
    private int mheight;

    public CitySelectpopwindow(Activity context, int height) {
        super(context);
        this.context = context;
        this.mheight = height;
        this.initPopupWindow();
    }

    /**
     * PopuWindow的初始化
     */
    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popwindow_selectcity, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        this.setContentView(conentView);
        this.setWidth(w);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.update();
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        this.setBackgroundDrawable(dw);
        // Parsed on every construction; list.get(0) further down requires the asset to hold at
        // least one province.
        String json = FileUtils.getFromAssets(context, "gym_city.text");
        list = JSON.parseArray(json, CityEntity.class);
        provincerecyclerview = (RecyclerView) conentView.findViewById(R.id.provincerecyclerview);
        cityrecyclerview = (RecyclerView) conentView.findViewById(R.id.cityrecyclerview);

        ViewGroup.LayoutParams params = provincerecyclerview.getLayoutParams();
        // Example: on a 1080 px screen the columns are 270 and 1080/4*3 = 810; dividing before
        // multiplying keeps their sum at or below the width.
        params.width = ScreenInfo.getScreenWidth(context) / 4;
        // Both columns take the height passed to the constructor, while the popup itself wraps its
        // content.
        params.height = mheight;
        provincerecyclerview.setLayoutParams(params);

        ViewGroup.LayoutParams params2 = cityrecyclerview.getLayoutParams();
        params2.width = ScreenInfo.getScreenWidth(context) / 4 * 3;
        params2.height = mheight;
        cityrecyclerview.setLayoutParams(params2);


        provinceAdapter = new GymProvinceAdapter(context, list, "");

        provincerecyclerview.setLayoutManager(new LinearLayoutManager(context));
        provincerecyclerview.setAdapter(provinceAdapter);


        // Opens on the first province's cities, which matches provinceposition's default of 0.
        cityList.addAll(list.get(0).getCities());
        Loger.e("citylisysize:" + cityList.size());
        cityAdapter = new GymCityAdapter(context, cityList, "");
        cityrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        cityrecyclerview.setAdapter(cityAdapter);

        provinceAdapter.setOnGymProvinceAdapterListener(this);
        cityAdapter.setOnGymCityeAdapterListener(this);

    }

    /**
     * 显示popupWindow
     */
    public void showPopupWindow(View parent) {
        // Acts as a toggle, so a second call while showing dismisses. The x offset is half the
        // anchor's layout-param width, e.g. 200 gives 100 px, and the y offset is 18 px.
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(parent, parent.getLayoutParams().width / 2, 18);
        } else {
            this.dismiss();
        }
    }


    @Override
    public void onItemClick(int position) {
        // The province adapter tracks the selection by name rather than by index.
        provinceAdapter.setSelectProvince(list.get(position).getName());
        provinceAdapter.notifyDataSetChanged();
        // Refills cityList in place; provinceposition, set below, is what onSelectCityItemClick
        // uses to find the picked city's province.
        cityList.clear();
        cityList.addAll(list.get(position).getCities());
        cityAdapter.notifyDataSetChanged();
        provinceposition = position;


    }


    @Override
    public void onSelectCityItemClick(int position) {
        cityAdapter.setSelectCity(cityList.get(position));
        cityAdapter.notifyDataSetChanged();
        // position indexes cityList, so it is the city's index within the current province, not a
        // global index.
        popCitySelect.getSelectCity(provinceposition, list.get(provinceposition).getName(), list.get(provinceposition).getProvince(), position, cityList.get(position));
        dismiss();

    }

    public interface PopCitySelect {
        void getSelectCity(int provincePosition, String provinceName, String province, int citypositon, String cityName);
    }


    public void setCallBack(PopCitySelect popCitySelect) {
        this.popCitySelect = popCitySelect;
    }

    /**
     * Index into list of the province whose cities currently fill cityList.
     */
    int provinceposition;

    /**
     * Presets the province and scrolls it to the top; it must run before setSelectCity, because
     * city indexes refer to that province's cityList.
     */
    public void setSelectProvince(int position) {
        provinceAdapter.setSelectProvince(list.get(position).getName());
        provinceAdapter.notifyDataSetChanged();
        LinearLayoutManager layoutManager = (LinearLayoutManager) provincerecyclerview.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);
        cityList.clear();
        cityList.addAll(list.get(position).getCities());
        Loger.e("citylist" + cityList.toString());
        cityAdapter.notifyDataSetChanged();
        provinceposition = position;


    }

    /**
     * Only highlights and scrolls to a city; unlike a tap it neither calls the callback nor
     * dismisses.
     */
    public void setSelectCity(int position) {
        Loger.e("选择城市" + cityList.get(position));
        cityAdapter.setSelectCity(cityList.get(position));
        provinceAdapter.notifyDataSetChanged();

        LinearLayoutManager layoutManager = (LinearLayoutManager) cityrecyclerview.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);


    }
}
