/*
 * Binds the dialog_login_agreement layout, a ConstraintLayout root holding the ShapeTextView items
 * tvAgrrment and tvCancel and the TextView tvContent. The inflate overloads create the tree and
 * pass it to bind. bind resolves the three children in declaration order and stops at the first
 * one absent, so a binding it returns always has every field set.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.evdador.pdfreader.R;

public final class DialogLoginAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView tvAgrrment;

  @NonNull
  public final ShapeTextView tvCancel;

  @NonNull
  public final TextView tvContent;

  private DialogLoginAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView tvAgrrment, @NonNull ShapeTextView tvCancel,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvAgrrment = tvAgrrment;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the inflater creates no layout params for the root from the XML, and
    // the root is left detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through the inflater is always off; the explicit addView below is the only path
    // that puts the root into parent.
    View root = inflater.inflate(R.layout.dialog_login_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginAgreementBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.tv_agrrment;
      // Lookups run in field order, so when several views are missing only the earliest one in
      // this sequence is reported.
      ShapeTextView tvAgrrment = ViewBindings.findChildViewById(rootView, id);
      if (tvAgrrment == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      ShapeTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException even though all
      // children were found.
      return new DialogLoginAgreementBinding((ConstraintLayout) rootView, tvAgrrment, tvCancel,
          tvContent);
    }
    // For example, if tv_cancel is absent, tv_agrrment has already passed, so id still holds
    // R.id.tv_cancel, and getResourceName turns it into a name of the form package:id/tv_cancel
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
