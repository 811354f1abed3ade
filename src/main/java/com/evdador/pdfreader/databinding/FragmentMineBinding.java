/*
 * Holds typed references to the views of the fragment_mine layout, so callers can look each one up
 * by id once instead of searching repeatedly. Instances come only from bind, which both inflate
 * overloads call after inflating the layout. bind checks every required id in a fixed order and
 * throws NullPointerException naming the first id not found. getRoot hands back the
 * CoordinatorLayout root that bind cast the given view to.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

/**
 * All view fields are final and set once in the constructor, so a binding always reflects the
 * hierarchy it was bound to and never changes afterwards.
 */
public final class FragmentMineBinding implements ViewBinding {
  /**
   * The root the whole binding hangs off; it is private, so callers reach it only through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * tag19, tag2, tag4, tag5, tag6, tag7 and tag9 are seven ImageViews that mirror same-named ids;
   * bind fails if any of them is absent.
   */
  @NonNull
  public final ImageView tag19;

  @NonNull
  public final ImageView tag2;

  @NonNull
  public final ImageView tag4;

  @NonNull
  public final ImageView tag5;

  @NonNull
  public final ImageView tag6;

  @NonNull
  public final ImageView tag7;

  @NonNull
  public final ImageView tag9;

  @NonNull
  public final RelativeLayout viewAbout;

  @NonNull
  public final TextView viewKai;

  @NonNull
  public final RelativeLayout viewManagement;

  @NonNull
  public final ImageView viewPersonImg;

  @NonNull
  public final TextView viewPersonName;

  @NonNull
  public final TextView viewPersonTime;

  @NonNull
  public final RelativeLayout viewQQ;

  @NonNull
  public final RelativeLayout viewShare;

  @NonNull
  public final RelativeLayout viewSupportUs;

  @NonNull
  public final RelativeLayout viewTest;

  /**
   * Private, so bind is the only caller, and it reaches this only after all 18 lookups returned
   * non-null views.
   */
  private FragmentMineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull ImageView tag19, @NonNull ImageView tag2,
      @NonNull ImageView tag4, @NonNull ImageView tag5, @NonNull ImageView tag6,
      @NonNull ImageView tag7, @NonNull ImageView tag9, @NonNull RelativeLayout viewAbout,
      @NonNull TextView viewKai, @NonNull RelativeLayout viewManagement,
      @NonNull ImageView viewPersonImg, @NonNull TextView viewPersonName,
      @NonNull TextView viewPersonTime, @NonNull RelativeLayout viewQQ,
      @NonNull RelativeLayout viewShare, @NonNull RelativeLayout viewSupportUs,
      @NonNull RelativeLayout viewTest) {
    // Stores the references as given; the fields share the live views with the hierarchy rather
    // than holding copies.
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.tag19 = tag19;
    this.tag2 = tag2;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tag6 = tag6;
    this.tag7 = tag7;
    this.tag9 = tag9;
    this.viewAbout = viewAbout;
    this.viewKai = viewKai;
    this.viewManagement = viewManagement;
    this.viewPersonImg = viewPersonImg;
    this.viewPersonName = viewPersonName;
    this.viewPersonTime = viewPersonTime;
    this.viewQQ = viewQQ;
    this.viewShare = viewShare;
    this.viewSupportUs = viewSupportUs;
    this.viewTest = viewTest;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same instance on every call, the one stored by the constructor.
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the returned root is detached and the caller must add it
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false and adds the view by hand below; inflating with attach
    // true would return the parent instead of the inflated root.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    // Binding happens after attaching, so if a view is missing the exception is thrown while the
    // root is already in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // The id is set before each lookup so that a break leaves it holding the failing one; if
      // tag4 is missing, the first three lookups pass, id becomes R.id.tag4 and the message names
      // tag4.
      id = R.id.frame_layout;
      // findChildViewById returns null when no view with this id exists under rootView, which
      // triggers the break.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.tag19;
      ImageView tag19 = ViewBindings.findChildViewById(rootView, id);
      if (tag19 == null) {
        break missingId;
      }

      id = R.id.tag2;
      ImageView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag4;
      ImageView tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      id = R.id.tag5;
      ImageView tag5 = ViewBindings.findChildViewById(rootView, id);
      if (tag5 == null) {
        break missingId;
      }

      id = R.id.tag6;
      ImageView tag6 = ViewBindings.findChildViewById(rootView, id);
      if (tag6 == null) {
        break missingId;
      }

      id = R.id.tag7;
      ImageView tag7 = ViewBindings.findChildViewById(rootView, id);
      if (tag7 == null) {
        break missingId;
      }

      id = R.id.tag9;
      ImageView tag9 = ViewBindings.findChildViewById(rootView, id);
      if (tag9 == null) {
        break missingId;
      }

      id = R.id.viewAbout;
      RelativeLayout viewAbout = ViewBindings.findChildViewById(rootView, id);
      if (viewAbout == null) {
        break missingId;
      }

      id = R.id.viewKai;
      TextView viewKai = ViewBindings.findChildViewById(rootView, id);
      if (viewKai == null) {
        break missingId;
      }

      id = R.id.viewManagement;
      RelativeLayout viewManagement = ViewBindings.findChildViewById(rootView, id);
      if (viewManagement == null) {
        break missingId;
      }

      id = R.id.viewPersonImg;
      ImageView viewPersonImg = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonImg == null) {
        break missingId;
      }

      id = R.id.viewPersonName;
      TextView viewPersonName = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonName == null) {
        break missingId;
      }

      id = R.id.viewPersonTime;
      TextView viewPersonTime = ViewBindings.findChildViewById(rootView, id);
      if (viewPersonTime == null) {
        break missingId;
      }

      id = R.id.viewQQ;
      RelativeLayout viewQQ = ViewBindings.findChildViewById(rootView, id);
      if (viewQQ == null) {
        break missingId;
      }

      id = R.id.viewShare;
      RelativeLayout viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      id = R.id.viewSupportUs;
      RelativeLayout viewSupportUs = ViewBindings.findChildViewById(rootView, id);
      if (viewSupportUs == null) {
        break missingId;
      }

      id = R.id.viewTest;
      RelativeLayout viewTest = ViewBindings.findChildViewById(rootView, id);
      if (viewTest == null) {
        break missingId;
      }

      // The cast assumes the root is a CoordinatorLayout; any other view type passed to bind
      // throws ClassCastException here.
      return new FragmentMineBinding((CoordinatorLayout) rootView, frameLayout, tag19, tag2, tag4,
          tag5, tag6, tag7, tag9, viewAbout, viewKai, viewManagement, viewPersonImg, viewPersonName,
          viewPersonTime, viewQQ, viewShare, viewSupportUs, viewTest);
    }
    // getResourceName turns the integer id into its readable resource name, so the message names
    // the view instead of showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind and inflate need not declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
