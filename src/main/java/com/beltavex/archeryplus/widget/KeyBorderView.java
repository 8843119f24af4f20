/*
 * Score-entry keypad: a vertical LinearLayout that inflates one keypad layout, fills a
 * RecyclerView grid with key labels chosen by a style number, and sizes the next_layout area from
 * the grid's cell width. The constructor reads XML attributes, then initData builds the key list,
 * column count, adapter and click handlers. initData runs again from setKeybordStyle and
 * onConfigurationChanged, so each time it rebuilds everything from the current fields. Key taps,
 * the submit/next button and the last view all report to one OnKeyBorderClickListener, which may
 * be null.
 */
package com.beltavex.archeryplus.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.live.ScoreBoardAdapter;
import com.beltavex.archeryplus.listener.OnItemClickListener;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.Loger;

import java.util.ArrayList;
import java.util.List;

/**
 * 计算分数键盘
 */

public class KeyBorderView extends LinearLayout {
    private OnKeyBorderClickListener onKeyBorderClickListener;

    /**
     * Labels in grid order; the tapped adapter position indexes back into this list, so its order
     * must match what the adapter shows.
     */
    private List<String> keyList=new ArrayList<>();
    /**
     * The constructor replaces this value with the XML attribute, whose default is 0; any style
     * other than 5, 10 or 300 leaves only the M key and size at its initial 5.
     */
    private int keybordStyle=10;
    private ScoreBoardAdapter boardAdapter;
    RecyclerView recyclerView;
    TextView commitView;
    private LinearLayout nextLayout;
    private boolean showDelete;//显示删除
    /**
     * showNextLast gives each style one more column, a different key order, and shows the last and
     * unit views.
     */
    private boolean showNextLast;//倒数两个

    private TextView last;
    private Drawable unitDrawable;
    private View unit;


    public KeyBorderView(Context context) {
        this(context,null);
    }

    public KeyBorderView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public KeyBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by position in the R.styleable.KeyBorderView array (0 showDelete, 1
        // style, 2 orientation, 3 showNext, 4 showNextLast, 5 showLine, 6 unit drawable), so
        // reordering the declared attributes changes which value each read gets.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.KeyBorderView);
        keybordStyle = typedArray.getInt(1,0);
        orientation =  typedArray.getInt(2,1);

        showNext = typedArray.getBoolean(3,false);

        showDelete = typedArray.getBoolean(0,true);

        showNextLast = typedArray.getBoolean(4,false);

        boolean showLine = typedArray.getBoolean(5,false);
        unitDrawable = typedArray.getDrawable(6);

        // Every value, including the drawable, is read before recycle, because the TypedArray must
        // not be used after it.
        typedArray.recycle();

        setOrientation(VERTICAL);

        // Inflated without a parent and then added, so the child gets this LinearLayout's default
        // params rather than the root's XML layout attributes.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_keyborder,null);
        addView(view);
        if (showLine){
            view.findViewById(R.id.line).setVisibility(VISIBLE);
        }

        // These lookups must come before initData, which uses each of these views.
        recyclerView= (RecyclerView) view.findViewById(R.id.recycler_view);
        nextLayout= (LinearLayout) view.findViewById(R.id.next_layout);
        commitView= (TextView) view.findViewById(R.id.submmit);
        last= view.findViewById(R.id.last);
        unit = view.findViewById(R.id.unit);

        initData(context);

        Loger.e("onCreate keyboard");

    }

