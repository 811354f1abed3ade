/*
 * Gives typed access to the dialog_sort layout: three LinearLayout rows for date, name and size,
 * an ImageView for each, and a title TextView, all under a ConstraintLayout root. inflate creates
 * the layout and forwards its root to bind. bind resolves the seven children in order and builds
 * the binding only once every one is found, so its public fields are never null. The first missing
 * id aborts with a NullPointerException naming that id.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class DialogSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivSortDate;

  @NonNull
  public final ImageView ivSortName;

  @NonNull
  public final ImageView ivSortSize;

  @NonNull
  public final LinearLayout sortDateView;

  @NonNull
  public final LinearLayout sortNameView;

  @NonNull
  public final LinearLayout sortSizeView;

  @NonNull
  public final TextView tvTitle;

  private DialogSortBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivSortDate,
      @NonNull ImageView ivSortName, @NonNull ImageView ivSortSize,
      @NonNull LinearLayout sortDateView, @NonNull LinearLayout sortNameView,
      @NonNull LinearLayout sortSizeView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivSortDate = ivSortDate;
    this.ivSortName = ivSortName;
    this.ivSortSize = ivSortSize;
    this.sortDateView = sortDateView;
    this.sortNameView = sortNameView;
    this.sortSizeView = sortSizeView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params here; the root is added afterwards when
    // attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSortBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, and when any lookup returns null the break leaves id at
    // that value. If the layout had no sort_size_view, id would end as R.id.sort_size_view and
    // tv_title would not be searched.
    missingId: {
      id = R.id.iv_sort_date;
      ImageView ivSortDate = ViewBindings.findChildViewById(rootView, id);
      if (ivSortDate == null) {
        break missingId;
      }

      id = R.id.iv_sort_name;
      ImageView ivSortName = ViewBindings.findChildViewById(rootView, id);
      if (ivSortName == null) {
        break missingId;
      }

      id = R.id.iv_sort_size;
      ImageView ivSortSize = ViewBindings.findChildViewById(rootView, id);
      if (ivSortSize == null) {
        break missingId;
      }

      id = R.id.sort_date_view;
      LinearLayout sortDateView = ViewBindings.findChildViewById(rootView, id);
      if (sortDateView == null) {
        break missingId;
      }

      id = R.id.sort_name_view;
      LinearLayout sortNameView = ViewBindings.findChildViewById(rootView, id);
      if (sortNameView == null) {
        break missingId;
      }

      id = R.id.sort_size_view;
      LinearLayout sortSizeView = ViewBindings.findChildViewById(rootView, id);
      if (sortSizeView == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views were found; the root must be a ConstraintLayout for this cast to succeed.
      return new DialogSortBinding((ConstraintLayout) rootView, ivSortDate, ivSortName, ivSortSize,
          sortDateView, sortNameView, sortSizeView, tvTitle);
    }
    // getResourceName converts the numeric id left by the break into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
