/*
 * Holds references to the views of the activity_show_img layout, rooted in a CoordinatorLayout.
 * inflate creates the tree, attaches it to a parent only when asked, and passes it to bind. bind
 * resolves seven child views, including a ViewPager2, in a fixed order. The first missing one
 * stops the process with a NullPointerException carrying its resource name, so a returned instance
 * never holds a null field.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.evdador.pdfreader.R;

public final class ActivityShowImgBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView imgViewReName;

  @NonNull
  public final ImageView mImageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvShowView;

  @NonNull
  public final TextView viewDelete;

  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final TextView viewShare;

  /**
   * Four of the parameters (imgViewReName, tvShowView, viewDelete and viewShare) are TextViews.
   * The order of the call in bind is the only thing that maps each one to its field.
   */
  private ActivityShowImgBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView imgViewReName, @NonNull ImageView mImageView, @NonNull Toolbar toolbar,
      @NonNull TextView tvShowView, @NonNull TextView viewDelete, @NonNull ViewPager2 viewPager,
      @NonNull TextView viewShare) {
    this.rootView = rootView;
    this.imgViewReName = imgViewReName;
    this.mImageView = mImageView;
    this.toolbar = toolbar;
    this.tvShowView = tvShowView;
    this.viewDelete = viewDelete;
    this.viewPager = viewPager;
    this.viewShare = viewShare;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the returned view is its own root. Attaching
    // afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_show_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A successful run returns from inside this block, and each failed check breaks out to the
    // error code below it.
    missingId: {
      id = R.id.img_viewReName;
      TextView imgViewReName = ViewBindings.findChildViewById(rootView, id);
      if (imgViewReName == null) {
        break missingId;
      }

      id = R.id.mImageView;
      ImageView mImageView = ViewBindings.findChildViewById(rootView, id);
      if (mImageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_show_view;
      TextView tvShowView = ViewBindings.findChildViewById(rootView, id);
      if (tvShowView == null) {
        break missingId;
      }

      id = R.id.viewDelete;
      TextView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // The lookup is typed by assignment, so an element with this id that is not a ViewPager2
      // fails with ClassCastException, not as a missing view.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.viewShare;
      TextView viewShare = ViewBindings.findChildViewById(rootView, id);
      if (viewShare == null) {
        break missingId;
      }

      // All seven lookups have succeeded by this point. A root that is not a CoordinatorLayout
      // throws ClassCastException here.
      return new ActivityShowImgBinding((CoordinatorLayout) rootView, imgViewReName, mImageView,
          toolbar, tvShowView, viewDelete, viewPager, viewShare);
    }
    // id still holds the lookup that failed. For example, a layout without tv_show_view yields a
    // message ending in package:id/tv_show_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
