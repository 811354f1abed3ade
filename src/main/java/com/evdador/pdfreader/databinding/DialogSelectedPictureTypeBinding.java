/*
 * Gives typed access to the dialog_selected_picture_type layout: a ConstraintLayout root holding
 * three LinearLayout rows, each paired with an ImageView. inflate builds the layout and passes its
 * root to bind, and bind can also wrap a view that already exists. All six children are looked up
 * before the constructor runs, so an instance never holds a missing view. The first id not found
 * ends binding with a NullPointerException that names it.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class DialogSelectedPictureTypeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEveryoneView;

  @NonNull
  public final ImageView ivLongView;

  @NonNull
  public final ImageView ivTrendsView;

  @NonNull
  public final LinearLayout pictureEveryonewView;

  @NonNull
  public final LinearLayout pictureLongView;

  @NonNull
  public final LinearLayout pictureTrendsView;

  private DialogSelectedPictureTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEveryoneView, @NonNull ImageView ivLongView,
      @NonNull ImageView ivTrendsView, @NonNull LinearLayout pictureEveryonewView,
      @NonNull LinearLayout pictureLongView, @NonNull LinearLayout pictureTrendsView) {
    this.rootView = rootView;
    this.ivEveryoneView = ivEveryoneView;
    this.ivLongView = ivLongView;
    this.ivTrendsView = ivTrendsView;
    this.pictureEveryonewView = pictureEveryonewView;
    this.pictureLongView = pictureLongView;
    this.pictureTrendsView = pictureTrendsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectedPictureTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false leaves the new root detached and without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectedPictureTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent supply layout params, while
    // attaching is left to attachToParent; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_selected_picture_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectedPictureTypeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so after a break it still holds the one that failed: if
    // iv_long_view is absent, id equals R.id.iv_long_view and the message below names that
    // resource.
    missingId: {
      id = R.id.iv_everyone_view;
      ImageView ivEveryoneView = ViewBindings.findChildViewById(rootView, id);
      if (ivEveryoneView == null) {
        break missingId;
      }

      id = R.id.iv_long_view;
      ImageView ivLongView = ViewBindings.findChildViewById(rootView, id);
      if (ivLongView == null) {
        break missingId;
      }

      id = R.id.iv_trends_view;
      ImageView ivTrendsView = ViewBindings.findChildViewById(rootView, id);
      if (ivTrendsView == null) {
        break missingId;
      }

      id = R.id.picture_everyonew_view;
      LinearLayout pictureEveryonewView = ViewBindings.findChildViewById(rootView, id);
      if (pictureEveryonewView == null) {
        break missingId;
      }

      id = R.id.picture_long_view;
      LinearLayout pictureLongView = ViewBindings.findChildViewById(rootView, id);
      if (pictureLongView == null) {
        break missingId;
      }

      id = R.id.picture_trends_view;
      LinearLayout pictureTrendsView = ViewBindings.findChildViewById(rootView, id);
      if (pictureTrendsView == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new DialogSelectedPictureTypeBinding((ConstraintLayout) rootView, ivEveryoneView,
          ivLongView, ivTrendsView, pictureEveryonewView, pictureLongView, pictureTrendsView);
    }
    // Reached only through a break; getResourceName turns the numeric id into readable text for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
