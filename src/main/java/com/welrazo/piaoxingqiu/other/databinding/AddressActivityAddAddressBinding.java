/*
 * Binds the add-address screen layout. inflate creates the layout, and bind resolves fourteen
 * child views by ID, including three EditText inputs, three ImageButtons and several text views
 * and containers, before building the holder. Lookups run in a fixed order and stop at the first
 * missing view, which is reported by name in a NullPointerException. Callers then read the public
 * final fields; nothing in the holder changes once it is built.
 */
package com.welrazo.piaoxingqiu.other.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.other.R;

public final class AddressActivityAddAddressBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot. It is separate from the public rootView field, which is a
   * child found by the ID rootView.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView address;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final EditText cellphone;

  @NonNull
  public final ImageButton closeCellphone;

  @NonNull
  public final ImageButton closeDetail;

  @NonNull
  public final ImageButton closeName;

  @NonNull
  public final EditText detail;

  @NonNull
  public final LinearLayout llInput;

  @NonNull
  public final EditText name;

  /**
   * A LinearLayout found by the ID rootView inside the inflated tree, not the tree's root itself.
   * The root is reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private AddressActivityAddAddressBinding(@NonNull LinearLayout root, @NonNull TextView address,
      @NonNull LinearLayout addressLayout, @NonNull EditText cellphone,
      @NonNull ImageButton closeCellphone, @NonNull ImageButton closeDetail,
      @NonNull ImageButton closeName, @NonNull EditText detail, @NonNull LinearLayout llInput,
      @NonNull EditText name, @NonNull LinearLayout rootView, @NonNull TextView tvDelete,
      @NonNull TextView tvSave, @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.root = root;
    this.address = address;
    this.addressLayout = addressLayout;
    this.cellphone = cellphone;
    this.closeCellphone = closeCellphone;
    this.closeDetail = closeDetail;
    this.closeName = closeName;
    this.detail = detail;
    this.llInput = llInput;
    this.name = name;
    this.rootView = rootView;
    this.tvDelete = tvDelete;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static AddressActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddressActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root for bind while still using a non-null parent's
    // layout parameters. The explicit addView attaches the root when requested, and a null parent
    // with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.address_activity_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddressActivityAddAddressBinding bind(@NonNull View rootView) {
    // Name of the first required view that is missing from the layout.
    String missingId;
    // Each step stores the view's name before its lookup, so breaking out leaves missingId naming
    // the first failure. If cellphone is missing, address and addressLayout pass and the message
    // ends with cellphone.
    missingId: {
      missingId = "address";
      TextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      missingId = "addressLayout";
      LinearLayout addressLayout = rootView.findViewById(R.id.addressLayout);
      if (addressLayout == null) {
        break missingId;
      }

      missingId = "cellphone";
      EditText cellphone = rootView.findViewById(R.id.cellphone);
      if (cellphone == null) {
        break missingId;
      }

      missingId = "closeCellphone";
      ImageButton closeCellphone = rootView.findViewById(R.id.closeCellphone);
      if (closeCellphone == null) {
        break missingId;
      }

      missingId = "closeDetail";
      ImageButton closeDetail = rootView.findViewById(R.id.closeDetail);
      if (closeDetail == null) {
        break missingId;
      }

      missingId = "closeName";
      ImageButton closeName = rootView.findViewById(R.id.closeName);
      if (closeName == null) {
        break missingId;
      }

      missingId = "detail";
      EditText detail = rootView.findViewById(R.id.detail);
      if (detail == null) {
        break missingId;
      }

      missingId = "llInput";
      LinearLayout llInput = rootView.findViewById(R.id.llInput);
      if (llInput == null) {
        break missingId;
      }

      missingId = "name";
      EditText name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "rootView";
      // The local is named rootLayout because rootView is already the parameter. findViewById also
      // checks the view it is called on, so a root carrying this ID would satisfy the lookup.
      LinearLayout rootLayout = rootView.findViewById(R.id.rootView);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "tvDelete";
      TextView tvDelete = rootView.findViewById(R.id.tvDelete);
      if (tvDelete == null) {
        break missingId;
      }

      missingId = "tvSave";
      TextView tvSave = rootView.findViewById(R.id.tvSave);
      if (tvSave == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tvTitle);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "viewLine";
      View viewLine = rootView.findViewById(R.id.viewLine);
      if (viewLine == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here. A root of another class throws ClassCastException
      // after all fourteen lookups succeed.
      return new AddressActivityAddAddressBinding((LinearLayout) rootView, address, addressLayout,
          cellphone, closeCellphone, closeDetail, closeName, detail, llInput, name, rootLayout,
          tvDelete, tvSave, tvTitle, viewLine);
    }
    // Reached only through a break, so missingId always holds the name assigned just before the
    // failing lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
