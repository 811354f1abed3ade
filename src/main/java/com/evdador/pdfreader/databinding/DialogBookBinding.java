/*
 * Ties the dialog_book layout to typed fields for a title, two editable text fields, a close image
 * and a confirm button. inflate builds the tree and calls bind, which looks up each child by id
 * and passes them all to the private constructor. A caller gets either a complete binding or an
 * exception naming the first absent id. The fields are final and set once, and getRoot returns the
 * FrameLayout root.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evdador.pdfreader.R;

public final class DialogBookBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatEditText viewBookNumber;

  @NonNull
  public final AppCompatEditText viewBookText;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final MaterialButton viewConfirm;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private DialogBookBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull AppCompatEditText viewBookNumber, @NonNull AppCompatEditText viewBookText,
      @NonNull AppCompatImageView viewClose, @NonNull MaterialButton viewConfirm) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewBookNumber = viewBookNumber;
    this.viewBookText = viewBookText;
    this.viewClose = viewClose;
    this.viewConfirm = viewConfirm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the parent only provides layout parameters. The following addView
    // attaches the root and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBookBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Lookups run in the order tvTitle, viewBookNumber, viewBookText, viewClose, viewConfirm. If
    // both edit texts were missing, id would stop at R.id.viewBookNumber and only that one would
    // be reported.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewBookNumber;
      AppCompatEditText viewBookNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewBookNumber == null) {
        break missingId;
      }

      id = R.id.viewBookText;
      AppCompatEditText viewBookText = ViewBindings.findChildViewById(rootView, id);
      if (viewBookText == null) {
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

      // The cast requires the layout root to be a FrameLayout and throws ClassCastException
      // otherwise.
      return new DialogBookBinding((FrameLayout) rootView, tvTitle, viewBookNumber, viewBookText,
          viewClose, viewConfirm);
    }
    // getResourceName turns the int id into its readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
