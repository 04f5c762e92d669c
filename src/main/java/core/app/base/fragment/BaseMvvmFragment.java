package core.app.base.fragment;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.client.common.ui.util.GenericTypeUtils;

/**
 * A fragment with a view model of the class its subclass names as VM, created on first use.
 */
public abstract class BaseMvvmFragment<VM extends ViewModel> extends Fragment {

    public VM viewModel;

    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                    .getInstance(requireActivity().getApplication()))
                    .get((Class<VM>) GenericTypeUtils.getGenericClass(this, 0));
        }
        return viewModel;
    }
}
