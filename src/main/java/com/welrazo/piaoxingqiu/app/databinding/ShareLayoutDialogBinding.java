/*
 * Wraps the share_layout_dialog layout, whose LinearLayout root holds a cancel ImageView and a
 * NoScrollGridView, in one object with typed fields. Both inflate methods end in bind, and a view
 * that is already inflated can be passed to bind directly. bind looks each child up by id and
 * throws if any is absent, so a returned binding never has an empty field.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;
import com.weltavan.framework.ui.NoScrollGridView;

public final class ShareLayoutDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView cancelBtn;

  @NonNull
  public final NoScrollGridView shareGV;

  private ShareLayoutDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView cancelBtn,
      @NonNull NoScrollGridView shareGV) {
    this.rootView = rootView;
    this.cancelBtn = cancelBtn;
    this.shareGV = shareGV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShareLayoutDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShareLayoutDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent passed to the inflater only supplies layout params; attaching is done once, by
    // the addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.share_layout_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShareLayoutDialogBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named.
    int id;
    // Each lookup that returns null breaks out of this block, leaving id set to that view, so the
    // code after the block can name it in the error.
    missingId: {
      id = R.id.cancel_btn;
      ImageView cancelBtn = rootView.findViewById(id);
      if (cancelBtn == null) {
        break missingId;
      }

      id = R.id.shareGV;
      NoScrollGridView shareGV = rootView.findViewById(id);
      if (shareGV == null) {
        break missingId;
      }

      return new ShareLayoutDialogBinding((LinearLayout) rootView, cancelBtn, shareGV);
    }
    // Example: if cancel_btn is found but shareGV is not, id is still R.id.shareGV here, and
    // getResourceName turns it into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
