/*
 * Builds a vertical column in code: a white text with the share title and URL, then a "分享直播" text
 * that opens ShareLivePopWindow at the bottom of the screen. The Share object arrives serialized
 * in the arguments bundle, written by getInstance and read in onCreate. Without it the text is
 * empty and the button does nothing.
 */
package com.beltavex.archeryplus.ui.live;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.beltavex.archeryplus.dialog.ShareLivePopWindow;
import com.beltavex.archeryplus.entity.live.Share;

/**
 * 更多: the host's third page of the live screen, the live's share link and a button that opens
 * the share targets for it.
 */
public class OptionFragment extends Fragment {

    private Share share;

    public static OptionFragment getInstance(Share share) {
        OptionFragment fragment = new OptionFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("share", share);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getSerializable returns null when the key is absent, and share then stays null.
            share = (Share) getArguments().getSerializable("share");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView link = new TextView(getContext());
        link.setTextColor(Color.WHITE);
        // The conditional covers the whole concatenation, so a missing share shows "" instead of a
        // title and URL.
        link.setText(share == null ? "" : share.getTitle() + "\n" + share.getUrl());
        root.addView(link);
        // Declared final so the click listener can use it as the anchor for the popup.
        final TextView shareButton = new TextView(getContext());
        shareButton.setTextColor(Color.WHITE);
        // setPadding takes pixels; the 24 above and below enlarge the area that can be tapped.
        shareButton.setPadding(0, 24, 0, 24);
        shareButton.setText("分享直播");
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getActivity() is null once the fragment is detached, and the popup needs an
                // activity.
                if (share != null && getActivity() != null) {
                    // showAtLocation places the popup at the bottom of the window that holds the
                    // anchor, with no offset.
                    new ShareLivePopWindow(getActivity(), share).showAtLocation(shareButton, Gravity.BOTTOM, 0, 0);
                }
            }
        });
        root.addView(shareButton);
        return root;
    }
}
