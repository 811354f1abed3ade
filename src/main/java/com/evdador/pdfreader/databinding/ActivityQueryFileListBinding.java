/*
 * Holds references to the views of the activity_query_file_list layout, with a CoordinatorLayout
 * as its root. The inflate overloads build the tree and hand it to bind. bind looks up seven child
 * views in order and builds an instance only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first id that failed.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class ActivityQueryFileListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView actionSearch;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewConfirm;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final ImageView viewSort;

  /**
   * bind is the only caller, and its arguments must follow this order. actionSearch and
   * viewConfirm are both TextViews, and imSearch and viewSort are both ImageViews, so swapping
   * either pair would still compile.
   */
  private ActivityQueryFileListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView actionSearch, @NonNull EditText etSearch, @NonNull ImageView imSearch,
      @NonNull Toolbar toolbar, @NonNull TextView viewConfirm, @NonNull RecyclerView viewRecyclerView,
      @NonNull ImageView viewSort) {
    this.rootView = rootView;
    this.actionSearch = actionSearch;
    this.etSearch = etSearch;
    this.imSearch = imSearch;
    this.toolbar = toolbar;
    this.viewConfirm = viewConfirm;
    this.viewRecyclerView = viewRecyclerView;
    this.viewSort = viewSort;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQueryFileListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQueryFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching by hand below means bind always receives the layout root.
    // A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_query_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQueryFileListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out past the return. At that point id still holds the id that failed,
    // which the code after the block reports.
    missingId: {
      id = R.id.actionSearch;
      TextView actionSearch = ViewBindings.findChildViewById(rootView, id);
      if (actionSearch == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.im_search;
      ImageView imSearch = ViewBindings.findChildViewById(rootView, id);
      if (imSearch == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      TextView viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewSort;
      ImageView viewSort = ViewBindings.findChildViewById(rootView, id);
      if (viewSort == null) {
        break missingId;
      }

      // The cast to CoordinatorLayout runs only after all seven lookups succeed. A root of another
      // type throws ClassCastException here.
      return new ActivityQueryFileListBinding((CoordinatorLayout) rootView, actionSearch, etSearch,
          imSearch, toolbar, viewConfirm, viewRecyclerView, viewSort);
    }
    // For example, if only viewSort is absent, the first six checks pass and the message names
    // package:id/viewSort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
