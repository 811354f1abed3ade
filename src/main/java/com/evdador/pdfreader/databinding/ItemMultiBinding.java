/*
 * Binds the item_multi layout, whose CoordinatorLayout root has six required children: a
 * RelativeLayout, two ImageViews and three AppCompatTextViews. Callers either inflate the layout
 * through an inflate overload or pass an existing tree to bind. Both routes end in bind, which
 * looks the children up in declaration order and returns a binding only when all six are found.
 * The fields are final and set once in the private constructor, so a binding always refers to the
 * same views for its lifetime.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class ItemMultiBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final ImageView viewCheck;

  @NonNull
  public final ImageView viewImg;

  @NonNull
  public final AppCompatTextView viewName;

  @NonNull
  public final AppCompatTextView viewSize;

  @NonNull
  public final AppCompatTextView viewTime;

  private ItemMultiBinding(@NonNull CoordinatorLayout rootView, @NonNull RelativeLayout rlCheck,
      @NonNull ImageView viewCheck, @NonNull ImageView viewImg, @NonNull AppCompatTextView viewName,
      @NonNull AppCompatTextView viewSize, @NonNull AppCompatTextView viewTime) {
    this.rootView = rootView;
    this.rlCheck = rlCheck;
    this.viewCheck = viewCheck;
    this.viewImg = viewImg;
    this.viewName = viewName;
    this.viewSize = viewSize;
    this.viewTime = viewTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, which skips the addView branch.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is given only for layout params. Attaching happens separately below, so one path
    // serves both attach choices, and attaching requires a non-null parent.
    View root = inflater.inflate(R.layout.item_multi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultiBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // When a lookup returns null, the break skips the return and id still holds that lookup's ID.
    // If viewCheck is missing, the thrown message names viewCheck even when later children are
    // also absent.
    missingId: {
      id = R.id.rlCheck;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
        break missingId;
      }

      id = R.id.viewCheck;
      ImageView viewCheck = ViewBindings.findChildViewById(rootView, id);
      if (viewCheck == null) {
        break missingId;
      }

      id = R.id.viewImg;
      ImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.viewName;
      AppCompatTextView viewName = ViewBindings.findChildViewById(rootView, id);
      if (viewName == null) {
        break missingId;
      }

      id = R.id.viewSize;
      AppCompatTextView viewSize = ViewBindings.findChildViewById(rootView, id);
      if (viewSize == null) {
        break missingId;
      }

      id = R.id.viewTime;
      AppCompatTextView viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, even after all
      // six children were found.
      return new ItemMultiBinding((CoordinatorLayout) rootView, rlCheck, viewCheck, viewImg,
          viewName, viewSize, viewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
