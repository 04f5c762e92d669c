/*
 * Fragment for one finance-record tab: newInstance puts the given text in its arguments under the
 * key "FinanceRecordItemFragment", and onCreateView inflates the item layout without attaching it.
 */
package app.finance;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;


import com.whnm.app.R;

import shared.core.fragment.base.BaseFragment;

public class FinanceRecordFragment extends BaseFragment {



    /**
     * The text goes into a Bundle because fragment arguments survive recreation of the fragment,
     * unlike constructor parameters.
     */
    public static BaseFragment newInstance(String tvString) {
        FinanceRecordFragment fragment = new FinanceRecordFragment();

        Bundle args = new Bundle();
        args.putString("FinanceRecordItemFragment", tvString);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_finance_record_item, container, false);
    }

}
