/*
 * A bottom popup that lets the user switch five bow types on or off and then submit the enabled
 * ones to StandByPresent. The caller's Map is the only state: initPop shows a tick for each key
 * that maps to true, each type row flips both its tick and its map entry, and confirm collects the
 * keys that map to true. After StandbyPresentImpl, which holds this window as its StandByLoadView,
 * calls standbySuccess, the same map is handed to the listener set through setlistener.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.presenter.StandByPresent;
import com.beltavex.archeryplus.presenter.impl.StandbyPresentImpl;
import com.beltavex.archeryplus.util.tool.ToasUtil;
import com.beltavex.archeryplus.util.tool.Translucent;
import com.beltavex.archeryplus.view.StandByLoadView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class ChangeInviteBowWindow extends PopupWindow implements StandByLoadView{

   @BindView(R.id.tick_compound) ImageView tick_compound;
   @BindView(R.id.tick_light) ImageView tick_light;
    @BindView(R.id.tick_recurve) ImageView tick_recurve;
    @BindView(R.id.tick_pantograph) ImageView tick_pantograph;
    @BindView(R.id.tick_tradition) ImageView tick_tradition;
    public HashSet<String> bowtypeSet = new HashSet<>();
    /**
     * Optional. When it is null, standbySuccess skips the callback but still shows the toast.
     */
    private changeInviteBowType mlistener;
    private StandByPresent standByPresent;

    private Activity context;
    /**
     * The caller's own map, not a copy, so changeState writes each toggle straight into it. It
     * must hold a non-null Boolean for all five keys read in initPop, or unboxing there throws
     * NullPointerException.
     */
    Map<String, Boolean> map ;
    public ChangeInviteBowWindow(Activity context, Map<String, Boolean> map) {
        super(context);
        this.context = context;
        this.map = map;
        initPop();
    }
    private void initPop() {
        View v = LayoutInflater.from(context).inflate(R.layout.bottomsheet_battle_invitetype,null);
        // Must run before the tick fields are read below. ButterKnife finds
        // ChangeInviteBowWindow_ViewBinding, which fills those fields and sends clicks to
        // onViewClicked.
        ButterKnife.bind(this,v);

        this.setContentView(v);
        this.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
        this.setHeight(FrameLayout.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        this.setTouchable(true);
        // 0x80000000 is ARGB: alpha 0x80 (128 of 255, about half) over black.
        this.setBackgroundDrawable(new ColorDrawable(0x80000000));
        // Dims the Activity as soon as the window is built, not when it is shown. Only the dismiss
        // listener below sets alpha back to 1.
        Translucent.backgroundAlpha(context, 0.5f);
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Translucent.backgroundAlpha(context, 1f);
            }
        });
        // Gives the presenter this window as its StandByLoadView.
        standByPresent = new StandbyPresentImpl(this);
        // A tick is VISIBLE exactly when its key maps to true. changeState relies on this to
        // decide which way to flip.
        tick_compound.setVisibility(map.get("复合")?View.VISIBLE:View.GONE);
        tick_light.setVisibility(map.get("光弓")?View.VISIBLE:View.GONE);
        tick_recurve.setVisibility(map.get("反曲")?View.VISIBLE:View.GONE);
        tick_pantograph.setVisibility(map.get("美猎")?View.VISIBLE:View.GONE);
        tick_tradition.setVisibility(map.get("传统")?View.VISIBLE:View.GONE);
    }

    public void setlistener(changeInviteBowType listener){
       this.mlistener = listener;
    }
    @OnClick({R.id.confirm, R.id.type_compound, R.id.type_light, R.id.type_tradition, R.id.type_recurve, R.id.type_pantograph,R.id.cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                dismiss();
                break;
           case R.id.confirm:
                List<String> ls = new ArrayList<>();
               // The order of ls follows the map's iteration order. Example: {复合=true, 光弓=false,
               // 传统=true} yields 复合 and 传统, in whatever order the map returns them.
               for(Map.Entry<String,Boolean> entry : map.entrySet()){
                   if(entry.getValue()){
                       ls.add(entry.getKey()) ;
                   }
               }
               // If no type is enabled, the window stays open and only shows a toast. Otherwise it
               // closes before the request is sent.
               if(ls.size()>0){
                   dismiss();
                   standByPresent.openStandBy(ls);
               }
            else {
                ToasUtil.showCenterToast("请选择开启的弓种");

           }
                break;
            case R.id.type_compound:
                changeState("复合",tick_compound);
                break;
            case R.id.type_light:
                changeState("光弓",tick_light);
                break;
            case R.id.type_tradition:
                changeState("传统",tick_tradition);
                break;
            case R.id.type_recurve:
                changeState("反曲",tick_recurve);
                break;
            case R.id.type_pantograph:
                changeState("美猎",tick_pantograph);
                break;
        }
    }

    /**
     * Flips according to the tick's current visibility, not the map value, so the tick and the map
     * must start in step, which initPop ensures.
     */
    private void changeState(String bowtype,View view) {
        if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(View.GONE);
            map.put(bowtype,false);
        } else {
            map.put(bowtype,true);
            view.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void standbySuccess() {
        if(mlistener!=null){
            mlistener.getInviteBowType(map);
        }
        ToasUtil.showCenterToast("已开启对战邀请");
    }

    @Override
    public void standbyError(int code) {

    }

    @Override
    public void showDialog() {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showTips(String msg) {

    }

    /**
     * The listener receives the live shared map, not a snapshot.
     */
    public interface changeInviteBowType{
        void getInviteBowType(Map<String,Boolean> map);
    }
}
