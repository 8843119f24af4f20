/*
 * Fragment that only inflates the quick-record detail layout and has no state or logic of its own.
 */
package com.beltavex.archeryplus.ui.simgle.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.beltavex.archeryplus.R;

public class QuickRecordDetailFragment extends Fragment {


    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_quick_record_detail, container, false);
    }
}
