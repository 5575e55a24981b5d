/*
 * Inflates or wraps the item_ensure_buy_audience layout and exposes its ConstraintLayout root, an
 * ImageView and two AppCompatTextView descendants as final fields. The inflate overloads always
 * finish in bind, which looks up the three IDs in order and constructs the binding only when all
 * are found. The first missing ID ends the search and is reported by name in a
 * NullPointerException.
 */
package com.welrazo.piaoxingqiu.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.order.R;

public final class ItemEnsureBuyAudienceBinding implements ViewBinding {
  /**
   * The view bind received; getRoot returns it for the caller to place in a list or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCheckbox;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view inflated under this ID must be an
   * AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvIdTypeAndCode;

  @NonNull
  public final AppCompatTextView tvName;

  private ItemEnsureBuyAudienceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCheckbox, @NonNull AppCompatTextView tvIdTypeAndCode,
      @NonNull AppCompatTextView tvName) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.tvIdTypeAndCode = tvIdTypeAndCode;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEnsureBuyAudienceBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEnsureBuyAudienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this item's root instead of the parent; the optional
    // attach happens just below.
    View root = inflater.inflate(R.layout.item_ensure_buy_audience, parent, false);
    if (attachToParent) {
      // A true flag combined with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEnsureBuyAudienceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.ivCheckbox;
      ImageView ivCheckbox = rootView.findViewById(id);
      if (ivCheckbox == null) {
        break missingId;
      }

      id = R.id.tvIdTypeAndCode;
      // A plain TextView under this ID would pass the null check's lookup but fail the implicit
      // cast at this assignment with ClassCastException.
      AppCompatTextView tvIdTypeAndCode = rootView.findViewById(id);
      if (tvIdTypeAndCode == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Runs only after all three lookups succeeded; the two AppCompatTextView arguments share a
      // type, so swapping them would compile yet cross the fields.
      return new ItemEnsureBuyAudienceBinding((ConstraintLayout) rootView, ivCheckbox,
          tvIdTypeAndCode, tvName);
    }
    // id still holds the failed lookup's ID, so the message names that view and no later one is
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
