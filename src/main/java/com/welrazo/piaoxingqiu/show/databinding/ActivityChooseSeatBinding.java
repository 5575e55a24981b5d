/*
 * Binds the activity_choose_seat layout, whose top-level view is a single AgentWebView, so the
 * root and the wvChooseSeat field refer to the same view object.
 */
package com.welrazo.piaoxingqiu.show.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.weltavan.android.agentweb.AgentWebView;
import com.welrazo.piaoxingqiu.show.R;

public final class ActivityChooseSeatBinding implements ViewBinding {
  @NonNull
  private final AgentWebView rootView;

  @NonNull
  public final AgentWebView wvChooseSeat;

  private ActivityChooseSeatBinding(@NonNull AgentWebView rootView,
      @NonNull AgentWebView wvChooseSeat) {
    this.rootView = rootView;
    this.wvChooseSeat = wvChooseSeat;
  }

  @Override
  @NonNull
  public AgentWebView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseSeatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseSeatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_choose_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseSeatBinding bind(@NonNull View rootView) {
    // This is the only validation: a null root throws NullPointerException with the message
    // rootView. There are no child lookups, so there is no missing-ID path.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts throw ClassCastException if the layout's root is not an AgentWebView. The binding
    // then holds the same reference twice.
    AgentWebView wvChooseSeat = (AgentWebView) rootView;

    return new ActivityChooseSeatBinding((AgentWebView) rootView, wvChooseSeat);
  }
}
