/*
 * Shows one photo filling the page, loaded from a URL with Glide. The URL and page index travel in
 * the arguments bundle: getInstance writes them and onCreate reads them back, so a fragment the
 * system recreates still finds them. A tap sends the page index to the host only when the host is
 * GymPhotoDetailActivity; in any other activity the tap does nothing.
 */
package com.beltavex.archeryplus.ui.gym;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.beltavex.archeryplus.discover.gym.GymPhotoDetailActivity;

/**
 * One photo page of the gym album pager; a tap hands its page index back to the host to open the
 * full-screen review.
 */
public class GymImageFragment extends Fragment {

    private String url;
    private int position;

    /**
     * The keys "url" and "position" must match the ones onCreate reads.
     */
    public static GymImageFragment getInstance(String url, int position) {
        GymImageFragment fragment = new GymImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, url stays null and position stays 0.
        if (bundle != null) {
            url = bundle.getString("url");
            position = bundle.getInt("position");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is built in code, with no layout; FIT_CENTER keeps the whole photo visible and
        // keeps its aspect ratio.
        ImageView imageView = new ImageView(getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Glide.with(this) ties the load to this fragment's lifecycle.
        Glide.with(this).load(url).into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The instanceof test is also false when getActivity() is null, so a tap on a
                // detached page is ignored.
                if (getActivity() instanceof GymPhotoDetailActivity) {
                    ((GymPhotoDetailActivity) getActivity()).onItemClick(position);
                }
            }
        });
        return imageView;
    }
}
