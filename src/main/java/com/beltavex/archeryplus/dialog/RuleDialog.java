/*
 * Shows battle rules in a dialog 80% of the screen wide and picks which rule sections to show from
 * type. grab6 shows only the six section, threeOfBest shows only the gold section, and any other
 * value, including null, shows both with the space view between them. Tapping the close image
 * dismisses the dialog.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.util.sys.ScreenInfo;

public class RuleDialog extends Dialog {

    @BindView(R.id.rule_six)
    LinearLayout ruleSix;
    @BindView(R.id.rule_gold)
    LinearLayout ruleGold;
    @BindView(R.id.space)
    TextView space;
    @BindView(R.id.close)
    ImageView close;

    public RuleDialog(Context context, String type) {
        super(context, R.style.shape_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_see_battle_rule, null);
        setContentView(view);

        // Binding after setContentView is fine here, since it searches the inflated view directly.
        ButterKnife.bind(this, view);

        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // The width is truncated to an int; for example, a screen width of 1080 gives 864.
        attributes.width = (int) (ScreenInfo.getWidth(context) * 0.8f);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);

        // Calling equals on the literal means a null type safely falls through to the
        // show-everything branch.
        if ("grab6".equals(type)) {//抢六
            ruleSix.setVisibility(View.VISIBLE);
            ruleGold.setVisibility(View.GONE);
            space.setVisibility(View.GONE);
        } else if ("threeOfBest".equals(type)) {//三局两胜
            space.setVisibility(View.GONE);
            ruleSix.setVisibility(View.GONE);
            ruleGold.setVisibility(View.VISIBLE);
        } else {
            space.setVisibility(View.VISIBLE);
            ruleSix.setVisibility(View.VISIBLE);
            ruleGold.setVisibility(View.VISIBLE);
        }

    }

    @OnClick(R.id.close)
    public void onViewClicked() {
        dismiss();
    }
}
