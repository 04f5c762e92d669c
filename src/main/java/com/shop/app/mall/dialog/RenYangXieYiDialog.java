/*
 * A dialog whose agree button closes it and then calls the confirm listener; apart from agreeing,
 * it can only be dismissed in the ways any DialogFragment can be.
 */
package com.shop.app.mall.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.whnm.app.R;

/**
 * 认养协议: the adoption agreement shown before buying; agreeing tells the listener.
 */
public class RenYangXieYiDialog extends DialogFragment {

    /**
     * Stays null unless setConfirmListener is called.
     */
    public ConfirmListener confirmListener;

    public static RenYangXieYiDialog newInstance() {
        return new RenYangXieYiDialog();
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public void showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_renyang_xieyi, container, false);
        // Agreeing dismisses before calling onConfirm; with no listener set, the tap only closes
        // the dialog.
        view.findViewById(R.id.renyang_agree).setOnClickListener(v -> {
            dismiss();
            if (confirmListener != null) {
                confirmListener.onConfirm();
            }
        });
        return view;
    }

    /**
     * One callback, fired only from the agree button.
     */
    public interface ConfirmListener {
        void onConfirm();
    }
}
