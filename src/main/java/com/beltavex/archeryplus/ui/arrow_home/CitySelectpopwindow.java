/*
 * Two-column popup for picking a province and then one of its cities, built from a JSON list of
 * CityEntity read from the gym_city.text asset. The left list shows provinces and the right one
 * the cities of the selected province; cityList is a single list shared with the city adapter and
 * refilled in place on every province change. provinceposition records the current province so a
 * city tap can report province and city together through the PopCitySelect callback, after which
 * the popup closes. setSelectProvince and setSelectCity let the caller preselect a position and
 * scroll it into view.
 */
package com.beltavex.archeryplus.ui.arrow_home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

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

public class CitySelectpopwindow extends PopupWindow implements GymCityAdapter.OnGymCityAdapterListener, GymProvinceAdapter.OnGymProvinceAdapterListener, OnItemClickListener {

    private View conentView;

    RecyclerView provincerecyclerview;
    RecyclerView cityrecyclerview;
    private GymProvinceAdapter provinceAdapter;
    private GymCityAdapter cityAdapter;
    private List<String> cityList = new ArrayList<>();
    /**
     * Parsed once in initPopupWindow; every province position indexes into it.
     */
    private List<CityEntity> list;
    private Activity context;
    /**
     * Index of the province whose cities fill cityList; stays 0 until another province is chosen.
     */
    int provinceposition;
    private PopCitySelect popCitySelect;
    private int mheight;

    /**
     * height sets the height of both columns; the popup itself wraps its content.
     */
    public CitySelectpopwindow(Activity context, int height) {
        super(context);
        this.context = context;
        this.mheight = height;
        initPopupWindow();

    }

    private void initPopupWindow() {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.popwindow_selectcity, null);
        int h = context.getWindowManager().getDefaultDisplay().getHeight();
        // The popup spans the full display width.
        int w = context.getWindowManager().getDefaultDisplay().getWidth();
        // 设置弹出窗体的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(w);
        // 设置弹出窗体的高
        this.setHeight(RelativeLayout.LayoutParams.WRAP_CONTENT);

        // 设置弹出窗体可获得焦点，点击外部可关闭
        this.setFocusable(true);
        // Focusable and outside-touchable together with the background drawable set below let a
        // tap outside dismiss the popup.
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个透明的ColorDrawable
        ColorDrawable dw = new ColorDrawable(Color.TRANSPARENT);
        // 设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        // The asset is read and parsed during construction, on the calling thread.
        String data = FileUtils.getFromAssets(context, "gym_city.text");
        list = JSON.parseArray(data, CityEntity.class);
        provincerecyclerview = (RecyclerView) conentView.findViewById(R.id.provincerecyclerview);
        cityrecyclerview = (RecyclerView) conentView.findViewById(R.id.cityrecyclerview);
        ViewGroup.LayoutParams pp = provincerecyclerview.getLayoutParams();
        pp.width = ScreenInfo.getScreenWidth(context)/4;
        pp.height = mheight;
        provincerecyclerview.setLayoutParams(pp);
        ViewGroup.LayoutParams cc = cityrecyclerview.getLayoutParams();
        // Example: on a 1080-pixel-wide screen the province list gets 1080/4 = 270 and the city
        // list 270*3 = 810; the division runs first, so a width not divisible by 4 loses its
        // remainder.
        cc.width = ScreenInfo.getScreenWidth(context)/4*3;
        cc.height = mheight;
        cityrecyclerview.setLayoutParams(cc);
        provinceAdapter = new GymProvinceAdapter(context, list, "");
        provincerecyclerview.setLayoutManager(new LinearLayoutManager(context));
        provincerecyclerview.setAdapter(provinceAdapter);
        // Needs at least one province in the asset; the first province's cities fill the city list
        // at start.
        cityList.addAll(list.get(0).getCities());
        Loger.e("citylisysize:" + cityList.size());
        cityAdapter = new GymCityAdapter(context, cityList, "");
        cityrecyclerview.setLayoutManager(new LinearLayoutManager(context));
        cityrecyclerview.setAdapter(cityAdapter);
        provinceAdapter.setOnGymProvinceAdapterListener(this);
        cityAdapter.setOnGymCityeAdapterListener(this);
    }

    @Override
    public void onItemClick(int position) {
        provinceAdapter.setSelectProvince(list.get(position).getName());
        provinceAdapter.notifyDataSetChanged();
        cityList.clear();
        cityList.addAll(list.get(position).getCities());
        cityAdapter.notifyDataSetChanged();
        provinceposition = position;
    }

    @Override
    public void onSelectCityItemClick(int position) {
        cityAdapter.setSelectCity(cityList.get(position));
        cityAdapter.notifyDataSetChanged();
        // setCallBack must have been called first, since popCitySelect is null until then.
        popCitySelect.getSelectCity(provinceposition, list.get(provinceposition).getName(), position, cityList.get(position));
        // Closing right after reporting means a single city tap completes the choice.
        this.dismiss();

    }

    /**
     * Receives both positions and names, e.g. provinceposition 2 with that province's name and
     * cityposition 0 with its first city.
     */
    public interface PopCitySelect {
        void getSelectCity(int provinceposition, String provincename, int cityposition, String cityname);
    }

    public void setCallBack(PopCitySelect callback) {
        this.popCitySelect = callback;
    }

    /**
     * Preselects a province without reporting it; position must be a valid index into the parsed
     * list.
     */
    public void setSelectProvince(int position) {
        provinceAdapter.setSelectProvince(list.get(position).getName());
        provinceAdapter.notifyDataSetChanged();
        LinearLayoutManager layoutManager = (LinearLayoutManager) provincerecyclerview.getLayoutManager();
        // Scrolls the chosen province to the top of its list.
        layoutManager.scrollToPositionWithOffset(position, 0);
        cityList.clear();
        cityList.addAll(list.get(position).getCities());
        Loger.e("citylist" + cityList.toString());
        cityAdapter.notifyDataSetChanged();
        provinceposition = position;
    }


    /**
     * Marks and scrolls to a city of the currently loaded cityList, so setSelectProvince must run
     * first when the province differs; nothing is sent to the callback.
     */
    public void setSelectCity(int position) {
        Loger.e("选择城市"+cityList.get(position));
        cityAdapter.setSelectCity(cityList.get(position));
        provinceAdapter.notifyDataSetChanged();
        LinearLayoutManager layoutManager = (LinearLayoutManager) cityrecyclerview.getLayoutManager();
        layoutManager.scrollToPositionWithOffset(position, 0);
    }
}
