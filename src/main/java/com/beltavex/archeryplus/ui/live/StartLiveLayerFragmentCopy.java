/*
 * Start-live overlay with the same layout, hosted by BattlelLiveActivity. It collects a room
 * title, tracks at most one share target among the children of shareLayout, and forwards camera,
 * beauty, close and start actions to the activity. Here the start tap resolves the title and calls
 * activity.startPush() itself. Every click handler uses the activity field, which onAttach sets.
 */
package com.beltavex.archeryplus.ui.live;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.dialog.BeautyPopupWindow;
import com.beltavex.archeryplus.entity.live.LiveEntity;
import com.beltavex.archeryplus.entity.live.Share;
import com.beltavex.archeryplus.presenter.LivePresenter;
import com.beltavex.archeryplus.presenter.impl.LivePresenterImpl;
import com.beltavex.archeryplus.ui.battle.battle.BattlelLiveActivity;
import com.beltavex.archeryplus.util.tool.FileUtils;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.util.tool.SnackbarUtils;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.view.LiveLoadView;

import java.io.File;

public class StartLiveLayerFragmentCopy extends DialogFragment implements LiveLoadView{

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.change_camera)
    ImageView changecamera;
    @BindView(R.id.location)
    TextView location;
    @BindView(R.id.share_wechat)
    TextView share_wechat;
    @BindView(R.id.share_friendcircle)
    TextView share_friendcircle;
    @BindView(R.id.share_qq)
    TextView share_qq;
    @BindView(R.id.share_microblog)
    TextView share_microblog;
    @BindView(R.id.share_layout)
    LinearLayout shareLayout;

    /**
     * Assigned in onAttach by casting the context, so attaching to any other activity type throws
     * ClassCastException.
     */
    BattlelLiveActivity activity;

    private LivePresenter livePresenter;

    /**
     * Chosen platform name; empty once cleared and null before any choice.
     */
    String shareType;

    @BindView(R.id.et_title)
    EditText etTitle;

    /**
     * Read by showShare for URL, content and fallback title, and not assigned anywhere in this
     * class.
     */
    Share share;

    /**
     * Logo saved to storage in onCreateView for use as the share image; null if decoding failed.
     */
    private File file;

    private String title;

    private boolean isTrack;
    private String city;

    /**
     * Never read or written in this class.
     */
    private boolean isShare;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // City text comes from the "location" argument; without arguments the label shows nothing.
        Bundle bundle = getArguments();
        if(bundle != null){
            city = bundle.getString("location");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (BattlelLiveActivity) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view  = inflater.inflate(R.layout.fragment_start_live_layer,container,false);
        // Views must be bound before setCheckListener and location.setText use them.
        ButterKnife.bind(this,view);
        livePresenter = new LivePresenterImpl(this);
        setCheckListener();
        // A null bitmap leaves file null, so any share carries no image path.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.logo);
        if (bitmap != null){
            file = FileUtils.saveImage(getContext(), bitmap,"logo");
        }
        location.setText(city);
        return view;
    }

    private void setCheckListener(){

        // Each child of shareLayout toggles by index; indexes 0, 1, 2, 4 and 5 map to platform
        // names or the "link" type.
        final int num = shareLayout.getChildCount();
        for (int i = 0; i < num; i++) {
            final TextView childAt = (TextView) shareLayout.getChildAt(i);
            final int position  = i;
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: tapping an unselected child at index 1 sets shareType to
                    // WechatMoments.NAME, clears every child, then selects it; a second tap
                    // empties shareType and leaves all unselected.
                    boolean select = !childAt.isSelected();
                    if(select){
                        switch (position){
                            case 0:
                                shareType = Wechat.NAME;
                                break;
                            case 1:
                                shareType = WechatMoments.NAME;
                                break;
                            case 2:
                                shareType = QQ.NAME;
                                break;
                            case 4:
                                shareType = SinaWeibo.NAME;
                                break;
                            case 5:
                                shareType = "link";
                                break;
                        }
                    }else{
                        shareType = "";
                    }
                    // Clearing all children before selecting this one keeps at most one
                    // highlighted.
                    clearCheck(num);
                    childAt.setSelected(select);
                }
            });
        }
    }

    /**
     * Same type as the current shareType deselects the view and empties it; any other type selects
     * the view and replaces shareType. Other children are untouched.
     */
    private void clearCheck(String type, TextView childAt){
        Loger.e(shareType +"  "+type);
        if(!TextUtils.isEmpty(shareType) && shareType.equals(type)){
            childAt.setSelected(false);
            shareType = "";
            Loger.e("不选中");
        }else{
            Loger.e("选中");
            childAt.setSelected(true);
            shareType = type;
        }
    }

    /**
     * Deselects the first num children; the caller handles shareType.
     */
    private void clearCheck(int num){
        for (int i = 0; i < num; i++) {
            TextView childAt = (TextView) shareLayout.getChildAt(i);
            childAt.setSelected(false);
        }
    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back stops the preview and finishes the activity rather than only dismissing the
        // overlay.
        Dialog dialog = new Dialog(getActivity(), R.style.MainDialog) {
            @Override
            public void onBackPressed() {
                activity.stopPreview();
                getActivity().finish();
            }
        };
        // setStatusBarColor is available from API 21 onward.
        if(Build.VERSION.SDK_INT > 20){
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(),R.color.black_top));
        }
        return dialog;
    }
    @OnClick({R.id.close,R.id.beauty,R.id.bottom_layout,R.id.change_camera,R.id.start_live})
    public void onclick(View view){
        switch (view.getId()){
            case R.id.beauty:
                showBeautyPopupWindow();
                break;
            case R.id.change_camera:
                activity.switchCamera();
                break;
            case R.id.close:
                activity.stopPreview();
                getActivity().finish();
                break;
            case R.id.share_wechat:
                clearCheck(Wechat.NAME, share_wechat);
                break;
            case R.id.share_friendcircle:
                clearCheck(WechatMoments.NAME, share_friendcircle);

                boolean valid = new Wechat().isClientValid();
                Loger.e("客户端是否安装"+valid);
                break;
            case R.id.share_qq:
                clearCheck(QQ.NAME, share_qq);
                break;
            case R.id.share_microblog:
                clearCheck(SinaWeibo.NAME, share_microblog);
                break;
            case R.id.bottom_layout:
                // Clears the share choice in state and in every child view.
                shareType = "";
                clearCheck(shareLayout.getChildCount());
                break;
            case R.id.start_live:
                // An empty title falls back to the cached username plus a room suffix, or to a
                // fixed placeholder when the cached homepage or its user info is missing.
                title = etTitle.getText().toString().trim();
                if(TextUtils.isEmpty(title)){
                    if(DemoCache.getUserHomepage() != null && DemoCache.getUserHomepage().getUserInfo() != null){
                        title = DemoCache.getUserHomepage().getUserInfo().getUsername()+"的房间";
                    }else{
                        title = "XXX的房间";
                    }
                }

                // Pushing starts in the activity right away; the resolved title stays in this
                // fragment for showShare.
                activity.startPush();
                break;

        }
    }

    private void showBeautyPopupWindow() {
        // The popup starts from the activity's current beauty and slice levels and writes
        // selections straight back.
        BeautyPopupWindow window = new BeautyPopupWindow(getContext(),activity.getBeautyLevel(),activity.getSlice());
        window.setOnSelectListener(new BeautyPopupWindow.OnSelectListener() {
            @Override
            public void onSelect(int beautyLevel) {
                activity.setBeautyLevel(beautyLevel);

            }

            @Override
            public void onSliceFace(int level) {
                activity.setSliceFace(level);
            }
        });
        window.showAtLocation(changecamera, Gravity.BOTTOM,0,0);
    }

    /**
     * Builds a share from the share field and title, passing silent to setSilent inverted.
     */
    public void showShare(Context context, String platform, boolean silent) {
        // If ShareSDK has no platform for this name, a centered toast is shown and the method
        // returns.
        if(ShareSDK.getPlatform(platform) == null){
            ToasUtil.showCenterToast(getContext(),"请安装客户端");
            return;
        }
        final OnekeyShare oks = new OnekeyShare();
        oks.setSilent(!silent);
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.disableSSOWhenAuthorize();
        // The resolved title wins; the share's own title is used only when title is empty.
        oks.setTitle(TextUtils.isEmpty(title) ? share.getTitle() : title);
        oks.setTitleUrl(share.getUrl());
        oks.setText(share.getContent());
        if (file != null) {
            oks.setImagePath(file.getAbsolutePath());
        }

        oks.setUrl(share.getUrl());
        oks.setComment("我在箭客直播,大家快来看吧!");
        oks.setSite("箭客");
        oks.setSiteUrl(share.getUrl());
        oks.setVenueName("箭客");
        oks.setVenueDescription("我在箭客直播,大家快来看吧!");
        oks.setLatitude(23.169f);
        oks.setLongitude(112.908f);
        Bitmap logo = BitmapFactory.decodeResource(context.getResources(), R.mipmap.logo);
        oks.setCustomerLogo(logo, "箭客", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        oks.show(context);

    }


    @Override
    public void startLiveSuccess(final LiveEntity liveEntity) {

    }

    @Override
    public void stopLiveSuccess() {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {
        // Messages show as a snackbar anchored to the title field.
        SnackbarUtils.showSnackBar(etTitle,msg);
    }

    @Override
    public void noToken() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
