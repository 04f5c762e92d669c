/*
 * Fragment for one points tab: newInstance stores the given text under "item" in its arguments,
 * and onCreateView inflates the points item layout unattached.
 */
package app.point;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.whnm.app.R;

import shared.core.fragment.base.BaseFragment;

public class PointItemFragment extends BaseFragment {


    public static BaseFragment newInstance(String tvString) {
        PointItemFragment fragment = new PointItemFragment();

        Bundle args = new Bundle();
        args.putString("item", tvString);
        fragment.setArguments(args);

        return fragment;
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // false keeps the inflater from adding the view to the container, because the fragment
        // manager adds it after onCreateView returns.
        return inflater.inflate(R.layout.fragment_point_item, container, false);
    }

}
