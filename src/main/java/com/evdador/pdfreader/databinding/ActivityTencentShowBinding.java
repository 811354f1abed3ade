/*
 * Holds references to the views of the activity_tencent_show layout: a Toolbar and two
 * FrameLayouts under a CoordinatorLayout root. inflate builds the tree, attaches it to a parent on
 * request, and calls bind. bind resolves the three children in order and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class ActivityTencentShowBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewX5;

  /**
   * bannerContainer and viewX5 are both FrameLayouts, so only the argument order in bind keeps
   * each one in its own field.
   */
  private ActivityTencentShowBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout bannerContainer, @NonNull Toolbar toolbar, @NonNull FrameLayout viewX5) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.toolbar = toolbar;
    this.viewX5 = viewX5;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTencentShowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTencentShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done here rather than by the inflater, so bind gets the layout root even when a
    // parent is supplied.
    View root = inflater.inflate(R.layout.activity_tencent_show, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTencentShowBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The three lookups run in the order bannerContainer, toolbar, viewX5, and each failed one
    // breaks out past the return.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewX5;
      FrameLayout viewX5 = ViewBindings.findChildViewById(rootView, id);
      if (viewX5 == null) {
        break missingId;
      }

      // The CoordinatorLayout cast follows the lookups, so a root of the wrong type is reported as
      // ClassCastException only after all children were found.
      return new ActivityTencentShowBinding((CoordinatorLayout) rootView, bannerContainer, toolbar,
          viewX5);
    }
    // For example, if both bannerContainer and viewX5 are absent, id was last set to
    // R.id.bannerContainer, so only that one is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
