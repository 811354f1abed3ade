/*
 * Binds the dialog_hint layout to two required children, a MaterialButton and a TextView, behind a
 * FrameLayout root. inflate creates the layout detached and optionally adds it to a parent, then
 * bind looks each child up by id. A missing id ends in a NullPointerException naming it.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evdador.pdfreader.R;

/**
 * 描述 : dialog_hint.xml视图类
 */
public final class DialogHintBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MaterialButton viewConfirm;

  @NonNull
  public final TextView viewMsg;

  private DialogHintBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton viewConfirm,
      @NonNull TextView viewMsg) {
    this.rootView = rootView;
    this.viewConfirm = viewConfirm;
    this.viewMsg = viewMsg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up viewConfirm before viewMsg. If both are missing, the message names viewConfirm,
   * because the first failed lookup ends the search.
   */
  @NonNull
  public static DialogHintBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewConfirm;
      MaterialButton viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewMsg;
      TextView viewMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewMsg == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws a ClassCastException here,
      // after both children were found.
      return new DialogHintBinding((FrameLayout) rootView, viewConfirm, viewMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
