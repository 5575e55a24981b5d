/*
 * Binds the views of the audience_activity_add_audience layout to typed fields: the name and
 * number inputs, the ID-type row, the notice row, the title bar and the next button. A screen can
 * then reach them without repeated lookups. Callers either inflate the layout through inflate,
 * which then calls bind, or pass an already inflated root straight to bind. bind finds every child
 * before the private constructor runs, so a built instance never holds a missing view. The fields
 * are final and never change afterwards.
 */
package com.welrazo.piaoxingqiu.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.other.R;

/**
 * 观演人添加
 */
public final class AudienceActivityAddAudienceBinding implements ViewBinding {
    /**
     * Top-level view of the layout. bind casts the given root to LinearLayout, so a root of any
     * other type fails with ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView audienceTipTv;

    @NonNull
    public final TextView bigTitleTv;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etNumber;

    @NonNull
    public final LinearLayout idTypeLl;

    @NonNull
    public final TextView idTypeTv;

    @NonNull
    public final LinearLayout llNotice;

    @NonNull
    public final TextView nextTv;

    @NonNull
    public final TitleBar titleBar;

    @NonNull
    public final TextView tvNotice;

    /**
     * Only reached from bind, after every lookup has succeeded, so each argument is non-null.
     */
    private AudienceActivityAddAudienceBinding(@NonNull LinearLayout rootView,
            @NonNull TextView audienceTipTv, @NonNull TextView bigTitleTv,
            @NonNull EditText etName, @NonNull EditText etNumber, @NonNull LinearLayout idTypeLl,
            @NonNull TextView idTypeTv, @NonNull LinearLayout llNotice, @NonNull TextView nextTv,
            @NonNull TitleBar titleBar, @NonNull TextView tvNotice) {
        this.rootView = rootView;
        this.audienceTipTv = audienceTipTv;
        this.bigTitleTv = bigTitleTv;
        this.etName = etName;
        this.etNumber = etNumber;
        this.idTypeLl = idTypeLl;
        this.idTypeTv = idTypeTv;
        this.llNotice = llNotice;
        this.nextTv = nextTv;
        this.titleBar = titleBar;
        this.tvNotice = tvNotice;
    }

    /**
     * Returns the same LinearLayout that was passed to bind; this is the view callers attach to a
     * window or parent.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root's layout params are not resolved against any
     * container and the caller must attach the view itself.
     */
    @NonNull
    public static AudienceActivityAddAudienceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AudienceActivityAddAudienceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root's layout params are built from it. Attaching is
        // left to the check below, so addView runs at most once.
        View root = inflater.inflate(R.layout.audience_activity_add_audience, parent, false);
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AudienceActivityAddAudienceBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Each lookup records its field name before searching. The first view not found breaks out
        // of this block and skips the constructor, so the exception names only that first missing
        // view.
        missingId: {
            id = R.id.audienceTipTv;
            missingId = "audienceTipTv";
            TextView audienceTipTv = rootView.findViewById(id);
            if (audienceTipTv == null) {
                break missingId;
            }

            id = R.id.bigTitleTv;
            missingId = "bigTitleTv";
            TextView bigTitleTv = rootView.findViewById(id);
            if (bigTitleTv == null) {
                break missingId;
            }

            id = R.id.etName;
            missingId = "etName";
            EditText etName = rootView.findViewById(id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.etNumber;
            missingId = "etNumber";
            EditText etNumber = rootView.findViewById(id);
            if (etNumber == null) {
                break missingId;
            }

            id = R.id.idTypeLl;
            missingId = "idTypeLl";
            LinearLayout idTypeLl = rootView.findViewById(id);
            if (idTypeLl == null) {
                break missingId;
            }

            id = R.id.idTypeTv;
            missingId = "idTypeTv";
            TextView idTypeTv = rootView.findViewById(id);
            if (idTypeTv == null) {
                break missingId;
            }

            // The resource ID is ll_notice, but the name reported on failure is the field name
            // llNotice, as with tv_notice below.
            id = R.id.ll_notice;
            missingId = "llNotice";
            LinearLayout llNotice = rootView.findViewById(id);
            if (llNotice == null) {
                break missingId;
            }

            id = R.id.nextTv;
            missingId = "nextTv";
            TextView nextTv = rootView.findViewById(id);
            if (nextTv == null) {
                break missingId;
            }

            id = R.id.titleBar;
            missingId = "titleBar";
            TitleBar titleBar = rootView.findViewById(id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.tv_notice;
            missingId = "tvNotice";
            TextView tvNotice = rootView.findViewById(id);
            if (tvNotice == null) {
                break missingId;
            }

            return new AudienceActivityAddAudienceBinding((LinearLayout) rootView, audienceTipTv,
                    bigTitleTv, etName, etNumber, idTypeLl, idTypeTv, llNotice, nextTv, titleBar,
                    tvNotice);
        }
        // Example: if etName and etNumber were both absent, the message reads "Missing required
        // view with ID: etName", because etName is checked first.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
