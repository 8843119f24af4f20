/*
 * Shows stored notifications in five tabs, each a MessageFragment built from an adapter type, a
 * key and an empty-state text. One 编辑/完成 toggle in the title bar drives edit mode in whichever tab
 * is current. The editing flag lives here, and switching tabs while it is set closes edit mode on
 * the other tabs. wellDone resets the flag and the label.
 */
package com.beltavex.archeryplus.ui.me.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.adapter.info.MessageAdapter;
import com.beltavex.archeryplus.base.BaseActivity;
import com.beltavex.archeryplus.ui.me.message.fragment.MessageFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息通知: the notifications kept on the phone, one tab per kind (system, friend requests,
 * follows, comments, likes). 编辑 lets the current tab select rows to delete.
 */
public class MessageTypeActivity extends BaseActivity {

    /**
     * Tab titles by index; the order must match the fragment list below.
     */
    private static final String[] TITLES = {"系统", "好友", "关注", "评论", "点赞"};

    private final List<MessageFragment> fragments = new ArrayList<>();
    private TextView edit;
    private ViewPager viewPager;
    private boolean editing;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_type;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.title)).setText("消息通知");
        edit = (TextView) findViewById(R.id.edit);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_layout);

        // The comment and like tabs share the TOPIC adapter type and differ only by their key and
        // empty text.
        fragments.add(MessageFragment.getInsance(MessageAdapter.SYSTEM, "system", "暂无系统消息"));
        fragments.add(MessageFragment.getInsance(MessageAdapter.FRIEND, "friend", "暂无好友请求"));
        fragments.add(MessageFragment.getInsance(MessageAdapter.FOCUS, "focus", "暂无关注消息"));
        fragments.add(MessageFragment.getInsance(MessageAdapter.TOPIC, "reply", "暂无评论"));
        fragments.add(MessageFragment.getInsance(MessageAdapter.TOPIC, "thumbup", "暂无点赞"));
        // With this behavior only the visible tab's fragment reaches the resumed state; the others
        // stay started.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // The limit equals the tab count (5), so every fragment stays created and can still be
        // reached by closeEdit after a swipe.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // editing belongs to one tab; switching tabs ends it
                if (editing) {
                    for (MessageFragment fragment : fragments) {
                        // The isAdded check skips fragments not yet attached. Every tab except the
                        // newly selected one is closed, which includes the tab that was being
                        // edited.
                        if (fragment.isAdded() && fragment != fragments.get(position)) {
                            fragment.closeEdit();
                        }
                    }
                    wellDone();
                }
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeStack(MessageTypeActivity.this);
            }
        });
        edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle always acts on the tab shown now, found by the pager's current index.
                MessageFragment fragment = fragments.get(viewPager.getCurrentItem());
                if (editing) {
                    fragment.closeEdit();
                    wellDone();
                } else {
                    fragment.edit();
                    editing = true;
                    edit.setText("完成");
                }
            }
        });
    }

    /**
     * Editing is over (done, or the selected rows were deleted).
     */
    public void wellDone() {
        // Only the flag and the label change here; the fragment's own edit state must be closed by
        // the caller.
        editing = false;
        edit.setText("编辑");
    }
}
