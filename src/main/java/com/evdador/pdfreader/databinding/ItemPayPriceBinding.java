/*
 * Binds the item_pay_price layout, whose ConstraintLayout root has five required children: four
 * text views and a LinearLayout. The inflate overloads load the layout resource and pass its root
 * to bind. bind resolves the children in declaration order and constructs the binding only when
 * every one is found; otherwise it throws a NullPointerException naming the first absent ID.
 * Callers then read the views through the public final fields and get the root from getRoot.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class ItemPayPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvPrice;

  @NonNull
  public final TextView tvPriceDetails;

  @NonNull
  public final AppCompatTextView tvPriceOld;

  @NonNull
  public final AppCompatTextView tvPriceTitle;

  @NonNull
  public final LinearLayout viewPayBg;

  private ItemPayPriceBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView tvPrice,
      @NonNull TextView tvPriceDetails, @NonNull AppCompatTextView tvPriceOld,
      @NonNull AppCompatTextView tvPriceTitle, @NonNull LinearLayout viewPayBg) {
    this.rootView = rootView;
    this.tvPrice = tvPrice;
    this.tvPriceDetails = tvPriceDetails;
    this.tvPriceOld = tvPriceOld;
    this.tvPriceTitle = tvPriceTitle;
    this.viewPayBg = viewPayBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached view with no parent, so the root is not added anywhere and gets no
   * parent-derived layout params.
   */
  @NonNull
  public static ItemPayPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_pay_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayPriceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    missingId: {
      // Resource IDs here use underscores, such as tv_price, while the fields are camel case.
      // Renaming an ID in the layout means changing the R.id reference here too.
      id = R.id.tv_price;
      AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_details;
      TextView tvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceDetails == null) {
        break missingId;
      }

      id = R.id.tv_price_old;
      AppCompatTextView tvPriceOld = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOld == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      AppCompatTextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all five children exist.
      id = R.id.viewPayBg;
      LinearLayout viewPayBg = ViewBindings.findChildViewById(rootView, id);
      if (viewPayBg == null) {
        break missingId;
      }

      return new ItemPayPriceBinding((ConstraintLayout) rootView, tvPrice, tvPriceDetails,
          tvPriceOld, tvPriceTitle, viewPayBg);
    }
    // id still holds the failed lookup's ID here, so the message names exactly one child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
