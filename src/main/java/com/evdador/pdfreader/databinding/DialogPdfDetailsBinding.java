/*
 * Binds the dialog_pdf_details layout: a ConstraintLayout root whose six required children are all
 * TextViews (tvCancel, tvDelete, tvDetails, tvRename, tvShare, tvTitle). inflate builds the tree
 * and passes it to bind. bind looks each child up in field order and either returns a complete
 * binding or throws for the first absent one.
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

import com.evdador.pdfreader.R;

public final class DialogPdfDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvRename;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, so every field is a non-null view taken from the bound root.
   */
  private DialogPdfDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvDelete, @NonNull TextView tvDetails, @NonNull TextView tvRename,
      @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvDelete = tvDelete;
    this.tvDetails = tvDetails;
    this.tvRename = tvRename;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached, with no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView below is the only place the root is joined to
    // parent.
    View root = inflater.inflate(R.layout.dialog_pdf_details, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfDetailsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    missingId: {
      // R.id.tv_cancel is also used by the login agreement binding; each lookup searches only this
      // root's tree, so the shared ID resolves to this layout's own view.
      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      // If tv_rename is missing while the three earlier views exist, id holds R.id.tv_rename when
      // the break fires, and the message names it.
      id = R.id.tv_rename;
      TextView tvRename = ViewBindings.findChildViewById(rootView, id);
      if (tvRename == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all six
      // lookups have succeeded.
      return new DialogPdfDetailsBinding((ConstraintLayout) rootView, tvCancel, tvDelete, tvDetails,
          tvRename, tvShare, tvTitle);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
