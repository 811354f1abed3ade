/*
 * Binds the home layout, a LinearLayout root holding a banner FrameLayout, a BottomNavigationBar
 * and a NoScrollViewPager, into final fields. Callers either inflate the layout or bind an
 * existing view. bind resolves the three children in order and constructs the object only after
 * every lookup succeeds, so no field is left null.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.evdador.pdfreader.R;
import com.evdador.pdfreader.view.commonView.NoScrollViewPager;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final BottomNavigationBar bottomNavigationBar;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout bannerContainer,
      @NonNull BottomNavigationBar bottomNavigationBar, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.bottomNavigationBar = bottomNavigationBar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes layout params during inflation. The root is added to it
    // afterwards so that bind sees the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The labelled block turns each failed lookup into a break that keeps the failing id. If
    // bottom_navigation_bar is absent, bannerContainer was found and the message names the
    // navigation bar id.
    missingId: {
      id = R.id.bannerContainer;
      FrameLayout bannerContainer = ViewBindings.findChildViewById(rootView, id);
      if (bannerContainer == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_bar;
      BottomNavigationBar bottomNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationBar == null) {
        break missingId;
      }

      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, bannerContainer, bottomNavigationBar,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
