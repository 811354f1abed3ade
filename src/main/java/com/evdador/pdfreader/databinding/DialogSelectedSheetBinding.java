/*
 * Gives typed access to the dialog_selected_sheet layout: a ConstraintLayout root with three
 * LinearLayout rows and three ImageViews. Both inflate forms end in bind, which resolves every
 * child before building the binding, so a constructed instance always has all six views. The
 * lookups run in a fixed order, and the first absent id stops binding with a NullPointerException
 * naming it.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class DialogSelectedSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDefaultView;

  @NonNull
  public final ImageView ivEveryoneView;

  @NonNull
  public final ImageView ivOneView;

  @NonNull
  public final LinearLayout sheetDefaultView;

  @NonNull
  public final LinearLayout sheetEveryoneView;

  @NonNull
  public final LinearLayout sheetOneView;

  private DialogSelectedSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDefaultView, @NonNull ImageView ivEveryoneView,
      @NonNull ImageView ivOneView, @NonNull LinearLayout sheetDefaultView,
      @NonNull LinearLayout sheetEveryoneView, @NonNull LinearLayout sheetOneView) {
    this.rootView = rootView;
    this.ivDefaultView = ivDefaultView;
    this.ivEveryoneView = ivEveryoneView;
    this.ivOneView = ivOneView;
    this.sheetDefaultView = sheetDefaultView;
    this.sheetEveryoneView = sheetEveryoneView;
    this.sheetOneView = sheetOneView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; attaching happens below, so
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_selected_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the lookup that failed: with iv_default_view present but
    // iv_everyone_view absent, the exception names iv_everyone_view and the remaining lookups
    // never run.
    missingId: {
      id = R.id.iv_default_view;
      ImageView ivDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (ivDefaultView == null) {
        break missingId;
      }

      id = R.id.iv_everyone_view;
      ImageView ivEveryoneView = ViewBindings.findChildViewById(rootView, id);
      if (ivEveryoneView == null) {
        break missingId;
      }

      id = R.id.iv_one_view;
      ImageView ivOneView = ViewBindings.findChildViewById(rootView, id);
      if (ivOneView == null) {
        break missingId;
      }

      id = R.id.sheet_default_view;
      LinearLayout sheetDefaultView = ViewBindings.findChildViewById(rootView, id);
      if (sheetDefaultView == null) {
        break missingId;
      }

      id = R.id.sheet_everyone_view;
      LinearLayout sheetEveryoneView = ViewBindings.findChildViewById(rootView, id);
      if (sheetEveryoneView == null) {
        break missingId;
      }

      id = R.id.sheet_one_view;
      LinearLayout sheetOneView = ViewBindings.findChildViewById(rootView, id);
      if (sheetOneView == null) {
        break missingId;
      }

      // Only reached when all six lookups succeed; the root must be a ConstraintLayout or the cast
      // throws.
      return new DialogSelectedSheetBinding((ConstraintLayout) rootView, ivDefaultView,
          ivEveryoneView, ivOneView, sheetDefaultView, sheetEveryoneView, sheetOneView);
    }
    // The resource name is resolved from id only on this failure path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
