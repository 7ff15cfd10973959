package com.video.videodownloader_appdl_lite.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * The fragments' base: builds the binding as the view, then lets the fragment set it up.
 */
public abstract class BaseFragment extends Fragment {
    private View root;

    public abstract View initBinding(LayoutInflater inflater, ViewGroup container);

    public abstract Fragment asFragment();

    public abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so isNotReady can tell whether a view was built.
        root = initBinding(inflater, container);
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the view exists, so initView can reach the binding.
        initView();
    }

    /** Not added, no activity, or no view yet. */
    public boolean isNotReady() {
        // If any holds, the fragment must not touch its views or activity.
        return !isAdded() || getActivity() == null || root == null;
    }
}
