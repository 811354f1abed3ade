/*
 * Binds the viewpager_item layout, whose FrameLayout root holds one ImageView, the banner. inflate
 * loads the layout and hands the root to bind. bind returns the binding when banner is found and
 * otherwise throws a NullPointerException naming the banner ID.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class ViewpagerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView banner;

  private ViewpagerItemBinding(@NonNull FrameLayout rootView, @NonNull ImageView banner) {
    this.rootView = rootView;
    this.banner = banner;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewpagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewpagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout params without attaching. The addView below attaches only on
    // request, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.viewpager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewpagerItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; a missing ID is reported.
    int id;
    missingId: {
      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root, so the layout's root type and this field's type must
      // change together.
      return new ViewpagerItemBinding((FrameLayout) rootView, banner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
