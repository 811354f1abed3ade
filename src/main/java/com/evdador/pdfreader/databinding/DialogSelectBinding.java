/*
 * Binds the dialog_select layout: a LinearLayout root with eight RelativeLayout children named
 * viewBai, viewDown, viewLan, viewMedia, viewQQ, viewRecord, viewWechat and viewXi. Both inflate
 * overloads create the tree and pass it to bind. bind looks the children up in that order and
 * either returns a binding with all eight set or throws naming the first missing ID. All eight
 * fields share one type, so the ID is the only thing that tells them apart.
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

public final class DialogSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout viewBai;

  @NonNull
  public final RelativeLayout viewDown;

  @NonNull
  public final RelativeLayout viewLan;

  @NonNull
  public final RelativeLayout viewMedia;

  @NonNull
  public final RelativeLayout viewQQ;

  @NonNull
  public final RelativeLayout viewRecord;

  @NonNull
  public final RelativeLayout viewWechat;

  @NonNull
  public final RelativeLayout viewXi;

  /**
   * Only bind constructs the class; the argument order here matches its lookup order, and swapping
   * two same-typed arguments would not be caught by the compiler.
   */
  private DialogSelectBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout viewBai,
      @NonNull RelativeLayout viewDown, @NonNull RelativeLayout viewLan,
      @NonNull RelativeLayout viewMedia, @NonNull RelativeLayout viewQQ,
      @NonNull RelativeLayout viewRecord, @NonNull RelativeLayout viewWechat,
      @NonNull RelativeLayout viewXi) {
    this.rootView = rootView;
    this.viewBai = viewBai;
    this.viewDown = viewDown;
    this.viewLan = viewLan;
    this.viewMedia = viewMedia;
    this.viewQQ = viewQQ;
    this.viewRecord = viewRecord;
    this.viewWechat = viewWechat;
    this.viewXi = viewXi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater builds no layout params for the root, and the root is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; only the addView call below places the root in parent.
    View root = inflater.inflate(R.layout.dialog_select, parent, false);
    if (attachToParent) {
      // Throws if parent is null while attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    missingId: {
      // Since every child is a RelativeLayout, a view placed under the wrong ID in the XML still
      // binds without error; only a missing ID is detected.
      id = R.id.viewBai;
      RelativeLayout viewBai = ViewBindings.findChildViewById(rootView, id);
      if (viewBai == null) {
        break missingId;
      }

      id = R.id.viewDown;
      RelativeLayout viewDown = ViewBindings.findChildViewById(rootView, id);
      if (viewDown == null) {
        break missingId;
      }

      id = R.id.viewLan;
      RelativeLayout viewLan = ViewBindings.findChildViewById(rootView, id);
      if (viewLan == null) {
        break missingId;
      }

      id = R.id.viewMedia;
      RelativeLayout viewMedia = ViewBindings.findChildViewById(rootView, id);
      if (viewMedia == null) {
        break missingId;
      }

      // For example, if viewQQ is absent, the four lookups above succeed, id holds R.id.viewQQ
      // when the break fires, and the message names it with a name of the form package:id/viewQQ.
      id = R.id.viewQQ;
      RelativeLayout viewQQ = ViewBindings.findChildViewById(rootView, id);
      if (viewQQ == null) {
        break missingId;
      }

      id = R.id.viewRecord;
      RelativeLayout viewRecord = ViewBindings.findChildViewById(rootView, id);
      if (viewRecord == null) {
        break missingId;
      }

      id = R.id.viewWechat;
      RelativeLayout viewWechat = ViewBindings.findChildViewById(rootView, id);
      if (viewWechat == null) {
        break missingId;
      }

      id = R.id.viewXi;
      RelativeLayout viewXi = ViewBindings.findChildViewById(rootView, id);
      if (viewXi == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; a root that is not a LinearLayout
      // throws ClassCastException.
      return new DialogSelectBinding((LinearLayout) rootView, viewBai, viewDown, viewLan, viewMedia,
          viewQQ, viewRecord, viewWechat, viewXi);
    }
    // getResourceName maps the numeric id held at the break back to its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
