/*
 * Lets the user enter or change a delivery address, submits it through one of two presenters, and
 * returns the saved address to the caller. afterCreate reads the routed extras, prefills the form
 * from address, keeps complete enabled only while all inputs pass checks, and sets up the city
 * picker. The region text lives in the city field. The prefill, the picker or a LocationEvent
 * writes it, and validation and submit read it rather than the province view. edit chooses whether
 * the update or the add presenter receives the built ShopAddress. Both success callbacks end with
 * RESULT_OK and remove the screen.
 */
package com.beltavex.shopping;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;
import com.lljjcoder.style.citypickerview.CityPickerView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.entity.event.LocationEvent;
import com.beltavex.archeryplus.entity.shop.ShopAddress;
import com.beltavex.archeryplus.presenter.AddAddressPresent;
import com.beltavex.archeryplus.presenter.UpdateAddressPresent;
import com.beltavex.archeryplus.presenter.impl.AddAddressPresentImpl;
import com.beltavex.archeryplus.presenter.impl.UpdateAddressPresentImpl;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.AddAddressView;
import com.beltavex.archeryplus.view.UpdateAddressLoadView;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function5;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 收货地址编辑界面
 */
public class ReceiveAddressActivity extends BaseActivity implements UpdateAddressLoadView,AddAddressView {

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_contact)
    EditText etContact;
    @BindView(R.id.et_contact_type)
    EditText etContactType;
    @BindView(R.id.province)
    TextView province;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.complete)
    TextView complete;
    /**
     * true sets the edit title and sends submit to the update presenter. It is false when the
     * extra is absent.
     */
    @Autowired
    boolean edit;
    @Autowired
    ShopAddress address;
    /**
     * Passed to updateAddress and echoed by addAddressSuccess in the result Intent. It is 0 when
     * not supplied.
     */
    @Autowired
    int position;

    /**
     * Both presenters are created at the end of afterCreate and are null before then.
     */
    private UpdateAddressPresent updateAddressPresent;
    private AddAddressPresent addAddressPresent;

    /**
     * Region string checked by the validator and stored with setArea. The province TextView only
     * displays it.
     */
    String city;

    // 声明一个城市选择的控件实例
    CityPickerView mPicker=new CityPickerView();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_address;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        // Must precede the edit and address checks, since those fields are only filled here.
        ARouter.getInstance().inject(this);
        if (edit) {
            title.setText("编辑收货地址");
        } else {
            title.setText("新增收货地址");
        }
        // Registered here and unregistered in onDestroy, so onEvent receives LocationEvent on the
        // main thread only while the screen exists.
        EventBus.getDefault().register(this);

        if (address != null) {
            etContact.setText(address.getName());
            // city is set directly because the validator reads this field, not the province text.
            city = address.getArea();
            province.setText(address.getArea());
            etContactType.setText(address.getPhoneNumber());
            etAddress.setText(address.getAddress());
            etCode.setText(address.getPostcode());
            complete.setText("保存");
        }
        // combineLatest emits once each of the five text streams has emitted. RxTextView emits the
        // current text on subscribe, so the button state is set at once and after every edit.
        Observable.combineLatest(RxTextView.textChanges(etContact), RxTextView.textChanges(etContactType), RxTextView.textChanges(province), RxTextView.textChanges(etAddress), RxTextView.textChanges(etCode), new Function5<CharSequence, CharSequence, CharSequence, CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean apply(CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, CharSequence charSequence4, CharSequence charSequence5) throws Exception {
                // The lambda ignores its arguments and rereads the widgets. For example, a phone
                // of 11 characters after trimming passes, but a postcode "12345" fails the
                // 6-length rule, so complete is disabled.
                boolean contact = !TextUtils.isEmpty(etContact.getText());
                boolean contactType = (!TextUtils.isEmpty(etContactType.getText())) && (etContactType.getText().toString().trim().length() == 11);
                // Region validity comes from city, so typing into the province view alone would
                // not enable the button.
                boolean city = !TextUtils.isEmpty(ReceiveAddressActivity.this.city);
                boolean address = !TextUtils.isEmpty(etAddress.getText());
                boolean code = (!TextUtils.isEmpty(etCode.getText().toString())) && (etCode.getText().length() == 6);
                return contact && contactType && city && address && code;
            }
        }).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                complete.setEnabled(aBoolean);
            }
        });

        mPicker.init(this);
        CityConfig cityConfig =new CityConfig.Builder().build();
        mPicker.setConfig(cityConfig);
        mPicker.setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                super.onSelected(province, city, district);
                // If province and city share a name, for example A, A and district D, city becomes
                // "AD". A district named 市辖区 gives province + city. Otherwise all three names are
                // joined.
                if (province.getName().equals(city.getName())){
                    ReceiveAddressActivity.this.city = province.getName()+ district.getName();
                }else if (district.getName().equals("市辖区")){
                    ReceiveAddressActivity.this.city = province.getName()+city.getName();
                }else {
                    ReceiveAddressActivity.this.city = province.getName() + city.getName()+ district.getName();
                }
                ReceiveAddressActivity.this.province.setText(ReceiveAddressActivity.this.city);
            }
        });
        // Both presenters get this activity as their view, so their results return through the
        // callbacks below.
        updateAddressPresent = new UpdateAddressPresentImpl(this);
        addAddressPresent = new AddAddressPresentImpl(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showTips(String msg) {
        showSnackBar(etAddress, msg);
    }



    @OnClick({R.id.back, R.id.complete, R.id.province})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.complete:
                // These checks repeat the emptiness rules, showing a toast for each. The phone and
                // postcode lengths are enforced only through the button's enabled state.
                if (TextUtils.isEmpty(etContact.getText())) {
                    ToasUtil.showCenterToast("请输入联系人");
                    return;
                }
                if (TextUtils.isEmpty(etContactType.getText())) {
                    ToasUtil.showCenterToast("请输入联系方式");
                    return;
                }
                if (TextUtils.isEmpty(city)) {
                    ToasUtil.showCenterToast("请选择地区");
                    return;
                }
                if (TextUtils.isEmpty(etAddress.getText())) {
                    ToasUtil.showCenterToast("请输入详细地址");
                    return;
                }
                ShopAddress shopAddress = new ShopAddress();
                // Copies the id and default flag of the address being edited so the record keeps
                // them. A new address leaves both unset.
                if (address != null) {
                    shopAddress.setDefault(address.isDefault());
                    shopAddress.setId(address.getId());
                }
                shopAddress.setName(etContact.getText().toString());
                shopAddress.setPhoneNumber(etContactType.getText().toString());
                shopAddress.setArea(city);
                shopAddress.setAddress(etAddress.getText().toString());
                shopAddress.setPostcode(etCode.getText().toString());
                // Only edit picks the presenter. address just supplies the id and default flag
                // above.
                if (edit) {
                    updateAddressPresent.updateAddress(position,shopAddress);
                } else {
                    addAddressPresent.addAddress(shopAddress);
                }
                break;
            case R.id.province:
                // 隐藏软键盘
                hintKeyboard();
                mPicker.showCityPicker();
                break;
        }
    }



    /**
     * Left empty: no progress dialog is shown while a request runs.
     */
    @Override
    public void showDialog() {
    }

    @Override
    public void dismissDialog() {

    }

    /**
     * 隐藏键盘
     */
    private void hintKeyboard() {
        //拿到InputMethodManager
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        //如果window上view获取焦点 && view不为空
        if (imm.isActive() && getCurrentFocus() != null) {
            //拿到view的token 不为空
            if (getCurrentFocus().getWindowToken() != null) {
                //表示软键盘窗口总是隐藏，除非开始时以SHOW_FORCED显示。
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * If the city name already contains the province name, for example province P and city "P
     * City", only the city is shown. Otherwise province and city are joined. city then takes
     * whatever text the view holds.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent( LocationEvent locationEvent) {
        if (locationEvent.getCity().contains(locationEvent.getProvince())) {
            province.setText(locationEvent.getCity());
        } else {
            province.setText(locationEvent.getProvince() + locationEvent.getCity());
        }
        city =  province.getText().toString();
    }


    /**
     * Uses the position reported by the presenter, which shadows the field, then returns the
     * address and position as RESULT_OK and removes the screen.
     */
    @Override
    public void updateAddressSuccess(int position, ShopAddress shopAddress) {
        ToasUtil.showCenterToast("修改成功");
        Intent intent = new Intent();
        intent.putExtra("address", shopAddress);
        intent.putExtra("position",position);
        setResult(RESULT_OK, intent);
        removeStack(this);
    }

    /**
     * Shows a fixed message and discards msg. The form stays open for another try.
     */
    @Override
    public void updateAddressError(int position, String msg) {
        showSnackBar(etAddress,"系统异常，请重试");
    }

    /**
     * Unlike updateAddressSuccess, this echoes the position field, which is 0 when the caller
     * passed none.
     */
    @Override
    public void addAddressSuccess(ShopAddress address) {
        ToasUtil.showCenterToast("已添加");
        Intent intent = new Intent();
        intent.putExtra("address", address);
        intent.putExtra("position",position);
        setResult(RESULT_OK, intent);
        removeStack(this);
    }

    /**
     * Same fixed message as the update error; both position and msg are unused.
     */
    @Override
    public void addAddressError(int position, String msg) {
        showSnackBar(etAddress,"系统异常，请重试");
    }
}
