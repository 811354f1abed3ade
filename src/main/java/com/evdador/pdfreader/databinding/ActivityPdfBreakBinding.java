/*
 * Gives typed access to the toolbar, two TextViews and a RecyclerView of the activity_pdf_break
 * layout, whose root is a CoordinatorLayout. inflate creates the tree and passes it to bind, the
 * single place that resolves children and constructs the binding. bind throws rather than
 * returning a binding with a missing view, so viewDelete, viewRecyclerView, viewSave and toolbar
 * can be used without null checks.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class ActivityPdfBreakBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView viewDelete;

  @NonNull
  public final RecyclerView viewRecyclerView;

  @NonNull
  public final TextView viewSave;

  private ActivityPdfBreakBinding(@NonNull CoordinatorLayout rootView, @NonNull Toolbar toolbar,
      @NonNull TextView viewDelete, @NonNull RecyclerView viewRecyclerView,
      @NonNull TextView viewSave) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.viewDelete = viewDelete;
    this.viewRecyclerView = viewRecyclerView;
    this.viewSave = viewSave;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBreakBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBreakBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params only; attaching happens in the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_pdf_break, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBreakBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only after the toolbar was found; if viewDelete is absent the break leaves id at
      // R.id.viewDelete, so the message names it even when later views are also missing.
      id = R.id.viewDelete;
      TextView viewDelete = ViewBindings.findChildViewById(rootView, id);
      if (viewDelete == null) {
        break missingId;
      }

      id = R.id.viewRecyclerView;
      RecyclerView viewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (viewRecyclerView == null) {
        break missingId;
      }

      id = R.id.viewSave;
      TextView viewSave = ViewBindings.findChildViewById(rootView, id);
      if (viewSave == null) {
        break missingId;
      }

      // viewDelete and viewSave are both TextViews, so their positions here must match the
      // constructor's parameters; a swap would compile silently.
      return new ActivityPdfBreakBinding((CoordinatorLayout) rootView, toolbar, viewDelete,
          viewRecyclerView, viewSave);
    }
    // Yields for example "Missing required view with ID: com.evdador.pdfreader:id/viewSave".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
