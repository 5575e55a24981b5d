/*
 * Holds the views of a layout whose root is a LinearLayout as public final fields. These are three
 * ImageButtons, an EditText, two TextViews, a RecyclerView, two ConstraintLayout Barriers and a
 * plain View. The inflate overloads create the tree and pass it to bind, which can also be called
 * on a tree inflated elsewhere. bind resolves the ten children in a fixed order and throws on the
 * first one that is absent. A binding object therefore only exists once every field has been
 * found.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.welrazo.piaoxingqiu.show.R;

public final class SearchActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton actionBack;

  @NonNull
  public final ImageButton actionSearch;

  @NonNull
  public final RecyclerView associateRecyclerView;

  @NonNull
  public final Barrier barrierDelRight;

  @NonNull
  public final Barrier barrierRightView;

  @NonNull
  public final EditText seachContent;

  @NonNull
  public final ImageButton searchDeleteWordBtn;

  @NonNull
  public final TextView tvSearchChooseDate;

  @NonNull
  public final TextView tvSearchLocation;

  @NonNull
  public final View viewSplitLine;

  private SearchActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton actionBack, @NonNull ImageButton actionSearch,
      @NonNull RecyclerView associateRecyclerView, @NonNull Barrier barrierDelRight,
      @NonNull Barrier barrierRightView, @NonNull EditText seachContent,
      @NonNull ImageButton searchDeleteWordBtn, @NonNull TextView tvSearchChooseDate,
      @NonNull TextView tvSearchLocation, @NonNull View viewSplitLine) {
    this.rootView = rootView;
    this.actionBack = actionBack;
    this.actionSearch = actionSearch;
    this.associateRecyclerView = associateRecyclerView;
    this.barrierDelRight = barrierDelRight;
    this.barrierRightView = barrierRightView;
    this.seachContent = seachContent;
    this.searchDeleteWordBtn = searchDeleteWordBtn;
    this.tvSearchChooseDate = tvSearchChooseDate;
    this.tvSearchLocation = tvSearchLocation;
    this.viewSplitLine = viewSplitLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so no container generates layout params for
    // the root element.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the returned view is the layout root rather than the
    // parent. Adding to the parent happens in the next step, which needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.search_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchActivitySearchBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up; on a break it names the missing view for the exception.
    int id;
    missingId: {
      id = R.id.action_back;
      ImageButton actionBack = (ImageButton) rootView.findViewById(id);
      if (actionBack == null) {
        break missingId;
      }

      id = R.id.action_search;
      ImageButton actionSearch = (ImageButton) rootView.findViewById(id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.associate_recyclerView;
      RecyclerView associateRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (associateRecyclerView == null) {
        break missingId;
      }

      // findViewById searches all descendants, so the Barriers are found even though the root is a
      // LinearLayout and they can only sit somewhere below it.
      id = R.id.barrier_del_right;
      Barrier barrierDelRight = (Barrier) rootView.findViewById(id);
      if (barrierDelRight == null) {
        break missingId;
      }

      id = R.id.barrier_right_view;
      Barrier barrierRightView = (Barrier) rootView.findViewById(id);
      if (barrierRightView == null) {
        break missingId;
      }

      id = R.id.seach_content;
      EditText seachContent = (EditText) rootView.findViewById(id);
      if (seachContent == null) {
        break missingId;
      }

      id = R.id.search_delete_word_btn;
      ImageButton searchDeleteWordBtn = (ImageButton) rootView.findViewById(id);
      if (searchDeleteWordBtn == null) {
        break missingId;
      }

      id = R.id.tv_search_choose_date;
      TextView tvSearchChooseDate = (TextView) rootView.findViewById(id);
      if (tvSearchChooseDate == null) {
        break missingId;
      }

      id = R.id.tv_search_location;
      TextView tvSearchLocation = (TextView) rootView.findViewById(id);
      if (tvSearchLocation == null) {
        break missingId;
      }

      id = R.id.view_split_line;
      // Typed as a plain View, so no cast is needed and any view class under this id is accepted.
      View viewSplitLine = rootView.findViewById(id);
      if (viewSplitLine == null) {
        break missingId;
      }

      // Argument order must match the constructor. Several parameters share a type (three
      // ImageButtons, two Barriers, two TextViews), so a swap would still compile. The cast throws
      // ClassCastException if the root is not a LinearLayout.
      return new SearchActivitySearchBinding((LinearLayout) rootView, actionBack, actionSearch,
          associateRecyclerView, barrierDelRight, barrierRightView, seachContent,
          searchDeleteWordBtn, tvSearchChooseDate, tvSearchLocation, viewSplitLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
