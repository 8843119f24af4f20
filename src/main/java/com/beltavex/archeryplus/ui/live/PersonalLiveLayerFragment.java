/*
 * Shows the live overlay as a full dialog holding a ViewPager with two pages: an empty page at
 * index 0 and a PersonalLiveFrament at index 1, which is selected first. The LiveEntity arrives in
 * the arguments under "json" and is passed on to PersonalLiveFrament under the same key. The close
 * button and the dialog's back press both call that fragment's showCloseDialog, so both ways out
 * go through its confirmation.
 */
package com.beltavex.archeryplus.ui.live;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.beltavex.archeryplus.R;
import com.beltavex.archeryplus.entity.live.LiveEntity;

import java.util.ArrayList;
import java.util.List;

public class PersonalLiveLayerFragment extends DialogFragment implements ViewPager.OnPageChangeListener {
    private List<Fragment> list = new ArrayList<>();
    private LiveEntity liveEntity;
    private PersonalLiveFrament fragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing arguments bundle leaves liveEntity null, and null is then forwarded to the
            // child page.
            liveEntity = (LiveEntity) bundle.getSerializable("json");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root layout's own layout params are not applied here.
        return inflater.inflate(R.layout.fragment_personal_live_layer, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // Page order matters: index 0 is the empty page and index 1 the live page that
        // setCurrentItem(1) selects.
        list.add(new LiveEmptyFragment());
        Bundle bundle = new Bundle();
        bundle.putSerializable("json", liveEntity);
        fragment = new PersonalLiveFrament();
        fragment.setArguments(bundle);
        list.add(fragment);
        // Child fragment manager is used because the pages live inside this dialog fragment.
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
        viewPager.setCurrentItem(1);
        view.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close goes through the live page's dialog instead of dismissing directly.
                fragment.showCloseDialog();
            }
        });
        // Resizes the dialog window for the soft keyboard instead of letting it cover the content.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back press is redirected to showCloseDialog, so it never dismisses this dialog on its
        // own.
        Dialog dialog = new Dialog(getActivity(), R.style.MainDialog) {
            @Override
            public void onBackPressed() {

                fragment.showCloseDialog();
            }
        };
        // setStatusBarColor exists from API 21, which is what the check against 20 ensures.
        if (Build.VERSION.SDK_INT > 20)
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.black_top));

        return dialog;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
