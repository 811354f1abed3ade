/*
 * Holds references to the views of the activity_text_copy layout, rooted in a CoordinatorLayout.
 * inflate creates the tree and passes it to bind. bind resolves a Toolbar, a FrameLayout, an
 * EditText and a MaterialButton in that order, and builds the instance only if all four exist. A
 * missing view produces a NullPointerException carrying its resource name.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evdador.pdfreader.R;

public final class ActivityTextCopyBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewBannerContainer;

  @NonNull
  public final EditText viewFeed;

  @NonNull
  public final MaterialButton viewSubmit;

  /**
   * Each parameter has a distinct type here, so a reordering with the call in bind would fail to
   * compile rather than silently wire the wrong view.
   */
  private ActivityTextCopyBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout viewBannerContainer, @NonNull EditText viewFeed,
      @NonNull MaterialButton viewSubmit) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewBannerContainer = viewBannerContainer;
    this.viewFeed = viewFeed;
    this.viewSubmit = viewSubmit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTextCopyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTextCopyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is only valid when attachToParent is false, because the add below dereferences
    // it.
    View root = inflater.inflate(R.layout.activity_text_copy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTextCopyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each step stores its id before searching, so a break leaves id pointing at the view that was
    // not found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewBannerContainer;
      FrameLayout viewBannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewBannerContainer == null) {
        break missingId;
      }

      id = R.id.viewFeed;
      EditText viewFeed = ViewBindings.findChildViewById(rootView, id);
      if (viewFeed == null) {
        break missingId;
      }

      id = R.id.viewSubmit;
      MaterialButton viewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmit == null) {
        break missingId;
      }

      // Reaching this line means all four lookups returned views. The root is then cast to
      // CoordinatorLayout, which throws ClassCastException for any other root type.
      return new ActivityTextCopyBinding((CoordinatorLayout) rootView, toolbar, viewBannerContainer,
          viewFeed, viewSubmit);
    }
    // For example, a layout that lacks viewSubmit passes the first three checks and produces a
    // message naming package:id/viewSubmit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
