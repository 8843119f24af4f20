/*
 * Runs a three-step onboarding overlay drawn over the activity's window. The constructor inflates
 * the overlay and dims the window, show adds it to the decor view and highlights the middle tab,
 * and each tap on next moves to the next step. Each step moves the bubble's arrow to one third of
 * the screen width and places a bitmap copy of the tab view supplied by onNextListener in that
 * same third. The third tap restores the window alpha and removes the overlay. setOnNextListener
 * must be called before the first tap for steps two and three to show their tab snapshots.
 */
package com.beltavex.archeryplus.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.util.tool.Loger;
import com.beltavex.archeryplus.widget.bl.BubbleLayout;

public class GuideDialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.count)
    TextView count;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.bg)
    ConstraintLayout bg;
    @BindView(R.id.bubble_layout)
    BubbleLayout bubbleLayout;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.bottom)
    LinearLayout bottom;
    /**
     * Current guide step, from 1 to 3; it advances only in onViewClicked.
     */
    private int step=1;
    private final View inflate;
    private Activity activity;
    private int width;
    private int arrowOffset;
    private onNextListener onNextListener;

    public GuideDialog(Activity activity) {
        this.activity = activity;
        // Inflated with no parent; show attaches it to the decor view later.
        inflate = LayoutInflater.from(activity).inflate(R.layout.dialog_guide, null);
        ButterKnife.bind(this, inflate);
        width = ScreenInfo.getWidth(activity);
        arrowOffset= ScreenInfo.dip2px(activity,23);
        // The arrow points at the middle third: on a 1080 px wide screen where 23 dp is 69 px, it
        // sits at 540 - 69 = 471.
        bubbleLayout.setArrowPosition(width/2-arrowOffset);
        // Dims the window to 0.7 while the guide is shown; the final step sets it back to 1.
        AppManager.backgroundAlpha(activity,0.7f);
        int navigationBarHeight = ScreenInfo.getNavigationBarHeight(activity);
        Loger.e("navigationbar"+navigationBarHeight);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) bottom.getLayoutParams();
        // Raises the bottom bar by the navigation bar height so it sits above that bar.
        layoutParams.bottomMargin=navigationBarHeight;
        bottom.setLayoutParams(layoutParams);
    }

    public void show(View toPublish){
        showCircle(toPublish,2);
        FrameLayout decorView = (FrameLayout)activity. getWindow(). getDecorView();
        decorView.  addView(inflate);
    }

    public void setOnNextListener(GuideDialog.onNextListener onNextListener) {
        this.onNextListener = onNextListener;
    }

    private void showCircle(View toPublish,int index) {
        toPublish.setDrawingCacheEnabled(true);
        // Disabling the drawing cache below discards it, so the bitmap is copied first; a null
        // cache leaves img empty.
        Bitmap bitmap = toPublish.getDrawingCache();
        img.setImageBitmap(bitmap == null ? null : Bitmap.createBitmap(bitmap));
        toPublish.setDrawingCacheEnabled(false);
        // width / 3 is integer-divided first. On 1080 px where 25 dp is 75 px, index 1 gives -75,
        // index 2 gives 285 and index 3 gives 645, one third of the width per tab.
        int margin=width/3*(index-1)-ScreenInfo.dip2px(activity,25);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) img.getLayoutParams();
        params.leftMargin = margin;
        img.setLayoutParams(params);
    }

    @OnClick(R.id.next)
    public void onViewClicked() {
       if (step==1){
           step=2;
           // The arrow moves to the centre of the first third (width / 6).
           bubbleLayout.setArrowPosition(width/6-arrowOffset);
           title.setText("赛事资讯、商城教学");
           content.setText("赛事、资讯、课程、箭馆、商城，精彩等你发现～");
           if (onNextListener!=null){
               showCircle(onNextListener.toFind(),1);
           }
       }else if (step==2){
           step=3;
           title.setText("我的页面");
           content.setText("关于我的，都在这里～");
           // The arrow moves to the centre of the last third (5 * width / 6).
           bubbleLayout.setArrowPosition(5*width/6-arrowOffset);
           if (onNextListener!=null){
               showCircle(onNextListener.toMine(),3);
           }
           next.setText("开启箭客");
       }else if (step==3){
           AppManager.backgroundAlpha(activity,1f);
           FrameLayout decorView = (FrameLayout)activity. getWindow(). getDecorView();
           decorView.  removeView(inflate);
       }
    }

    /**
     * Supplies the tab views whose snapshots steps two and three highlight: toFind for the first
     * third, toMine for the last.
     */
    public interface onNextListener {
        View toFind();
        View toMine();
    }
}
