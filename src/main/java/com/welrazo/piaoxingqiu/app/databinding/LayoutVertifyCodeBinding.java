/*
 * Binds a code-entry layout: a ConstraintLayout root holding one EditText and, for each of six
 * positions, a Group, a FontTextView and a plain View. The inflate overloads pass the new root to
 * bind. bind resolves the nineteen children by ID and builds the binding only when all of them are
 * present. The root also fills clVertifyCode, so that field and rootView are the same object.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;
import com.welrazo.piaoxingqiu.app.common.font.FontTextView;

public final class LayoutVertifyCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clVertifyCode;

  @NonNull
  public final EditText etCodeInput;

  @NonNull
  public final Group groupCodeFive;

  @NonNull
  public final Group groupCodeFour;

  @NonNull
  public final Group groupCodeOne;

  @NonNull
  public final Group groupCodeSix;

  @NonNull
  public final Group groupCodeThree;

  @NonNull
  public final Group groupCodeTwo;

  @NonNull
  public final FontTextView tvCodeFive;

  @NonNull
  public final FontTextView tvCodeFour;

  @NonNull
  public final FontTextView tvCodeOne;

  @NonNull
  public final FontTextView tvCodeSix;

  @NonNull
  public final FontTextView tvCodeThree;

  @NonNull
  public final FontTextView tvCodeTwo;

  @NonNull
  public final View viewLineFive;

  @NonNull
  public final View viewLineFour;

  @NonNull
  public final View viewLineOne;

  @NonNull
  public final View viewLineSix;

  @NonNull
  public final View viewLineThree;

  @NonNull
  public final View viewLineTwo;

  /**
   * The constructor is private, so instances come only from bind. bind passes only views it has
   * already checked against null.
   */
  private LayoutVertifyCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clVertifyCode, @NonNull EditText etCodeInput,
      @NonNull Group groupCodeFive, @NonNull Group groupCodeFour, @NonNull Group groupCodeOne,
      @NonNull Group groupCodeSix, @NonNull Group groupCodeThree, @NonNull Group groupCodeTwo,
      @NonNull FontTextView tvCodeFive, @NonNull FontTextView tvCodeFour,
      @NonNull FontTextView tvCodeOne, @NonNull FontTextView tvCodeSix,
      @NonNull FontTextView tvCodeThree, @NonNull FontTextView tvCodeTwo,
      @NonNull View viewLineFive, @NonNull View viewLineFour, @NonNull View viewLineOne,
      @NonNull View viewLineSix, @NonNull View viewLineThree, @NonNull View viewLineTwo) {
    this.rootView = rootView;
    this.clVertifyCode = clVertifyCode;
    this.etCodeInput = etCodeInput;
    this.groupCodeFive = groupCodeFive;
    this.groupCodeFour = groupCodeFour;
    this.groupCodeOne = groupCodeOne;
    this.groupCodeSix = groupCodeSix;
    this.groupCodeThree = groupCodeThree;
    this.groupCodeTwo = groupCodeTwo;
    this.tvCodeFive = tvCodeFive;
    this.tvCodeFour = tvCodeFour;
    this.tvCodeOne = tvCodeOne;
    this.tvCodeSix = tvCodeSix;
    this.tvCodeThree = tvCodeThree;
    this.tvCodeTwo = tvCodeTwo;
    this.viewLineFive = viewLineFive;
    this.viewLineFour = viewLineFour;
    this.viewLineOne = viewLineOne;
    this.viewLineSix = viewLineSix;
    this.viewLineThree = viewLineThree;
    this.viewLineTwo = viewLineTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVertifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVertifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching happens in addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_vertify_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVertifyCodeBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup, so after a break it holds the ID of the view that was
    // not found.
    int id;
    missingId: {
      // The cast comes first, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any lookup.
      ConstraintLayout clVertifyCode = (ConstraintLayout) rootView;

      // Lookups run by kind: the EditText, then Groups, text views and lines. Within each kind
      // they follow the names alphabetically (five, four, one, six, three, two). So if
      // group_code_one and group_code_five are both missing, the message names group_code_five.
      id = R.id.et_code_input;
      EditText etCodeInput = rootView.findViewById(id);
      if (etCodeInput == null) {
        break missingId;
      }

      // Each of the six Groups is looked up once and must exist. Their order decides which missing
      // Group is reported.
      id = R.id.group_code_five;
      Group groupCodeFive = rootView.findViewById(id);
      if (groupCodeFive == null) {
        break missingId;
      }

      id = R.id.group_code_four;
      Group groupCodeFour = rootView.findViewById(id);
      if (groupCodeFour == null) {
        break missingId;
      }

      id = R.id.group_code_one;
      Group groupCodeOne = rootView.findViewById(id);
      if (groupCodeOne == null) {
        break missingId;
      }

      id = R.id.group_code_six;
      Group groupCodeSix = rootView.findViewById(id);
      if (groupCodeSix == null) {
        break missingId;
      }

      id = R.id.group_code_three;
      Group groupCodeThree = rootView.findViewById(id);
      if (groupCodeThree == null) {
        break missingId;
      }

      id = R.id.group_code_two;
      Group groupCodeTwo = rootView.findViewById(id);
      if (groupCodeTwo == null) {
        break missingId;
      }

      // These are the per-position FontTextViews, checked in the same name order as the Groups.
      id = R.id.tv_code_five;
      FontTextView tvCodeFive = rootView.findViewById(id);
      if (tvCodeFive == null) {
        break missingId;
      }

      id = R.id.tv_code_four;
      FontTextView tvCodeFour = rootView.findViewById(id);
      if (tvCodeFour == null) {
        break missingId;
      }

      id = R.id.tv_code_one;
      FontTextView tvCodeOne = rootView.findViewById(id);
      if (tvCodeOne == null) {
        break missingId;
      }

      id = R.id.tv_code_six;
      FontTextView tvCodeSix = rootView.findViewById(id);
      if (tvCodeSix == null) {
        break missingId;
      }

      id = R.id.tv_code_three;
      FontTextView tvCodeThree = rootView.findViewById(id);
      if (tvCodeThree == null) {
        break missingId;
      }

      id = R.id.tv_code_two;
      FontTextView tvCodeTwo = rootView.findViewById(id);
      if (tvCodeTwo == null) {
        break missingId;
      }

      // Each line view is fetched as a plain View, so any view type with the matching ID is
      // accepted.
      id = R.id.view_line_five;
      View viewLineFive = rootView.findViewById(id);
      if (viewLineFive == null) {
        break missingId;
      }

      id = R.id.view_line_four;
      View viewLineFour = rootView.findViewById(id);
      if (viewLineFour == null) {
        break missingId;
      }

      id = R.id.view_line_one;
      View viewLineOne = rootView.findViewById(id);
      if (viewLineOne == null) {
        break missingId;
      }

      id = R.id.view_line_six;
      View viewLineSix = rootView.findViewById(id);
      if (viewLineSix == null) {
        break missingId;
      }

      id = R.id.view_line_three;
      View viewLineThree = rootView.findViewById(id);
      if (viewLineThree == null) {
        break missingId;
      }

      id = R.id.view_line_two;
      View viewLineTwo = rootView.findViewById(id);
      if (viewLineTwo == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order exactly. Within each kind all six
      // share one type, so a swapped pair would still compile but wire the wrong view to a field.
      return new LayoutVertifyCodeBinding((ConstraintLayout) rootView, clVertifyCode, etCodeInput,
          groupCodeFive, groupCodeFour, groupCodeOne, groupCodeSix, groupCodeThree, groupCodeTwo,
          tvCodeFive, tvCodeFour, tvCodeOne, tvCodeSix, tvCodeThree, tvCodeTwo, viewLineFive,
          viewLineFour, viewLineOne, viewLineSix, viewLineThree, viewLineTwo);
    }
    // getResourceName returns the full package:type/entry name of the ID left in id by the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
