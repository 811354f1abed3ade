/*
 * Wraps the item_bitmap layout, whose RelativeLayout root holds two ImageViews and a TextView, so
 * callers reach those children as typed fields instead of repeated ID lookups. Either inflate
 * overload builds the view tree and passes it to bind, which finds each child once and stores it.
 * bind can also be called directly on a tree that already exists.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class ItemBitmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView viewImg;

  @NonNull
  public final TextView viewNumber;

  @NonNull
  public final ImageView viewSelect;

  /**
   * The constructor is private, so instances come only from bind, which has already checked that
   * every child is non-null.
   */
  private ItemBitmapBinding(@NonNull RelativeLayout rootView, @NonNull ImageView viewImg,
      @NonNull TextView viewNumber, @NonNull ImageView viewSelect) {
    this.rootView = rootView;
    this.viewImg = viewImg;
    this.viewNumber = viewNumber;
    this.viewSelect = viewSelect;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBitmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBitmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater compute layout params for it, while false leaves attaching
    // to the addView below. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bitmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBitmapBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // A break out of this labeled block leaves id holding the ID that failed. If viewNumber is
    // absent, for example, id is R.id.viewNumber and viewSelect is never checked.
    missingId: {
      id = R.id.viewImg;
      ImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      id = R.id.viewNumber;
      TextView viewNumber = ViewBindings.findChildViewById(rootView, id);
      if (viewNumber == null) {
        break missingId;
      }

      id = R.id.viewSelect;
      ImageView viewSelect = ViewBindings.findChildViewById(rootView, id);
      if (viewSelect == null) {
        break missingId;
      }

      return new ItemBitmapBinding((RelativeLayout) rootView, viewImg, viewNumber, viewSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