    private void initData(Context context) {
        // Cleared first so a repeated rebuild does not append a second set of keys.
        keyList.clear();
        keyList.add("M");

        // Style 5 without showNextLast gives 8 keys in 3 columns, so rows of 3, 3 and 2.
        switch (keybordStyle){
            case 5:
                keyList.add("6");
                keyList.add("7");
                keyList.add("8");
                keyList.add("9");
                // With showNextLast the 8 keys fill exactly two rows of 4, and the grid's bottom
                // is constrained to the top of next_layout.
                if (showNextLast){
                    size=4;
                    keyList.add("10");
                    keyList.add("删除");
                    keyList.add("X");
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recyclerView.getLayoutParams();
                    layoutParams.bottomToTop =R.id.next_layout;
                    recyclerView.setLayoutParams(layoutParams);

                }else {
                    size=3;
                    keyList.add("删除");
                    keyList.add("10");
                    keyList.add("X");
                }

                break;
            // Styles 10 and 300 share keys: 13 in all, giving rows of 5, 5, 3 with 5 columns or 6,
            // 6, 1 with 6.
            case 10:
            case 300:
                keyList.add("1");
                keyList.add("2");
                keyList.add("3");
                keyList.add("4");
                keyList.add("5");
                keyList.add("6");
                keyList.add("7");
                keyList.add("8");
                if (showNextLast){
                    size=6;
                    keyList.add("9");
                    keyList.add("10");
                    keyList.add("删除");
                    keyList.add("X");
                }else {
                    size=5;
                    keyList.add("删除");
                    keyList.add("9");
                    keyList.add("10");
                    keyList.add("X");
                }

                break;
            default:
                break;
        }

        // Must follow the switch, because it sizes next_layout from the column count just chosen.
        setOrientation(context);


        GridLayoutManager layoutManager = new GridLayoutManager(context, size);
        recyclerView.setLayoutManager(layoutManager);
        // A new adapter and new listeners replace the old ones on every rebuild.
        boardAdapter = new ScoreBoardAdapter(context, keyList , unitDrawable);
        boardAdapter.setPorait(orientation);
        recyclerView.setAdapter(boardAdapter);
        boardAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {

                if (onKeyBorderClickListener!=null){
                    // The delete key is found by its label, not its position, so it works in every
                    // key order above.
                    if ("删除".equals(keyList.get(position))){
                        onKeyBorderClickListener.onDelete();
                    }else {
                        onKeyBorderClickListener.onKeyClick(keyList.get(position));
                    }
                }
            }
        });

        commitView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onKeyBorderClickListener!=null){
                    // The selected state set by showNext is the mode: selected sends onNextRound,
                    // otherwise onSubmmit.
                    if (commitView.isSelected()){
                        onKeyBorderClickListener.onNextRound();
                    }else {
                        onKeyBorderClickListener.onSubmmit();
                    }

                }
            }
        });

        last.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onKeyBorderClickListener!=null){
                    onKeyBorderClickListener.onLast();
                }
            }
        });
        // Re-applies the stored flag so the button text and mode survive a rebuild.
        showNext(showNext);


    }

    /**
     * Shows last and unit only with showNextLast, and sizes next_layout from the screen width
     * rather than this view's own width.
     */
    private void setOrientation(Context context) {
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) nextLayout.getLayoutParams();
        if (showNextLast){
            last.setVisibility(VISIBLE);
            unit.setVisibility(VISIBLE);
        }else {
            last.setVisibility(GONE);
            unit.setVisibility(GONE);
        }
        if (orientation==Configuration.ORIENTATION_PORTRAIT){
            /**
             * 竖屏
             */
            int width = ScreenInfo.getWidth(context) - ScreenInfo.dip2px(context, (size + 1) * 10);
            width = width / size;
            // With 3 or 4 columns plus showNextLast the area spans the screen less 20 dp; with 3
            // columns alone it is one cell wide.
            if (size ==3 || size ==4){
                //3 排列一行
                if (showNextLast){
                    //显示上一箭&&重百环
                    layoutParams.width=ScreenInfo.getWidth(context)-ScreenInfo.dip2px(context,20);
                }else {
                    layoutParams.width=width;
                }
            }else {
                //5,6排列2行
                if (showNextLast){
                    //显示上一箭&&重百环
                    layoutParams.width=width*5+ScreenInfo.dip2px(context,40);
                }else {
                    // Two cells plus one gap: 180*2 + 30 = 390 px in the example; with
                    // showNextLast (size 6, cell 145 px) it is 145*5 + 120 = 845 px.
                    layoutParams.width=width*2+ScreenInfo.dip2px(context,10);
                }
            }
            layoutParams.height=getResources().getDimensionPixelSize(R.dimen.keybord_ten);

            Loger.e("width" + layoutParams.width);

        }else {
            // Landscape margin in dp: a 10 dp gap per column plus one, or size*10 + 130 when
            // orientation is 3; onConfigurationChanged only assigns 1 or 2, so 3 can only come
            // from the XML attribute.
            int screent = (size + 1) * 10;
            if (orientation==3){
                screent = size * 10 + 130;
            }
            Loger.e(getWidth() + "屏幕宽" + ScreenInfo.getWidth(context));
            int width = ScreenInfo.getWidth(context) -
                    ScreenInfo.dip2px(context, screent);
            width = width/size;


            // Only 3 columns gets a single cell; 4, 5 and 6 columns all get two cells plus a 10 dp
            // gap.
            if (size ==3){
                //3 排列一行
                layoutParams.width = width;
            }else {
                layoutParams.width = width*2 + ScreenInfo.dip2px(context, 10);
            }
            layoutParams.height=ScreenInfo.dip2px(getContext(),45);
            Loger.e("width" + layoutParams.width);

        }
        // Set back so the new width and height take effect.
        nextLayout.setLayoutParams(layoutParams);

    }

    /**
     * 自定义键盘样式
     * @param keybordStyle
     */
    public void setKeybordStyle(int keybordStyle){
        // Rebuilds keys, columns and adapter at once; the other fields keep their current values.
        this.keybordStyle=keybordStyle;
        initData(getContext());
    }

    /**
     * 1 portrait  2 landscape
     */
     private int orientation=Configuration.ORIENTATION_PORTRAIT;
     //排列
     int size=5;
     /**
      * Last value given to showNext, kept so initData can restore the button after a rebuild.
      */
     private boolean showNext;

    /**
     * Null is allowed; each callback site checks it and drops the event.
     */
    public void setOnKeyBorderClickListener(OnKeyBorderClickListener onKeyBorderClickListener) {
        this.onKeyBorderClickListener = onKeyBorderClickListener;
    }

    /**
     * 显示下一组箭
     * @param showNext
     */
    public void showNext(boolean showNext){
        this.showNext=showNext;
        if (showNext){
            commitView.setText("下一组");
            commitView.setSelected(true);
        }else {
            commitView.setText("确认提交");
            commitView.setSelected(false);
        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Anything other than portrait, including undefined, is stored as landscape, then the
        // keypad is rebuilt for the new sizing.
        if (newConfig.orientation==Configuration.ORIENTATION_PORTRAIT){
            orientation=Configuration.ORIENTATION_PORTRAIT;
            Loger.e("竖屏");
        }else {
            Loger.e("横屏");
            orientation=Configuration.ORIENTATION_LANDSCAPE;
        }

        initData(getContext());
    }


    /**
     * onKeyClick gets the tapped label (M, X or a number), onDelete the delete key, onSubmmit or
     * onNextRound the button by its mode, and onLast the last view.
     */
    public interface OnKeyBorderClickListener{
        void onKeyClick(String  value);

        void onSubmmit();

        void onNextRound();

        void onDelete();

        void onLast();

    }
}
