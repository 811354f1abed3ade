/*
 * Binds the dialog_payway layout: a LinearLayout root with two RelativeLayout children, viewAli
 * and viewWechat. Inflation goes through inflate, which hands the new root to bind. bind looks up
 * both children and throws for the first missing one, so callers get either a fully populated
 * binding or an exception.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class DialogPaywayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout viewAli;

  @NonNull
  public final RelativeLayout viewWechat;

  /**
   * Private so that only bind can create instances, after it has checked both children for null.
   */
  private DialogPaywayBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout viewAli,
      @NonNull RelativeLayout viewWechat) {
    this.rootView = rootView;
    this.viewAli = viewAli;
    this.viewWechat = viewWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaywayBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaywayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_payway, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaywayBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.viewAli;
      RelativeLayout viewAli = ViewBindings.findChildViewById(rootView, id);
      if (viewAli == null) {
        break missingId;
      }

      id = R.id.viewWechat;
      // This runs only after viewAli was found, because the break above exits the block first.
      RelativeLayout viewWechat = ViewBindings.findChildViewById(rootView, id);
      if (viewWechat == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails the cast with ClassCastException.
      return new DialogPaywayBinding((LinearLayout) rootView, viewAli, viewWechat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
