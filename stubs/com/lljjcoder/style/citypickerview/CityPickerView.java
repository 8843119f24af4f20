// Replacement for CityPickerView (com.lljjcoder, not served here), doing the real work with the
// platform's NumberPicker: a dialog with province / city / district wheels over the division data in
// the app's asset china_area_data.json (from the MIT-licensed china-area-data package: parent code
// -> {code: name}, provinces under "86"); 确定 reports the three choices, 取消 or back reports cancel.
package com.lljjcoder.style.citypickerview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CityPickerView {

    static final String DATA_ASSET = "china_area_data.json";
    private static final String ROOT = "86";

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private JSONObject data;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        if (context == null) {
            throw new IllegalStateException("init(context) first");
        }
        final List<String[]> provinces = children(ROOT);
        // With no data, for example when the asset is missing or unreadable, no dialog is shown
        // and the listener hears onCancel at once.
        if (provinces.isEmpty()) {
            if (listener != null) {
                listener.onCancel();
            }
            return;
        }
        final Dialog dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        TextView title = new TextView(context);
        title.setText(config.getTitle());
        title.setGravity(android.view.Gravity.CENTER);
        Button confirm = new Button(context);
        confirm.setText("确定");
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(confirm);
        root.addView(bar);
        LinearLayout wheels = new LinearLayout(context);
        final NumberPicker provinceWheel = new NumberPicker(context);
        final NumberPicker cityWheel = new NumberPicker(context);
        final NumberPicker districtWheel = new NumberPicker(context);
        for (NumberPicker wheel : new NumberPicker[]{provinceWheel, cityWheel, districtWheel}) {
            wheel.setWrapSelectorWheel(false);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        root.addView(wheels);
        dialog.setContentView(root);

        // Holds the lists behind the three wheels (provinces, cities, districts), so the confirm
        // handler reads the same entries the wheels show.
        final List<List<String[]>> current = new ArrayList<>();
        current.add(provinces);
        current.add(new ArrayList<String[]>());
        current.add(new ArrayList<String[]>());
        fill(provinceWheel, provinces);
        final Runnable fillDistricts = new Runnable() {
            @Override
            public void run() {
                List<String[]> cities = current.get(1);
                List<String[]> districts = cities.isEmpty() ? new ArrayList<String[]>()
                        : children(cities.get(cityWheel.getValue())[0]);
                current.set(2, districts);
                fill(districtWheel, districts);
            }
        };
        final Runnable fillCities = new Runnable() {
            @Override
            public void run() {
                List<String[]> cities = children(provinces.get(provinceWheel.getValue())[0]);
                current.set(1, cities);
                fill(cityWheel, cities);
                fillDistricts.run();
            }
        };
        fillCities.run();
        provinceWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities.run();
            }
        });
        cityWheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts.run();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] p = current.get(0).get(provinceWheel.getValue());
                String[] c = pick(current.get(1), cityWheel);
                String[] d = pick(current.get(2), districtWheel);
                dialog.dismiss();
                if (listener != null) {
                    listener.onSelected(new ProvinceBean(p[0], p[1]), new CityBean(c[0], c[1]),
                            new DistrictBean(d[0], d[1]));
                }
            }
        });
        dialog.show();
    }

    private static String[] pick(List<String[]> items, NumberPicker wheel) {
        return items.isEmpty() ? new String[]{"", ""} : items.get(wheel.getValue());
    }

    private static void fill(NumberPicker wheel, List<String[]> items) {
        // A wheel always gets at least one entry: an empty list yields one blank name, so max is
        // 0; three items yield names 0..2 with the blank overwritten.
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = items.get(i)[1];
        }
        // Displayed values are cleared before the range changes, because NumberPicker rejects a
        // displayed-values array shorter than its range.
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(names.length - 1);
        wheel.setDisplayedValues(names);
        wheel.setValue(0);
    }

    /** The {code, name} pairs under a division code, by code. */
    private List<String[]> children(String code) {
        List<String[]> result = new ArrayList<>();
        JSONObject all = data();
        JSONObject children = all == null ? null : all.optJSONObject(code);
        if (children != null) {
            Iterator<String> keys = children.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                result.add(new String[]{key, children.optString(key)});
            }
        }
        // Sorted by code because JSONObject key order is not defined.
        Collections.sort(result, new Comparator<String[]>() {
            @Override
            public int compare(String[] a, String[] b) {
                return a[0].compareTo(b[0]);
            }
        });
        return result;
    }

    private JSONObject data() {
        if (data == null) {
            try {
                InputStream in = context.getAssets().open(DATA_ASSET);
                try {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[16 * 1024];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                    data = new JSONObject(out.toString("UTF-8"));
                } finally {
                    in.close();
                }
            } catch (IOException | JSONException e) {
                // A failure is not cached, so the next call reads the asset again.
                return null;
            }
        }
        return data;
    }
}
