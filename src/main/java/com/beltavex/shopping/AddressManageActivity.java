/*
 * Lists the user's shipping addresses and lets the user add, edit, delete or mark a default, or in
 * select mode pick one and hand it back to the caller as the activity result. Three presenters
 * fetch the list, delete an entry and set the default, each answering through the view callbacks
 * below. Those callbacks update addressList, the adapter and the PagerManager empty or error
 * pages. Adds and edits go through the routed edit screen with request codes 200 and 201, and
 * onActivityResult applies what comes back. The delete flag, set when the entry matching addressId
 * is removed, is reported to the caller on back.
 */
package com.beltavex.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.andview.refreshview.XRefreshView;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BaseDialog;
import com.beltavex.archeryplus.entity.shop.AddressEntity;
import com.beltavex.archeryplus.entity.shop.ShopAddress;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.presenter.AddressListPresent;
import com.beltavex.archeryplus.presenter.DefaultAddressPresent;
import com.beltavex.archeryplus.presenter.DeleteAddressPresent;
import com.beltavex.archeryplus.presenter.impl.AddressListPresentImpl;
import com.beltavex.archeryplus.presenter.impl.DefaultAddressPresentImpl;
import com.beltavex.archeryplus.presenter.impl.DeleteAddressPresentImpl;
import com.beltavex.archeryplus.util.PagerManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.view.AddressListView;
import com.beltavex.archeryplus.view.DefaultAddressLoadView;
import com.beltavex.archeryplus.view.DeleteAddressLoadView;
import com.beltavex.shopping.adapter.AddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class AddressManageActivity extends BaseActivity implements AddressListView, DeleteAddressLoadView,DefaultAddressLoadView{

    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    XRefreshView refreshLayout;
    @BindView(R.id.add_address)
    TextView addAddress;
    @BindView(io.rong.imkit.R.id.content)
    RelativeLayout content;
    @BindView(R.id.root)
    LinearLayout root;

    private PagerManager pagerManager;

    private AddressAdapter addressAdapter;

    private AddressListPresent addressListPresent;

    private DefaultAddressPresent defaultAddressPresent;

    private DeleteAddressPresent deleteAddressPresent;

    /**
     * Filled from the "select" extra by ARouter injection; when true, tapping an item returns that
     * address instead of opening the editor.
     */
    boolean select;

    /**
     * Filled from the "addressId" extra; deleteSuccess compares each removed entry against it.
     */
    String addressId;

    /**
     * Shared with the adapter and indexed by the same positions that the adapter, the presenters
     * and the edit results pass around.
     */
    List<ShopAddress> addressList = new ArrayList<>();

    /**
     * Becomes true once the entry whose id equals addressId is deleted, and stays true for the
     * rest of the activity.
     */
    boolean delete;

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        addressListPresent = new AddressListPresentImpl(this);
        deleteAddressPresent = new DeleteAddressPresentImpl(this);
        defaultAddressPresent = new DefaultAddressPresentImpl(this);
        // Injection fills select and addressId, so it must run before the item click listener or
        // deleteSuccess read them; the log line below already sees the injected value.
        ARouter.getInstance().inject(this);

        pagerManager = new PagerManager();
        // The pager wraps the refresh layout. Its reload fetches the list again, and the bottom
        // button on the empty page opens the editor in add mode with request code 200, the same as
        // the add_address button.
        pagerManager.setUpWithContent(this, root, refreshLayout, new PagerManager.OnBottomButtonListener() {
            @Override
            public void reload() {
                addressListPresent.getAddressList();
            }

            @Override
            public void onBottomButtonClick() {
                ARouter.getInstance().build("/shop/address/edit").withBoolean("edit", false).navigation(getContext(), 200);
            }
        });

        Loger.e("select" + select);
        addressAdapter = new AddressAdapter(this, addressList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addressAdapter);
        // Index 0 is marked as selected before the list has loaded; setDefaultAddressSuccess and
        // deleteSuccess move the selection later.
        addressAdapter.setSelectPosition(0);

        initRefreshView(refreshLayout, false, false);
        refreshLayout.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                super.onRefresh(isPullDown);
                // Both refresh callbacks only stop their indicators, and neither sends a new
                // request.
                stopRefresh(refreshLayout);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                super.onLoadMore(isSilence);
                stopLoadMore(refreshLayout);

            }
        });

        addressAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                if (select) {//选择地址
                    Intent intent = new Intent();
                    // In select mode the tapped address goes back as RESULT_OK with delete set to
                    // false, and the activity is then removed.
                    intent.putExtra("address", addressList.get(position));
                    intent.putExtra("delete", false);
                    setResult(Activity.RESULT_OK, intent);
                    removeStack(AddressManageActivity.this);
                } else {//进入编辑
                    // Request code 201 and the position extra let onActivityResult replace the
                    // edited row in place.
                    ARouter.getInstance().build("/shop/address/edit").withBoolean("edit", true).withSerializable("address", addressList.get(position)).withInt("position", position).navigation(AddressManageActivity.this, 201);
                }
            }
        });

        addressAdapter.setOnMenuClickListener(new AddressAdapter.OnMenuClickListener() {
            @Override
            public void setDefault(int position, boolean isSelect) {
                BaseDialog dialog = new BaseDialog(AddressManageActivity.this);
                dialog.setContent("是否设置为默认地址?").setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The entry is flagged as default in the list before the request;
                        // setDefaultAddressSuccess then stores the returned address at the same
                        // position.
                        ShopAddress address = addressList.get(position);
                        address.setDefault(true);
                        defaultAddressPresent.setDefaultAddress(position, address);
                    }
                });
                dialog.show();
            }

            @Override
            public void edit(int position) {
                ARouter.getInstance().build("/shop/address/edit").withBoolean("edit", true).withSerializable("address", addressList.get(position)).withInt("position", position).navigation(AddressManageActivity.this, 201);
            }

            @Override
            public void delete(int position) {
                BaseDialog dialog = new BaseDialog(AddressManageActivity.this);
                dialog.setContent("是否删除收货地址?").setOnConfirmListener(new BaseDialog.OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The position is passed along so that deleteSuccess can remove the same
                        // row once the server confirms.
                        deleteAddressPresent.deleteAddress(position, addressList.get(position).getId());
                    }
                });
                dialog.show();
            }
        });

        addressListPresent.getAddressList();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_address_manage;
    }

    @OnClick({R.id.back, R.id.add_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.add_address:
                ARouter.getInstance().build("/shop/address/edit").withBoolean("edit", false).navigation(this, 200);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ShopAddress address = (ShopAddress) data.getSerializableExtra("address");
            // position defaults to 0 when the result carries no position extra.
            int position = data.getIntExtra("position", 0);
            switch (requestCode) {
                case 200://增加地址
                    Loger.e("增加");
                    // The new address is appended, and reset is called because the list can no
                    // longer be empty.
                    addressList.add(address);
                    addressAdapter.notifyDataSetChanged();
                    pagerManager.reset();
                    break;
                case 201://修改地址
                    Loger.e("修改");
                    // Replaces the entry at the position the editor sent back, so only that row is
                    // redrawn.
                    addressList.set(position, address);
                    addressAdapter.notifyItemChanged(position);
                    break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Tells the caller that its chosen address no longer exists; without the flag, back
        // behaves normally.
        if (delete) {
            Intent intent = new Intent();
            intent.putExtra("delete", true);
            setResult(Activity.RESULT_OK, intent);
            removeStack(this);
        } else
            super.onBackPressed();
    }

    @Override
    public void resetPage() {

    }

    @Override
    public void deleteSuccess(int position) {
        // Both checks read the entry before it is removed. If the deleted entry was the default,
        // the selection moves to index 0.
        if (addressList.get(position).getId().equals(addressId))
            delete = true;
        if (addressList.get(position).isDefault()) {
            addressList.remove(position);
            addressAdapter.setSelectPosition(0);
        } else {
            addressList.remove(position);
            addressAdapter.notifyDataSetChanged();
        }

        // An empty list after removal switches to the no-address page; otherwise the content view
        // is restored.
        if (addressList.size() > 0) {
            pagerManager.reset();
        } else {
            pagerManager.showNoContent(R.mipmap.page_no_address, "暂无收货地址");
        }
    }

    @Override
    public void deleteError(int position, String errorMessage) {
        showTips("系统异常，请重试");
    }

    @Override
    public void getAddressListSuccess(AddressEntity addressEntity) {
        // The whole list is always replaced; a null or empty address list leaves it empty and
        // shows the no-address page.
        addressList.clear();
        if (addressEntity.getAddress() != null && addressEntity.getAddress().size() > 0)
            addressList.addAll(addressEntity.getAddress());

        if (addressList.size() > 0)
            pagerManager.reset();
        else
            pagerManager.showNoContent(R.mipmap.page_no_address, "~暂无收货地址");
        addressAdapter.notifyDataSetChanged();
    }

    @Override
    public void getAddressListError(int code, String message) {

    }

    @Override
    public void showTips(String message) {
        showSnackBar(back, message);
    }

    @Override
    public void showNetError() {
        pagerManager.showNetworkError();
    }

    @Override
    public void showServerError(int httpCode) {
        pagerManager.showServerError();
    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void setDefaultAddressSuccess(int position, ShopAddress address) {
        // The presenter's address overwrites the entry. A default address becomes both the
        // selected row and the cached default in DemoCache; otherwise the first entry takes both
        // roles, so a non-default answer for position 3 selects index 0.
        addressList.set(position, address);
        if (address.isDefault()) {
            addressAdapter.setSelectPosition(position);
            DemoCache.getUserHomepage().setDefaultAddress(address);
        } else {
            DemoCache.getUserHomepage().setDefaultAddress(addressList.get(0));
            addressAdapter.setSelectPosition(0);
        }
    }

    @Override
    public void setDefaultAddressError(int position, String errorMessage) {
        showTips("系统异常，请重试");
    }

}
