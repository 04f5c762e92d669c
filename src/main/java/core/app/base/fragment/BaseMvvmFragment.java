/*
 * A base fragment that ties a fragment-scoped view model and MessageBus registration into the
 * lifecycle. onAttach caches the host activity, onCreate registers with MessageBus and onDestroy
 * unregisters. onCreateView inflates the layout, creates the view model, then calls initView and
 * subscribeViewModel, in that order. The view model's class is found by reflection over the
 * subclass's generic superclasses.
 */
package core.app.base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import base.app.MessageBus;
import core.app.view.callback.ViewCallbacks;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A fragment with a view model of the class its subclass names as VM (created with the
 * application). The view is inflated from getLayoutResId, then initView and subscribeViewModel
 * run. A subclass that is a ViewCallback receives what MessageBus posts while it exists.
 */
public abstract class BaseMvvmFragment<VM extends ViewModel> extends Fragment {

    public FragmentActivity mActivity;
    public VM viewModel;

    /** The layout onCreateView inflates; a subclass that builds its own view in onCreateView needs none. */
    public int getLayoutResId(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return 0;
    }

    public void initView(View view) {
    }

    public void subscribeViewModel() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Cached so getHostActivity can return it; nothing clears it after detach.
        mActivity = requireActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (this instanceof ViewCallbacks.ViewCallback) {
            MessageBus.getInstance().register((ViewCallbacks.ViewCallback) this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(inflater, container, savedInstanceState), container, false);
        // The view model is created before initView, so subclasses can use viewModel there and in
        // subscribeViewModel.
        getViewModel();
        initView(view);
        subscribeViewModel();
        return view;
    }

    @Override
    public void onDestroy() {
        if (this instanceof ViewCallbacks.ViewCallback) {
            MessageBus.getInstance().unregister((ViewCallbacks.ViewCallback) this);
        }
        super.onDestroy();
    }

    public FragmentActivity getHostActivity() {
        return mActivity;
    }

    @SuppressWarnings("unchecked")
    public VM getViewModel() {
        if (viewModel == null) {
            // Scoped to this fragment, so it lives as long as the fragment does and is not shared
            // with the activity; the factory gives the Application to AndroidViewModel subclasses.
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory
                    .getInstance(requireActivity().getApplication())).get((Class<VM>) viewModelClass());
        }
        return viewModel;
    }

    /** The class given as VM by the first generic superclass that names one. */
    public Class<?> viewModelClass() {
        // Walks up from the runtime class. If Bar extends Foo and Foo extends
        // BaseMvvmFragment<FooVM>, Bar's superclass Foo is not parameterized, so the loop moves on
        // to Foo and returns FooVM. An argument that is a type variable or itself parameterized is
        // skipped.
        for (Class<?> c = getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) type).getActualTypeArguments()[0];
                if (arg instanceof Class) {
                    return (Class<?>) arg;
                }
            }
        }
        throw new IllegalStateException(getClass().getName() + " names no view model class");
    }
}
