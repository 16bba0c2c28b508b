/*
 * Base for fragments built from a ViewBinding: onCreateView inflates the binding and returns its
 * root, and onViewCreated then calls the three hooks, so they can already use binding. It also
 * offers a check of the active network.
 */
package com.ralrelix.player.base;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

/**
 * Fragment base: the binding's root is the fragment's view; initView, setListener and setOthers
 * run in that order once it is created.
 */
public abstract class BaseFragment<T extends ViewBinding> extends Fragment {

    protected T binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in binding for the hooks and for subclasses.
        binding = getViewBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
        setOthers();
    }

    protected abstract T getViewBinding(LayoutInflater inflater, ViewGroup container);

    public abstract void initView();

    public abstract void setListener();

    public abstract void setOthers();

    public boolean checkNetworkAvailable() {
        // requireContext throws when the fragment is not attached, so call this only while it is.
        ConnectivityManager cm = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // No active network gives null, which counts as offline.
        return info != null && info.isConnected();
    }
}
