package g0;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The app's DialogFragment base, under the short names its dialogs use: u on create, y builds
 * the view, V shows it, s0 is the dialog. P_3 is the "super was called" flag u sets.
 */
public class r_2 extends DialogFragment {

    public boolean P_3;
    public Dialog s0;

    public void u() {
    }

    public View y(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void V(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        u();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        s0 = super.onCreateDialog(savedInstanceState);
        return s0;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return y(inflater, container);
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
