/*
 * A dialog with a single close button; the host creates it with newInstance, may set a listener,
 * and shows it with showDialog.
 */
package com.shop.app.mall.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.whnm.app.R;

/**
 * Tells that the red packet was claimed; closing it tells the listener.
 */
public class GetHongBaoDialog extends DialogFragment {

    public interface OnCloseListener {
        void onClose();
    }

    /**
     * Public and optional; while it is null, closing tells no one.
     */
    public OnCloseListener onCloseListener;

    public static GetHongBaoDialog newInstance() {
        return new GetHongBaoDialog();
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.onCloseListener = listener;
    }

    /**
     * A thin wrapper over DialogFragment.show, passing the same manager and tag.
     */
    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_get_hong_bao, container, false);
        view.findViewById(R.id.hongbao_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first and then tells the listener, so the listener runs with the
                // dialog already closing; with no listener set, closing still works.
                dismiss();
                if (onCloseListener != null) {
                    onCloseListener.onClose();
                }
            }
        });
        return view;
    }
}
