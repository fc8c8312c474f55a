package com.welvolin.bgc.intro.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.lanletor.hyrecarandroid.R;

import app.bgc.BgcComponent;
import app.bgc.BgcComponentProvider;
import app.ui.binding2.BgcIntroBindingBase;

/**
 * The background check's first screen: what the check is and what it needs, with the start and
 * "later" buttons (fragment_intro_bgc). Its view model comes from a BgcComponent built from the
 * host activity's BgcComponentProvider.
 */
public final class IntroBgcFragment extends Fragment {
    public BgcIntroBindingBase binding;
    public BgcComponent component;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_intro_bgc, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        binding.setLifecycleOwner(this);
        // The host must implement BgcComponentProvider, or this cast throws.
        if (component == null) {
            component = new BgcComponent(((BgcComponentProvider) requireActivity()).bgcDependencies());
        }
        binding.setDriverViewModel(component.viewModelProvider.get());
    }
}
