/*
 * Shows live video in a dialog whose ViewPager pages through child fragments. The class comment
 * describes swiping horizontally to switch what plays. onCreateView inflates the layout, binds the
 * pager, appends a LiveVideoFragment to the page list and installs an adapter over that list.
 * onCreateDialog supplies the dialog window.
 */
package com.beltavex.archeryplus.ui.video;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.beltavex.archeryplus.R;

import java.util.ArrayList;
import java.util.List;

//实时视频播放 水平viewPager 滑动切换播放内容
public class LiveVideoLayerFragment extends DialogFragment {
    /**
     * Page list the adapter reads by position; getCount reports its size.
     */
    List<Fragment> list = new ArrayList<>();
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    public LiveVideoLayerFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_live_video_layer, container, false);
        ButterKnife.bind(this, v);

        list.add(new LiveVideoFragment());
        // getChildFragmentManager makes the pages children of this fragment rather than of the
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


        return v;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = new Dialog(getActivity(), R.style.MainDialog) {
            @Override
            public void onBackPressed() {
                // Back press finishes the whole host activity instead of just dismissing the
                // dialog.
                getActivity().finish();
            }
        };
        // setStatusBarColor exists only from API 21, so older releases skip it.
        if (Build.VERSION.SDK_INT > 20) {
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.black_top));
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
