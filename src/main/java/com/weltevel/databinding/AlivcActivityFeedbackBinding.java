/*
 * Holds typed references to the views of the alivc_activity_feedback layout under a
 * ConstraintLayout root, including a TitleBar from the com.hjq.bar library and the app's own
 * AdjustFlexViewGroup. The inflate overloads produce the root and call bind, which resolves five
 * children by id in a fixed order and constructs the binding only if none is missing. The first
 * missing one ends bind with a NullPointerException carrying its resource name.
 */
package com.weltevel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.bar.TitleBar;
import com.weltevel.ui.AdjustFlexViewGroup;

import res.IdRes;
import res.LayoutIds;

public final class AlivcActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final AdjustFlexViewGroup flexTag;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvSubmit;

  private AlivcActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull AdjustFlexViewGroup flexTag, @NonNull TitleBar titleBar,
      @NonNull TextView tvRemainCount, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.flexTag = flexTag;
    this.titleBar = titleBar;
    this.tvRemainCount = tvRemainCount;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlivcActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlivcActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating so that root is the inflated layout;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(LayoutIds.alivc_activity_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlivcActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for the error: if etInput is present and flexTag is absent, the break leaves
    // id at IdRes.flexTag and the later ids are never searched.
    missingId: {
      id = IdRes.etInput;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = IdRes.flexTag;
      AdjustFlexViewGroup flexTag = ViewBindings.findChildViewById(rootView, id);
      if (flexTag == null) {
        break missingId;
      }

      id = IdRes.titleBar;
      TitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = IdRes.tvRemainCount;
      TextView tvRemainCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = IdRes.tvSubmit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, since it is cast rather than found.
      return new AlivcActivityFeedbackBinding((ConstraintLayout) rootView, etInput, flexTag,
          titleBar, tvRemainCount, tvSubmit);
    }
    // getResourceName maps the failing id to its name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
