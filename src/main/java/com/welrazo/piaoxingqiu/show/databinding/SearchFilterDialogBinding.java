/*
 * Gives typed access to a layout with a ConstraintLayout root and sixteen children. These are a
 * CalendarPickerView, a Group, a close ImageView, a RecyclerView, four title and action TextViews,
 * seven tvWeek TextViews and a divider View. inflate builds the tree and hands it to bind, which
 * fetches every child by id before the private constructor stores them in public final fields. If
 * any child is absent, bind throws a NullPointerException carrying the resource name of the first
 * missing id in lookup order.
 */
package com.welrazo.piaoxingqiu.show.databinding;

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

import com.welrazo.piaoxingqiu.app.widgets.timessquare.CalendarPickerView;
import com.welrazo.piaoxingqiu.show.R;

public final class SearchFilterDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarPickerView cpvChooseDate;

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

  @NonNull
  public final View viewLine;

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
    // Creates the tree with no container; the caller is then responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchFilterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; here the parent argument
    // only supplies layout params. If attachToParent is true, parent must not be null, since
    // addView is called on it.
    View root = inflater.inflate(R.layout.search_filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchFilterDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each break leaves it pointing at the view that was
    // not found, which the code after the block turns into a message.
    int id;
    missingId: {
      id = R.id.cpv_choose_date;
      // CalendarPickerView comes from the app widgets package. The cast throws ClassCastException
      // if the view under this id is of another class.
      CalendarPickerView cpvChooseDate = (CalendarPickerView) rootView.findViewById(id);
      if (cpvChooseDate == null) {
        break missingId;
      }

      // A ConstraintLayout Group is a helper view with its own id, so it is fetched like any
      // other. Callers can use it to change the visibility of its referenced views together.
      id = R.id.group_date_view;
      Group groupDateView = (Group) rootView.findViewById(id);
      if (groupDateView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rv_type_list;
      RecyclerView rvTypeList = (RecyclerView) rootView.findViewById(id);
      if (rvTypeList == null) {
        break missingId;
      }

      id = R.id.tv_date_clear;
      TextView tvDateClear = (TextView) rootView.findViewById(id);
      if (tvDateClear == null) {
        break missingId;
      }

      id = R.id.tv_date_title;
      TextView tvDateTitle = (TextView) rootView.findViewById(id);
      if (tvDateTitle == null) {
        break missingId;
      }

      id = R.id.tv_ensure;
      TextView tvEnsure = (TextView) rootView.findViewById(id);
      if (tvEnsure == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = (TextView) rootView.findViewById(id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // The week views are checked in the alphabetical order of their ids, not in day order: five,
      // four, one, seven, six, three, two. For example, if both tv_week_one and tv_week_two were
      // missing, the exception would name tv_week_one, because it is looked up first.
      id = R.id.tv_week_five;
      TextView tvWeekFive = (TextView) rootView.findViewById(id);
      if (tvWeekFive == null) {
        break missingId;
      }

      id = R.id.tv_week_four;
      TextView tvWeekFour = (TextView) rootView.findViewById(id);
      if (tvWeekFour == null) {
        break missingId;
      }

      id = R.id.tv_week_one;
      TextView tvWeekOne = (TextView) rootView.findViewById(id);
      if (tvWeekOne == null) {
        break missingId;
      }

      id = R.id.tv_week_seven;
      TextView tvWeekSeven = (TextView) rootView.findViewById(id);
      if (tvWeekSeven == null) {
        break missingId;
      }

      id = R.id.tv_week_six;
      TextView tvWeekSix = (TextView) rootView.findViewById(id);
      if (tvWeekSix == null) {
        break missingId;
      }

      id = R.id.tv_week_three;
      TextView tvWeekThree = (TextView) rootView.findViewById(id);
      if (tvWeekThree == null) {
        break missingId;
      }

      id = R.id.tv_week_two;
      TextView tvWeekTwo = (TextView) rootView.findViewById(id);
      if (tvWeekTwo == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. Eleven of them are TextViews, so
      // swapping two would still compile and silently bind the wrong view to a field.
      return new SearchFilterDialogBinding((ConstraintLayout) rootView, cpvChooseDate,
          groupDateView, ivClose, rvTypeList, tvDateClear, tvDateTitle, tvEnsure, tvTypeTitle,
          tvWeekFive, tvWeekFour, tvWeekOne, tvWeekSeven, tvWeekSix, tvWeekThree, tvWeekTwo,
          viewLine);
    }
    // This point is reached only through a break, so id is always one of the sixteen ids above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
