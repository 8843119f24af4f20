/*
 * A wrap-content popup menu inflated from find_morewindow with two entries, message and
 * add-friend. Each tap first checks login through AppManager, then, only when the context is a
 * BaseActivity, launches the matching screen and dismisses the popup. The BubbleLayout's arrow is
 * placed 30dp along its edge, and getRootview exposes that layout so callers can adjust it
 * further.
 */
package com.beltavex.archeryplus.discover;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.ui.me.AddFriendActivity;
import com.beltavex.archeryplus.ui.me.message.MessageTypeActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.AppManager;
import com.beltavex.archeryplus.widget.bl.BubbleLayout;

public class FindMorePopWindow extends PopupWindow implements View.OnClickListener{

    /**
     * Kept for the login checks and launches in onClick; launches only happen when it is a
     * BaseActivity.
     */
    private Context context;

    private BubbleLayout rootview;

    private TextView addfriend;



    public FindMorePopWindow(Context context) {
        super(context);

        this.context=context;
        View view = LayoutInflater.from(context).inflate(R.layout.find_morewindow, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        rootview=view.findViewById(R.id.rootview);
        addfriend=view.findViewById(R.id.addfriend);

        View  message=view.findViewById(R.id.message);
        message.setOnClickListener(this);
        addfriend.setOnClickListener(this);
        rootview.setArrowPosition(ScreenInfo.dip2px(context, 30.0F));
        // A focusable popup receives key events, and the fully transparent 0x00000000 drawable
        // lets only the BubbleLayout's own drawing show.
        setFocusable(true);
        setTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));


    }

    public BubbleLayout getRootview(){
        return rootview;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.message:
                // When checkLogin returns false, nothing is launched and the popup stays open.
                if(AppManager.checkLogin(context)) {  //判断用户是否登录了
                    // Any other Context type makes the tap a no-op, and the popup is not
                    // dismissed.
                    if (context instanceof BaseActivity){
                        ((BaseActivity) context).launcher(MessageTypeActivity.class);
                        dismiss();
                    }
                }
                break;
            case R.id.addfriend:
                if(AppManager.checkLogin(context)) {  //判断用户是否登录了
                    if (context instanceof BaseActivity){
                        ((BaseActivity) context).launcher(AddFriendActivity.class);
                        dismiss();
                    }

                }
                break;
        }
    }
}
