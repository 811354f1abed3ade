/*
 * Connects the activity_us layout to typed fields. inflate creates the view tree and hands its
 * root to bind, which finds the toolbar, banner container, code text and three row layouts by id
 * and passes them to the private constructor. Callers read the public final fields and use getRoot
 * as the content view. Nothing changes after construction, and bind either returns an object with
 * every field set or throws, so no field is left null.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class ActivityUsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout viewBannerContainer;

  @NonNull
  public final TextView viewCode;

  @NonNull
  public final RelativeLayout viewCx;

  @NonNull
  public final RelativeLayout viewPrivacy;

  @NonNull
  public final RelativeLayout viewUser;

  /**
   * Private, so every instance comes from bind, which has already checked that each argument is
   * non-null.
   */
  private ActivityUsBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull FrameLayout viewBannerContainer, @NonNull TextView viewCode,
      @NonNull RelativeLayout viewCx, @NonNull RelativeLayout viewPrivacy,
      @NonNull RelativeLayout viewUser) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewBannerContainer = viewBannerContainer;
    this.viewCode = viewCode;
    this.viewCx = viewCx;
    this.viewPrivacy = viewPrivacy;
    this.viewUser = viewUser;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // parameters. The explicit addView below does the attaching and needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.activity_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUsBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Any failed lookup breaks out of this block and skips the return, so id still holds the id
    // that failed. For example, if viewCx is absent, id equals R.id.viewCx when the throw below
    // runs.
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

      id = R.id.viewCode;
      TextView viewCode = ViewBindings.findChildViewById(rootView, id);
      if (viewCode == null) {
        break missingId;
      }

      id = R.id.viewCx;
      RelativeLayout viewCx = ViewBindings.findChildViewById(rootView, id);
      if (viewCx == null) {
        break missingId;
      }

      id = R.id.viewPrivacy;
      RelativeLayout viewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacy == null) {
        break missingId;
      }

      id = R.id.viewUser;
      RelativeLayout viewUser = ViewBindings.findChildViewById(rootView, id);
      if (viewUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new ActivityUsBinding((CoordinatorLayout) rootView, toolbar, viewBannerContainer,
          viewCode, viewCx, viewPrivacy, viewUser);
    }
    // Resolves the numeric id to its full resource name, in the form package:id/viewCx, so the
    // message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
