/*
 * A fragment that only inflates the fragment_live_empty layout, without attaching it to the
 * container, and adds no behaviour.
 */
package com.beltavex.archeryplus.ui.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.beltavex.archeryplus.R;

public class LiveEmptyFragment extends Fragment{

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_live_empty, container, false);
        return view;
    }
}
