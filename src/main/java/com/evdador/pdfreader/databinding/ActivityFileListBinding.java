/*
 * Holds typed references to the file list layout's views under a CoordinatorLayout root, so
 * callers reach the search input, title buttons, toolbar and RecyclerView without repeated id
 * lookups. Both inflate overloads end in bind, which resolves all eight child views by id in a
 * fixed order and only then calls the private constructor. A missing view throws instead of
 * yielding a partly filled object. Every public field is final and set once, so an instance stays
 * tied to the view tree it was bound from.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeEditText;
import com.evdador.pdfreader.R;

public final class ActivityFileListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ShapeEditText inputFileView;

  @NonNull
  public final RelativeLayout ivTitleSearch;

  @NonNull
  public final RelativeLayout ivTitleSort;

  @NonNull
  public final TextView scan;

  @NonNull
  public final RelativeLayout searchCloseView;

  @NonNull
  public final ShapeConstraintLayout titleSearchView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final RecyclerView viewRecyclerView;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null.
   */
  private ActivityFileListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShapeEditText inputFileView, @NonNull RelativeLayout ivTitleSearch,
      @NonNull RelativeLayout ivTitleSort, @NonNull TextView scan,
      @NonNull RelativeLayout searchCloseView, @NonNull ShapeConstraintLayout titleSearchView,
      @NonNull Toolbar toolbar, @NonNull RecyclerView viewRecyclerView) {
    this.rootView = rootView;
    this.inputFileView = inputFileView;
    this.ivTitleSearch = ivTitleSearch;
    this.ivTitleSort = ivTitleSort;
    this.scan = scan;
    this.searchCloseView = searchCloseView;
    this.titleSearchView = titleSearchView;
    this.toolbar = toolbar;
    this.viewRecyclerView = viewRecyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFileListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, because inflating with attach set returns
    // the parent instead of the layout root, and bind needs the layout root. The parent is still
    // used to build layout params. When attachToParent is true the parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_file_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFileListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id before searching, so a break lands below with id naming the view that
    // failed. For example, if the toolbar is absent, the first six lookups pass and the message
    // names the toolbar id.
    missingId: {
      id = R.id.input_file_view;
      ShapeEditText inputFileView = ViewBindings.findChildViewById(rootView, id);
      if (inputFileView == null) {
        break missingId;
      }

      id = R.id.iv_title_search;
      RelativeLayout ivTitleSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSearch == null) {
        break missingId;
      }

      id = R.id.iv_title_sort;
      RelativeLayout ivTitleSort = ViewBindings.findChildViewById(rootView, id);
      if (ivTitleSort == null) {
        break missingId;
      }

      id = R.id.scan;
      TextView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.search_close_view;
      RelativeLayout searchCloseView = ViewBindings.findChildViewById(rootView, id);
      if (searchCloseView == null) {
        break missingId;
      }

      id = R.id.title_search_view;
      ShapeConstraintLayout titleSearchView = ViewBindings.findChildViewById(rootView, id);
      if (titleSearchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a CoordinatorLayout, such as a view
      // from another layout.
      return new ActivityFileListBinding((CoordinatorLayout) rootView, inputFileView, ivTitleSearch,
          ivTitleSort, scan, searchCloseView, titleSearchView, toolbar, viewRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
