/*
 * Shows an ArenaRule in the shared text dialog: its title, then its description followed by a line
 * with the round count and arrows per round. Confirm closes it.
 */
package com.beltavex.archeryplus.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.arena.ArenaRule;

/**
 * 擂台规则：规则名、说明、轮数和每轮箭数
 */
public class ArenaRuleDialog extends Dialog {

    public ArenaRuleDialog(Activity activity, ArenaRule rule) {
        super(activity, R.style.shape_dialog);
        setContentView(R.layout.dialog_arena_text);
        ((TextView) findViewById(R.id.tv_title)).setText(rule == null ? "擂台规则" : rule.getTitle());
        // With a null rule only a fixed title is set, and the content keeps whatever the layout
        // defines.
        if (rule != null) {
            ((TextView) findViewById(R.id.tv_content)).setText(rule.getDescription()
                    + "\n共" + rule.getTotalRound() + "轮，每轮" + rule.getArrowPerRound() + "支箭");
        }
        findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
