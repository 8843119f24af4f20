/*
 * Shows a live broadcast full screen inside a dialog that holds a two-page ViewPager. Page 0 is a
 * LiveEmptyFragment and page 1 is a SeeLiveFragment given the same Broadcast. onCreate reads the
 * Broadcast from the arguments under the key "json", and onViewCreated passes it on under that
 * key, so onCreate must run first. Both the close button and the back key finish the whole host
 * activity rather than only dismissing the dialog.
 */
package com.beltavex.archeryplus.ui.live.see;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.live.Broadcast;
import com.beltavex.archeryplus.ui.live.LiveEmptyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播
 */

public class SeeLiveLayerFragment extends DialogFragment implements ViewPager.OnPageChangeListener {
    /**
     * Stays null when no arguments bundle was supplied. In that case a null Broadcast is passed on
     * to the live page.
     */
    private Broadcast broadcast;
    private List<Fragment> list = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            broadcast = (Broadcast) bundle.getSerializable("json");
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_see_live_layer, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager viewPager = view.findViewById(R.id.view_pager);

        // Insertion order fixes the page indices: the empty page at 0 and the live page at 1.
        list.add(new LiveEmptyFragment());
        Bundle bundle = new Bundle();
        bundle.putSerializable("json", broadcast);
        SeeLiveFragment seeLiveFragment = new SeeLiveFragment();
        seeLiveFragment.setArguments(bundle);
        list.add(seeLiveFragment);
        // The child fragment manager keeps the pages nested under this fragment instead of the
        // activity.
        viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list == null ? 0 : list.size();
            }
        });
        viewPager.addOnPageChangeListener(this);
        // The pager opens on the live page at index 1, so the empty page is reached only by
        // swiping back one page.
        viewPager.setCurrentItem(1);

        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        // With this soft-input mode the dialog window resizes when the keyboard opens, so the
        // content shrinks instead of being covered by the keyboard.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Back is overridden to finish the activity. Without this, back would only dismiss the
        // dialog and leave the host activity showing.
        Dialog dialog = new Dialog(getActivity(), R.style.MainDialog) {
            @Override
            public void onBackPressed() {
                getActivity().finish();
            }
        };
        // setStatusBarColor exists only from API level 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.black_top));
        }
        return dialog;
    }

    /**
     * This and the next two page callbacks are empty, so registering this fragment as the page
     * listener has no effect on its own.
     */
    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
}
