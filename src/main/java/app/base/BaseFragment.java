/*
 * Subclasses supply their content through createView; onCreateView ignores savedInstanceState and
 * passes the inflater and container straight through to it.
 */
package app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog fragment whose view comes from createView.
 */
public abstract class BaseFragment extends DialogFragment {
    public abstract View createView(LayoutInflater inflater, ViewGroup container);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return createView(inflater, container);
    }
}
