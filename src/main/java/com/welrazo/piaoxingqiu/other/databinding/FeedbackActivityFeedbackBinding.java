/*
 * Binds the feedback_activity_feedback layout's eight required child views to typed final fields,
 * so callers reach them without repeated lookups. Callers get an instance from inflate, which
 * builds the view tree and passes it to bind, or from bind on a tree inflated elsewhere. bind
 * finds each child by ID in a fixed order and builds the binding only when every one is present;
 * otherwise it throws, naming the first ID it could not find.
 */
package com.welrazo.piaoxingqiu.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hjq.bar.TitleBar;
import com.welrazo.piaoxingqiu.other.R;

public final class FeedbackActivityFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInput;

  @NonNull
  public final SimpleDraweeView ivChooseImage;

  @NonNull
  public final ImageView ivImageDelete;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvChooseImage;

  @NonNull
  public final TextView tvRemainCount;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final View viewReference;

  private FeedbackActivityFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etInput, @NonNull SimpleDraweeView ivChooseImage,
      @NonNull ImageView ivImageDelete, @NonNull TitleBar titleBar,
      @NonNull TextView tvChooseImage, @NonNull TextView tvRemainCount, @NonNull TextView tvSubmit,
      @NonNull View viewReference) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivChooseImage = ivChooseImage;
    this.ivImageDelete = ivImageDelete;
    this.titleBar = titleBar;
    this.tvChooseImage = tvChooseImage;
    this.tvRemainCount = tvRemainCount;
    this.tvSubmit = tvSubmit;
    this.viewReference = viewReference;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false even when attaching makes the inflater return the inflated root itself rather
    // than the parent, while a given parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.feedback_activity_feedback, parent, false);
    if (attachToParent) {
      // Attaching is done by hand here, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID just
    // searched. For example, if etInput is found but ivChooseImage is not, id equals
    // R.id.ivChooseImage at the break.
    missingId: {
      id = R.id.etInput;
      EditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivChooseImage;
      SimpleDraweeView ivChooseImage = rootView.findViewById(id);
      if (ivChooseImage == null) {
        break missingId;
      }

      id = R.id.ivImageDelete;
      ImageView ivImageDelete = rootView.findViewById(id);
      if (ivImageDelete == null) {
        break missingId;
      }

      id = R.id.titleBar;
      TitleBar titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvChooseImage;
      TextView tvChooseImage = rootView.findViewById(id);
      if (tvChooseImage == null) {
        break missingId;
      }

      id = R.id.tvRemainCount;
      TextView tvRemainCount = rootView.findViewById(id);
      if (tvRemainCount == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.viewReference;
      View viewReference = rootView.findViewById(id);
      if (viewReference == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast throws ClassCastException if the
      // layout's top view is not a ConstraintLayout.
      return new FeedbackActivityFeedbackBinding((ConstraintLayout) rootView, etInput,
          ivChooseImage, ivImageDelete, titleBar, tvChooseImage, tvRemainCount, tvSubmit,
          viewReference);
    }
    // Converts the integer ID into its package:type/entry resource name so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
