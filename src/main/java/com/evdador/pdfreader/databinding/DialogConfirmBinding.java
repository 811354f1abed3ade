/*
 * Gives typed access to the dialog_confirm layout: a message text, a title text, a close image and
 * a confirm button under a FrameLayout root. inflate creates the views and delegates to bind,
 * which resolves the four children by id before calling the private constructor. As a result, all
 * public fields are non-null once an instance exists.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evdador.pdfreader.R;

public final class DialogConfirmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final MaterialButton viewConfirm;

  private DialogConfirmBinding(@NonNull FrameLayout rootView, @NonNull TextView tvMsg,
      @NonNull TextView tvTitle, @NonNull AppCompatImageView viewClose,
      @NonNull MaterialButton viewConfirm) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.viewClose = viewClose;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout parameters only. Attachment happens through addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Checks run tvMsg, tvTitle, viewClose, viewConfirm. A missing viewClose, for example, leaves
    // id at R.id.viewClose, and viewConfirm is never searched.
    missingId: {
      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewClose;
      AppCompatImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      MaterialButton viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      // Casting to FrameLayout fails with ClassCastException for any other root type.
      return new DialogConfirmBinding((FrameLayout) rootView, tvMsg, tvTitle, viewClose,
          viewConfirm);
    }
    // The message carries the resource name of the failed id rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
