/*
 * Binds the item_pdf_page_size layout, whose ConstraintLayout root holds an ImageView and two
 * TextViews, to typed fields. inflate builds the tree and passes it to bind, which checks the
 * three children in order. bind either constructs the binding or throws a NullPointerException
 * naming the first child it could not find.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class ItemPdfPageSizeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSelectView;

  @NonNull
  public final TextView tvDetails;

  @NonNull
  public final TextView tvName;

  private ItemPdfPageSizeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivSelectView, @NonNull TextView tvDetails, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivSelectView = ivSelectView;
    this.tvDetails = tvDetails;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPdfPageSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPdfPageSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so the parent only supplies layout params here.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_pdf_page_size, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPdfPageSizeBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // Each failed lookup jumps past the return. With tv_details missing, id stays R.id.tv_details
    // and tv_name is not searched.
    missingId: {
      id = R.id.iv_select_view;
      ImageView ivSelectView = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectView == null) {
        break missingId;
      }

      id = R.id.tv_details;
      TextView tvDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvDetails == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast requires the inflated or supplied root to be a ConstraintLayout; any other root
      // type throws ClassCastException here.
      return new ItemPdfPageSizeBinding((ConstraintLayout) rootView, ivSelectView, tvDetails,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
