/*
 * Gives typed access to the root and ten child views of the fragment_work layout. The inflate
 * overloads inflate R.layout.fragment_work and pass the root to bind. bind looks up each view by
 * id in a fixed order. It then either builds the binding through the private constructor or throws
 * a NullPointerException naming the first id it could not find.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.evdador.pdfreader.R;

// viewbinding
public final class FragmentWorkBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to CoordinatorLayout, so the root of
   * fragment_work must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TabLayout mTabLayout;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Despite the tv prefix shared with tvSelect and tvSelectAll, this is a MaterialButton read from
   * R.id.tv_delete. The other two are plain TextViews from R.id.tv_select and R.id.tv_select_all.
   */
  @NonNull
  public final MaterialButton tvDelete;

  @NonNull
  public final TextView tvSelect;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final LinearLayout viewList;

  @NonNull
  public final RelativeLayout viewPermission;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final MaterialButton viewSubmit;

  /**
   * Private; only bind calls it, and only after all ten lookups returned non-null.
   */
  private FragmentWorkBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull TabLayout mTabLayout, @NonNull Toolbar toolbar,
      @NonNull MaterialButton tvDelete, @NonNull TextView tvSelect, @NonNull TextView tvSelectAll,
      @NonNull LinearLayout viewList, @NonNull RelativeLayout viewPermission,
      @NonNull RecyclerView viewRecyclerView, @NonNull MaterialButton viewSubmit) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.mTabLayout = mTabLayout;
    this.toolbar = toolbar;
    this.tvDelete = tvDelete;
    this.tvSelect = tvSelect;
    this.tvSelectAll = tvSelectAll;
    this.viewList = viewList;
    this.viewPermission = viewPermission;
    this.viewRecyclerView = viewRecyclerView;
    this.viewSubmit = viewSubmit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only contributes LayoutParams. Attaching is done by
    // addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported after the block.
    int id;
    // Lookups run in field order and the first null breaks out with id set to that view's id. For
    // example, a layout lacking both R.id.viewList and R.id.viewSubmit reports viewList.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      MaterialButton tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = ViewBindings.findChildViewById(rootView, id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.viewList;
      LinearLayout viewList = ViewBindings.findChildViewById(rootView, id);
      if (viewList == null) {
        break missingId;
      }

      id = R.id.viewPermission;
      RelativeLayout viewPermission = ViewBindings.findChildViewById(rootView, id);
      if (viewPermission == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewSubmit;
      MaterialButton viewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmit == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; tvSelect and tvSelectAll share a type,
      // so swapping them would compile.
      return new FragmentWorkBinding((CoordinatorLayout) rootView, frameLayout, mTabLayout, toolbar,
          tvDelete, tvSelect, tvSelectAll, viewList, viewPermission, viewRecyclerView, viewSubmit);
    }
    // Turns the numeric id into its resource name for the message. The throw below means a binding
    // is never built with a missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
