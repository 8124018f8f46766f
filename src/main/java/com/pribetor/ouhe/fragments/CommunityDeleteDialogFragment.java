/*
 * Shows a yes/no delete dialog and reports the choice to a listener passed in its arguments as a
 * Serializable under the key listener. onCreateView reads the listener before onViewCreated binds
 * the yes and no buttons to its positive and negative callbacks, each receiving this dialog.
 */
package com.pribetor.ouhe.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pribetor.ouhe.R;

import java.io.Serializable;

public class CommunityDeleteDialogFragment extends DialogFragment {

    private DialogListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            // Any exception while reading or casting, including a missing arguments bundle, is
            // rethrown as ClassCastException.
            mListener = (DialogListener) getArguments().getSerializable("listener");
        } catch (Exception e) {
            // The listener argument doesn't implement the interface, throw a exception.
            throw new ClassCastException("listener must implement NoticeDialogListener");
        }

        return  inflater.inflate(R.layout.community_delete_dialog, container, false);
    }



    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.yes).setOnClickListener(view1 -> {
            mListener.onDialogPositiveClick(this);
        });
        view.findViewById(R.id.no).setOnClickListener(view1 -> {
            mListener.onDialogNegativeClick(this);
        });
    }

    /**
     * Extends Serializable so an implementation can travel in the arguments bundle.
     */
    public interface DialogListener extends Serializable {
        void onDialogPositiveClick(DialogFragment dialog);
        void onDialogNegativeClick(DialogFragment dialog);
    }
}
