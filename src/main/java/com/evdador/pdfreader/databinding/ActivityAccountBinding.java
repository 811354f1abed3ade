/*
 * Inflates activity_account and binds its three required views, the toolbar and two
 * RelativeLayouts, to final fields. Both inflate overloads end in bind, which looks up each id in
 * turn and calls the private constructor only once all are found; the first missing id ends the
 * lookup and is reported by its resource name.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

/**
 * Typed handle to the views of R.layout.activity_account. Every field is set once in the
 * constructor and is never null after a successful bind.
 */
public final class ActivityAccountBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RelativeLayout viewCancellation;

  @NonNull
  public final RelativeLayout viewExit;

  private ActivityAccountBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull RelativeLayout viewCancellation, @NonNull RelativeLayout viewExit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewCancellation = viewCancellation;
    this.viewExit = viewExit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, because inflating with attach true would return the
    // parent rather than this layout's root, and bind needs the root.
    View root = inflater.inflate(R.layout.activity_account, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it holds the id that was missing; if
    // viewCancellation is absent, the toolbar found earlier is dropped and the message names
    // viewCancellation.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewCancellation;
      RelativeLayout viewCancellation = ViewBindings.findChildViewById(rootView, id);
      if (viewCancellation == null) {
        break missingId;
      }

      id = R.id.viewExit;
      RelativeLayout viewExit = ViewBindings.findChildViewById(rootView, id);
      if (viewExit == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; any other root type fails this cast with a
      // ClassCastException.
      return new ActivityAccountBinding((CoordinatorLayout) rootView, toolbar, viewCancellation,
          viewExit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
