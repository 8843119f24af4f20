/*
 * Shows the bounty home page as a ViewPager holding one BountyHomeFragment, and on a first visit
 * lays a three-step guide over the whole window. The guide's progress lives in index. A stored
 * bounty flag, written only when the last step is tapped, keeps the guide from showing again. The
 * rule button opens the address supplied through onRule, or a fixed rule page when none was given.
 */
package com.beltavex.archeryplus.ui.bounty;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.FragmentAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.base.Url;
import com.beltavex.archeryplus.ui.WebActivity;
import com.beltavex.archeryplus.util.tool.EditorShare;

import java.util.ArrayList;
import java.util.List;

public class BountyHomeActivity extends BaseActivity{
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.back)
    TextView back;
    String rule;
    /**
     * Current guide step, 1 to 3; it starts at 1 because the first image is set before any tap.
     */
    private int index=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bounty_home;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        List fragments=new ArrayList<>();
        fragments.add(new BountyHomeFragment());
        FragmentAdapter adapter=new FragmentAdapter<>(getSupportFragmentManager(),fragments);
        viewPager.setAdapter(adapter);
        // The flag defaults to false, so the guide shows until its last step has been tapped once.
        if(!EditorShare.getKey("bounty",false)){
            // The guide is added to the decor view so it sits above the whole layout, not inside
            // the pager.
            ViewGroup contentView = (ViewGroup) getWindow().getDecorView();
            View contentView2 = LayoutInflater.from(getContext()).inflate(R.layout.guide_layout_step, null);
            View bg = contentView2.findViewById(R.id.bg);
            bg.setBackground(ContextCompat.getDrawable(getContext(),R.mipmap.guide_bounty1));
            ImageView step = contentView2.findViewById(R.id.step);
            // swallow clicks so the page under the guide is not touched
            bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
            step.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Step 1 shows the second image, step 2 shows the third and swaps the button
                    // image, and step 3 saves the flag and removes the guide.
                    switch (index){
                        case 1:
                            index=2;
                            bg.setBackground(ContextCompat.getDrawable(getContext(),R.mipmap.guide_bounty2));
                            break;
                        case 2:
                            index=3;
                            bg.setBackground(ContextCompat.getDrawable(getContext(),R.mipmap.guide_bounty3));
                            step.setImageResource(R.mipmap.guide_known);
                            break;
                        case 3:
                            EditorShare.putKey("bounty",true);
                            contentView.removeView(contentView2);
                            break;
                    }
                }
            });
            contentView.addView(contentView2);
        }
    }

    /**
     * Holds the rule page address for the rule button; a null or empty value keeps the fixed
     * fallback.
     */
    public void onRule(String rule){
        this.rule=rule;
    }
    @OnClick({R.id.back, R.id.rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                removeStack(this);
                break;
            case R.id.rule:
                // isEmpty is true for null as well, so Url.BOUNTY_RULE is used until onRule
                // supplies a non-empty address.
                if(TextUtils.isEmpty(rule)){
                    WebActivity.go(getContext(), Url.BOUNTY_RULE,"赏金任务规则");
                }else {
                    WebActivity.go(getContext(), rule,"赏金任务规则");
                }
                break;
        }
    }

}
