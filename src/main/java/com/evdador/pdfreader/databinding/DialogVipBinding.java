/*
 * Gives typed access to the dialog_vip layout: a FrameLayout root holding a TextView, an
 * AppCompatImageView and three MaterialButtons. inflate creates the layout and passes it to bind.
 * bind looks up the five children in order and constructs the binding only when all of them exist;
 * the first missing one raises a NullPointerException carrying its resource name.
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

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvSay;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final MaterialButton viewConfirm;

  @NonNull
  public final MaterialButton viewReview;

  @NonNull
  public final MaterialButton viewVideo;

  private DialogVipBinding(@NonNull FrameLayout rootView, @NonNull TextView tvSay,
      @NonNull AppCompatImageView viewClose, @NonNull MaterialButton viewConfirm,
      @NonNull MaterialButton viewReview, @NonNull MaterialButton viewVideo) {
    this.rootView = rootView;
    this.tvSay = tvSay;
    this.viewClose = viewClose;
    this.viewConfirm = viewConfirm;
    this.viewReview = viewReview;
    this.viewVideo = viewVideo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created detached and added to parent only when attachToParent is true, in which
    // case parent must not be null.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    int id;
    // id holds the lookup being tried, so a break reports that one: without viewConfirm the
    // message names viewConfirm, and viewReview and viewVideo are not searched.
    missingId: {
      id = R.id.tv_say;
      TextView tvSay = ViewBindings.findChildViewById(rootView, id);
      if (tvSay == null) {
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

      id = R.id.viewReview;
      MaterialButton viewReview = ViewBindings.findChildViewById(rootView, id);
      if (viewReview == null) {
        break missingId;
      }

      id = R.id.viewVideo;
      MaterialButton viewVideo = ViewBindings.findChildViewById(rootView, id);
      if (viewVideo == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; binding a view of a different root type throws
      // ClassCastException.
      return new DialogVipBinding((FrameLayout) rootView, tvSay, viewClose, viewConfirm,
          viewReview, viewVideo);
    }
    // Reached only via a break, which leaves the failed id for this method to turn into a readable
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
