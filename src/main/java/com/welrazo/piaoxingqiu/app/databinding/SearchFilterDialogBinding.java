/*
 * Binds a filter dialog layout with a calendar date picker, a ConstraintLayout Group, a close
 * icon, a type list RecyclerView, date and type titles, clear and confirm texts, seven weekday
 * text views and a divider line. inflate passes the new tree to bind, which finds all sixteen
 * views by ID before building the binding and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.welrazo.piaoxingqiu.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.app.R;
import com.welrazo.piaoxingqiu.app.widgets.timessquare.CalendarPickerView;

public final class SearchFilterDialogBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind fills it by casting the given view to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarPickerView cpvChooseDate;

  /**
   * A ConstraintLayout Group helper that refers to other views; bind only confirms it exists under
   * this ID.
   */
  @NonNull
  public final Group groupDateView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView rvTypeList;

  @NonNull
  public final TextView tvDateClear;

  @NonNull
  public final TextView tvDateTitle;

  @NonNull
  public final TextView tvEnsure;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * The weekday fields are in alphabetical order, not weekday order, and bind checks them in that
   * same order.
   */
  @NonNull
  public final TextView tvWeekFive;

  @NonNull
  public final TextView tvWeekFour;

  @NonNull
  public final TextView tvWeekOne;

  @NonNull
  public final TextView tvWeekSeven;

  @NonNull
  public final TextView tvWeekSix;

  @NonNull
  public final TextView tvWeekThree;

  @NonNull
  public final TextView tvWeekTwo;

  /**
   * Declared as a plain View, so its lookup accepts a view of any type under this ID.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private, so instances come only from bind; each argument is stored as given, in the same order
   * as the fields.
   */
  private SearchFilterDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarPickerView cpvChooseDate, @NonNull Group groupDateView,
      @NonNull ImageView ivClose, @NonNull RecyclerView rvTypeList, @NonNull TextView tvDateClear,
      @NonNull TextView tvDateTitle, @NonNull TextView tvEnsure, @NonNull TextView tvTypeTitle,
      @NonNull TextView tvWeekFive, @NonNull TextView tvWeekFour, @NonNull TextView tvWeekOne,
      @NonNull TextView tvWeekSeven, @NonNull TextView tvWeekSix, @NonNull TextView tvWeekThree,
      @NonNull TextView tvWeekTwo, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cpvChooseDate = cpvChooseDate;
    this.groupDateView = groupDateView;
    this.ivClose = ivClose;
    this.rvTypeList = rvTypeList;
    this.tvDateClear = tvDateClear;
    this.tvDateTitle = tvDateTitle;
    this.tvEnsure = tvEnsure;
    this.tvTypeTitle = tvTypeTitle;
    this.tvWeekFive = tvWeekFive;
    this.tvWeekFour = tvWeekFour;
    this.tvWeekOne = tvWeekOne;
    this.tvWeekSeven = tvWeekSeven;
    this.tvWeekSix = tvWeekSix;
    this.tvWeekThree = tvWeekThree;
    this.tvWeekTwo = tvWeekTwo;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchFilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters; when attachToParent is
    // true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.search_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterDialogBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup that returns null records its field name and leaves this labeled block, so the
    // constructor below runs only when all sixteen views were found.
    missingId: {
      id = R.id.cpv_choose_date;
      // The found view must be a CalendarPickerView or subclass, or this assignment throws
      // ClassCastException instead of the missing-view error.
      CalendarPickerView cpvChooseDate = rootView.findViewById(id);
      if (cpvChooseDate == null) {
        missingId = "cpvChooseDate";
        break missingId;
      }

      id = R.id.group_date_view;
      Group groupDateView = rootView.findViewById(id);
      if (groupDateView == null) {
        missingId = "groupDateView";
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }

      id = R.id.rv_type_list;
      RecyclerView rvTypeList = rootView.findViewById(id);
      if (rvTypeList == null) {
        missingId = "rvTypeList";
        break missingId;
      }

      id = R.id.tv_date_clear;
      TextView tvDateClear = rootView.findViewById(id);
      if (tvDateClear == null) {
        missingId = "tvDateClear";
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = rootView.findViewById(id);
      if (tvDateTitle == null) {
        missingId = "tvDateTitle";
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = rootView.findViewById(id);
      if (tvEnsure == null) {
        missingId = "tvEnsure";
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = rootView.findViewById(id);
      if (tvTypeTitle == null) {
        missingId = "tvTypeTitle";
        break missingId;
      }

      id = R.id.tv_week_five;
      TextView tvWeekFive = rootView.findViewById(id);
      if (tvWeekFive == null) {
        missingId = "tvWeekFive";
        break missingId;
      }

      id = R.id.tv_week_four;
      TextView tvWeekFour = rootView.findViewById(id);
      if (tvWeekFour == null) {
        missingId = "tvWeekFour";
        break missingId;
      }

      // Because checks follow field order, a layout missing both tvWeekOne and tvWeekFour reports
      // tvWeekFour, which was checked first.
      id = R.id.tv_week_one;
      TextView tvWeekOne = rootView.findViewById(id);
      if (tvWeekOne == null) {
        missingId = "tvWeekOne";
        break missingId;
      }

      id = R.id.tv_week_seven;
      TextView tvWeekSeven = rootView.findViewById(id);
      if (tvWeekSeven == null) {
        missingId = "tvWeekSeven";
        break missingId;
      }

      id = R.id.tv_week_six;
      TextView tvWeekSix = rootView.findViewById(id);
      if (tvWeekSix == null) {
        missingId = "tvWeekSix";
        break missingId;
      }

      id = R.id.tv_week_three;
      TextView tvWeekThree = rootView.findViewById(id);
      if (tvWeekThree == null) {
        missingId = "tvWeekThree";
        break missingId;
      }

      id = R.id.tv_week_two;
      TextView tvWeekTwo = rootView.findViewById(id);
      if (tvWeekTwo == null) {
        missingId = "tvWeekTwo";
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        missingId = "viewLine";
        break missingId;
      }

      // Reached only after every lookup succeeded; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new SearchFilterDialogBinding((ConstraintLayout) rootView, cpvChooseDate, groupDateView,
          ivClose, rvTypeList, tvDateClear, tvDateTitle, tvEnsure, tvTypeTitle, tvWeekFive,
          tvWeekFour, tvWeekOne, tvWeekSeven, tvWeekSix, tvWeekThree, tvWeekTwo, viewLine);
    }
    // Reached only by a break, so missingId always holds the name of the first view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
