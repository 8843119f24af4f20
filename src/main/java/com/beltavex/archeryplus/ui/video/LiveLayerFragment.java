/*
 * Dialog fragment whose content is a ViewPager of pages, currently one LiveVideoFragment, served
 * from a list through a FragmentPagerAdapter. onCreateView inflates the layout, binds views and
 * sets up the pager. onCreateDialog supplies the styled dialog window, and onDestroyView releases
 * the view binding.
 */
package com.beltavex.archeryplus.ui.video;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.beltavex.archeryplus.R;

import java.util.ArrayList;
import java.util.List;

public class LiveLayerFragment extends DialogFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Holds the pages behind the adapter, indexed by pager position.
     */
    List<Fragment> list = new ArrayList<>();
    Unbinder unbinder;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_layer, container, false);
        unbinder = ButterKnife.bind(this, view);
        list.add(new LiveVideoFragment());

        // The child fragment manager keeps the page fragments scoped to this dialog fragment
        // rather than to the activity.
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
        return view;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Back inside the dialog finishes the whole host activity instead of only dismissing the
        // dialog.
        Dialog dialog = new Dialog(getActivity(), R.style.MainDialog) {
            @Override
            public void onBackPressed() {
                getActivity().finish();
            }
        };
        // setStatusBarColor exists only from API 21, which is what the check for a value above 20
        // guards.
        if (Build.VERSION.SDK_INT > 20) {
            dialog.getWindow().setStatusBarColor(ContextCompat.getColor(getContext(), R.color.black_top));
        }
        return dialog;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This releases the bindings made in onCreateView, so it relies on onCreateView having set
        // unbinder.
        unbinder.unbind();
    }
}
