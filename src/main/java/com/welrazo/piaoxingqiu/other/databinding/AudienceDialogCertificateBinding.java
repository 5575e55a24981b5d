/*
 * Wraps the audience_dialog_certificate layout for a certificate-choice dialog: a ConstraintLayout
 * holding a close icon, a title text and a RecyclerView. bind finds the three children in order
 * and either builds the binding or throws a NullPointerException naming the first absent one. Both
 * inflate overloads end in bind.
 */
package com.welrazo.piaoxingqiu.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.other.R;

/**
 * 证件选择弹框
 */
public final class AudienceDialogCertificateBinding implements ViewBinding {
    /**
     * bind casts the supplied root to ConstraintLayout, so binding a root of any other type throws
     * ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final RecyclerView recyclerview;

    @NonNull
    public final TextView titleTv;

    private AudienceDialogCertificateBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivClose, @NonNull RecyclerView recyclerview,
            @NonNull TextView titleTv) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.recyclerview = recyclerview;
        this.titleTv = titleTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudienceDialogCertificateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudienceDialogCertificateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root, while attaching is
        // left to the check below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.audience_dialog_certificate, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudienceDialogCertificateBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // If ivClose is missing, recyclerview and titleTv are never looked up, and the message
        // names ivClose alone.
        missingId: {
            id = R.id.ivClose;
            missingId = "ivClose";
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.recyclerview;
            missingId = "recyclerview";
            RecyclerView recyclerview = rootView.findViewById(id);
            if (recyclerview == null) {
                break missingId;
            }

            id = R.id.titleTv;
            missingId = "titleTv";
            TextView titleTv = rootView.findViewById(id);
            if (titleTv == null) {
                break missingId;
            }

            // All three views are non-null here, so the binding never holds a missing child.
            return new AudienceDialogCertificateBinding((ConstraintLayout) rootView, ivClose,
                    recyclerview, titleTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
