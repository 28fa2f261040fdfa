package base;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import g0.B_2;

/**
 * The app's Fragment base, under the short lifecycle names its screens override: y or
 * onCreateView2 build the view, H runs on start, F on resume, A or onDestroyView2 when the view
 * goes. P_3 and calledSuper are the "super was called" flags those overrides set.
 */
public class SearchFragment extends Fragment {

    public boolean P_3;
    public boolean calledSuper;
    /** The fragment's view while it exists. */
    public View rootView;

    public View y(LayoutInflater inflater, ViewGroup container) {
        return onCreateView2(inflater, container);
    }

    public View onCreateView2(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void A() {
        onDestroyView2();
    }

    public void onDestroyView2() {
    }

    public void F() {
    }

    public void H() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return y(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }

    @Override
    public void onStart() {
        super.onStart();
        H();
    }

    @Override
    public void onResume() {
        super.onResume();
        F();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        A();
        rootView = null;
    }

    public Resources o() {
        return getResources();
    }

    public B_2 M() {
        return (B_2) requireActivity();
    }

    public Context N() {
        return requireContext();
    }

    public B_2 j() {
        return (B_2) getActivity();
    }
}
