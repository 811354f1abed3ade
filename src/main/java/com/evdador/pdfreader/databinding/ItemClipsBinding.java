/*
 * Binds the item_clips layout, whose CoordinatorLayout root holds seven required children: a
 * checkbox image, a RelativeLayout, another image and four text views. The inflate overloads build
 * the tree from the layout resource and hand it to bind. bind finds each child in a fixed order,
 * checkbox through viewTime, and constructs the binding only once all seven are present. A missing
 * child ends the search with a NullPointerException naming that child's resource, and a root that
 * is not a CoordinatorLayout fails the cast at construction.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class ItemClipsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView checkbox;

  @NonNull
  public final RelativeLayout rlCheck;

  @NonNull
  public final ImageView viewImg;

  @NonNull
  public final AppCompatTextView viewName;

  @NonNull
  public final AppCompatTextView viewSize;

  @NonNull
  public final TextView viewText;

  @NonNull
  public final AppCompatTextView viewTime;

  private ItemClipsBinding(@NonNull CoordinatorLayout rootView, @NonNull ImageView checkbox,
      @NonNull RelativeLayout rlCheck, @NonNull ImageView viewImg,
      @NonNull AppCompatTextView viewName, @NonNull AppCompatTextView viewSize,
      @NonNull TextView viewText, @NonNull AppCompatTextView viewTime) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.rlCheck = rlCheck;
    this.viewImg = viewImg;
    this.viewName = viewName;
    this.viewSize = viewSize;
    this.viewText = viewText;
    this.viewTime = viewTime;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.item_clips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClipsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Each lookup sets id before searching, so when a break exits the block, id names the child
    // that was absent. With rlCheck missing, for instance, the message cites rlCheck and the five
    // later lookups never run.
    missingId: {
      id = R.id.checkbox;
      ImageView checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.rlCheck;
      RelativeLayout rlCheck = ViewBindings.findChildViewById(rootView, id);
      if (rlCheck == null) {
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

      id = R.id.viewText;
      TextView viewText = ViewBindings.findChildViewById(rootView, id);
      if (viewText == null) {
        break missingId;
      }

      id = R.id.viewTime;
      AppCompatTextView viewTime = ViewBindings.findChildViewById(rootView, id);
      if (viewTime == null) {
        break missingId;
      }

      return new ItemClipsBinding((CoordinatorLayout) rootView, checkbox, rlCheck, viewImg,
          viewName, viewSize, viewText, viewTime);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message. It
    // throws if these Resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
