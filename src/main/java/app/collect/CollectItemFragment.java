/*
 * Builds one tab page of the collection list: newInstance stores the given title in the fragment
 * arguments under "tab_name", and onCreateView inflates a fixed item layout.
 */
package app.collect;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.whnm.app.R;

import shared.core.fragment.base.BaseFragment;

/**
 * 描述 我的收藏中的单个条目页面
 */
public class CollectItemFragment extends BaseFragment {


    public static BaseFragment newInstance(String title) {
        CollectItemFragment fragment = new CollectItemFragment();

        Bundle bundle = new Bundle();
        bundle.putString("tab_name", title);
        fragment.setArguments(bundle);

        return fragment;
    }



    @androidx.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager, so the container only
        // supplies layout parameters.
        return inflater.inflate(R.layout.fragment_clooect_item, container,false);
    }
}
