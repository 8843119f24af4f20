/*
 * Asks the user to confirm creating an arena room. Close only dismisses the dialog. Create room
 * dismisses it too, then checks the user's cached points and either shows a toast or opens
 * ArenaSelectSceneActivity.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.base.DemoCache;
import com.beltavex.archeryplus.ui.arena.ArenaSelectSceneActivity;
import com.beltavex.archeryplus.util.sys.ScreenInfo;
import com.beltavex.archeryplus.util.tool.ToasUtil;

public class ArenaCreateRoomDialog extends Dialog {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.create_room)
    Button createRoom;

    public ArenaCreateRoomDialog(Context context) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_create_arena, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        // The intended width is 80% of the screen; for example, a 1080 px screen gives 864 px.
        attr.width = (int) (ScreenInfo.getWidth(context) * 0.8f);
        attr.height = WindowManager.LayoutParams.WRAP_CONTENT;
    }

    /**
     * Both buttons dismiss the dialog first, so it is closed even when the points check fails.
     */
    @OnClick({R.id.close, R.id.create_room})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close:
                dismiss();
                break;
            case R.id.create_room:
                dismiss();
                // The points come from the user homepage held in DemoCache, not from a fresh
                // request.
                int myPoint = DemoCache.getUserHomepage().getPoints();
                // Creating an arena room requires at least 2550 points
                if (myPoint < 2550) {
                    ToasUtil.showCenterToast("积分不足");
                    return;
                }
                Intent intent = new Intent(getContext(), ArenaSelectSceneActivity.class);
                getContext().startActivity(intent);
                break;
            default:
        }
    }
}
