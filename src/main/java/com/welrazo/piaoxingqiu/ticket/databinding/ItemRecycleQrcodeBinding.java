/*
 * Binds the item_recycle_qrcode layout to fifteen typed fields, among them three Fresco
 * SimpleDraweeViews, a LinearLayout, an AppCompatTextView, a Guideline, a RecyclerView and several
 * TextViews. Both inflate overloads inflate the layout and send the root through bind. bind looks
 * up every ID in a set order and throws on the first one absent. Only a complete set reaches the
 * private constructor, so the public fields of a built binding are never null.
 */
package com.welrazo.piaoxingqiu.ticket.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.welrazo.piaoxingqiu.ticket.R;

@SuppressWarnings("unused")
public final class ItemRecycleQrcodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout exchangeCodeLl;

  /**
   * Typed as AppCompatTextView rather than TextView, so the view inflated under this ID must be
   * that class or a subclass for bind to succeed.
   */
  @NonNull
  public final AppCompatTextView exchangeCodeTv;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final SimpleDraweeView ivQrCode;

  @NonNull
  public final SimpleDraweeView ivTag;

  /**
   * Plain View with no cast in bind, so any view class with this ID satisfies the lookup.
   */
  @NonNull
  public final View qrCodeBg;

  @NonNull
  public final TextView qrCodeDescTv;

  @NonNull
  public final SimpleDraweeView qrCodeIv;

  @NonNull
  public final RecyclerView rvSeatDesc;

  @NonNull
  public final TextView tvDigitalCode;

  @NonNull
  public final TextView tvIdentityInfo;

  @NonNull
  public final TextView tvPager;

  @NonNull
  public final TextView tvPresentButton;

  @NonNull
  public final TextView tvPresentCount;

  @NonNull
  public final TextView tvTicketNo;

  /**
   * Private, so bind is the only way to build an instance, and it passes only views that have
   * passed its null checks.
   */
  private ItemRecycleQrcodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout exchangeCodeLl, @NonNull AppCompatTextView exchangeCodeTv,
      @NonNull Guideline guideLine, @NonNull SimpleDraweeView ivQrCode,
      @NonNull SimpleDraweeView ivTag, @NonNull View qrCodeBg, @NonNull TextView qrCodeDescTv,
      @NonNull SimpleDraweeView qrCodeIv, @NonNull RecyclerView rvSeatDesc,
      @NonNull TextView tvDigitalCode, @NonNull TextView tvIdentityInfo, @NonNull TextView tvPager,
      @NonNull TextView tvPresentButton, @NonNull TextView tvPresentCount,
      @NonNull TextView tvTicketNo) {
    this.rootView = rootView;
    this.exchangeCodeLl = exchangeCodeLl;
    this.exchangeCodeTv = exchangeCodeTv;
    this.guideLine = guideLine;
    this.ivQrCode = ivQrCode;
    this.ivTag = ivTag;
    this.qrCodeBg = qrCodeBg;
    this.qrCodeDescTv = qrCodeDescTv;
    this.qrCodeIv = qrCodeIv;
    this.rvSeatDesc = rvSeatDesc;
    this.tvDigitalCode = tvDigitalCode;
    this.tvIdentityInfo = tvIdentityInfo;
    this.tvPager = tvPager;
    this.tvPresentButton = tvPresentButton;
    this.tvPresentCount = tvPresentCount;
    this.tvTicketNo = tvTicketNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecycleQrcodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching; the caller must add getRoot() to a container to show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecycleQrcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so root is the layout's root and not the parent;
    // attaching is done by hand on the next line. A true attachToParent needs a non-null parent,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_recycle_qrcode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecycleQrcodeBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is set to the ID being searched, so a break leaves it naming the
    // first missing view. For example, if qrCodeIv is absent, seven lookups succeed, the block
    // exits with id equal to R.id.qrCodeIv, and the seven later views are never searched.
    missingId: {
      id = R.id.exchangeCodeLl;
      LinearLayout exchangeCodeLl = (LinearLayout) rootView.findViewById(id);
      if (exchangeCodeLl == null) {
        break missingId;
      }

      id = R.id.exchangeCodeTv;
      // A null result passes the cast and is caught by the check below. A view that exists but is
      // only a TextView makes this cast throw ClassCastException instead of the missing-view
      // error.
      AppCompatTextView exchangeCodeTv = (AppCompatTextView) rootView.findViewById(id);
      if (exchangeCodeTv == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = (Guideline) rootView.findViewById(id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.ivQrCode;
      // The view under this ID must be a SimpleDraweeView; the same requirement holds for ivTag
      // and qrCodeIv.
      SimpleDraweeView ivQrCode = (SimpleDraweeView) rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.ivTag;
      SimpleDraweeView ivTag = (SimpleDraweeView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.qrCodeBg;
      View qrCodeBg = rootView.findViewById(id);
      if (qrCodeBg == null) {
        break missingId;
      }

      id = R.id.qrCodeDescTv;
      TextView qrCodeDescTv = (TextView) rootView.findViewById(id);
      if (qrCodeDescTv == null) {
        break missingId;
      }

      id = R.id.qrCodeIv;
      SimpleDraweeView qrCodeIv = (SimpleDraweeView) rootView.findViewById(id);
      if (qrCodeIv == null) {
        break missingId;
      }

      id = R.id.rvSeatDesc;
      RecyclerView rvSeatDesc = (RecyclerView) rootView.findViewById(id);
      if (rvSeatDesc == null) {
        break missingId;
      }

      id = R.id.tvDigitalCode;
      TextView tvDigitalCode = (TextView) rootView.findViewById(id);
      if (tvDigitalCode == null) {
        break missingId;
      }

      id = R.id.tvIdentityInfo;
      TextView tvIdentityInfo = (TextView) rootView.findViewById(id);
      if (tvIdentityInfo == null) {
        break missingId;
      }

      id = R.id.tvPager;
      TextView tvPager = (TextView) rootView.findViewById(id);
      if (tvPager == null) {
        break missingId;
      }

      id = R.id.tvPresentButton;
      TextView tvPresentButton = (TextView) rootView.findViewById(id);
      if (tvPresentButton == null) {
        break missingId;
      }

      id = R.id.tvPresentCount;
      TextView tvPresentCount = (TextView) rootView.findViewById(id);
      if (tvPresentCount == null) {
        break missingId;
      }

      id = R.id.tvTicketNo;
      TextView tvTicketNo = (TextView) rootView.findViewById(id);
      if (tvTicketNo == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout, matching the private constructor's
      // parameter type.
      return new ItemRecycleQrcodeBinding((ConstraintLayout) rootView, exchangeCodeLl,
          exchangeCodeTv, guideLine, ivQrCode, ivTag, qrCodeBg, qrCodeDescTv, qrCodeIv, rvSeatDesc,
          tvDigitalCode, tvIdentityInfo, tvPager, tvPresentButton, tvPresentCount, tvTicketNo);
    }
    // getResourceName converts the held integer ID into its full resource name, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
