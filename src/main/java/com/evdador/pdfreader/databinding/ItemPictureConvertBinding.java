/*
 * Binds the item_picture_convert layout, whose ConstraintLayout root has five required children: a
 * ShapeLinearLayout from com.hjq.shape.layout, plus image and text views. Both inflate overloads
 * load the layout and route the root through bind, which finds the children in declaration order
 * and builds the binding only when all are present. A missing child stops the search and raises a
 * NullPointerException carrying that child's resource name, so the layout and this binding must
 * keep the same IDs and view types.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.evdador.pdfreader.R;

public final class ItemPictureConvertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is typed as ShapeLinearLayout, so the layout's bottom_view must be that class or a
   * subclass. Otherwise the assignment from findChildViewById fails with ClassCastException.
   */
  @NonNull
  public final ShapeLinearLayout bottomView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivDeleteView;

  @NonNull
  public final TextView tvImageSize;

  @NonNull
  public final TextView tvImageTime;

  private ItemPictureConvertBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeLinearLayout bottomView, @NonNull ImageView imageView,
      @NonNull ImageView ivDeleteView, @NonNull TextView tvImageSize,
      @NonNull TextView tvImageTime) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.imageView = imageView;
    this.ivDeleteView = ivDeleteView;
    this.tvImageSize = tvImageSize;
    this.tvImageTime = tvImageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureConvertBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attach, returning a root that the caller must add to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_picture_convert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureConvertBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing ID is reported.
    int id;
    // id is overwritten before every search, so after a break it names the failed child. With
    // image_view absent, the message cites image_view and the three later lookups are skipped.
    missingId: {
      id = R.id.bottom_view;
      ShapeLinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.image_view;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_delete_view;
      ImageView ivDeleteView = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteView == null) {
        break missingId;
      }

      id = R.id.tv_image_size;
      TextView tvImageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvImageSize == null) {
        break missingId;
      }

      id = R.id.tv_image_time;
      TextView tvImageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTime == null) {
        break missingId;
      }

      return new ItemPictureConvertBinding((ConstraintLayout) rootView, bottomView, imageView,
          ivDeleteView, tvImageSize, tvImageTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
