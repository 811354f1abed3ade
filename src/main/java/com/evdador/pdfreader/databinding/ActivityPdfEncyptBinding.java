/*
 * Gives typed access to the activity_pdf_encypt layout, rooted at a CoordinatorLayout: a
 * LinearLayout, a Toolbar, an EditText and a MaterialButton. inflate creates the tree, and bind
 * resolves the four children in a fixed order and constructs the binding only when all exist;
 * otherwise it throws with the first absent id. The fields are final, so the binding keeps
 * pointing at the same views for its lifetime.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evdador.pdfreader.R;

public final class ActivityPdfEncyptBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final EditText viewPassWord;

  @NonNull
  public final MaterialButton viewSubmit;

  /**
   * Only bind calls this, after null-checking each view.
   */
  private ActivityPdfEncyptBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout shareView, @NonNull Toolbar toolbar, @NonNull EditText viewPassWord,
      @NonNull MaterialButton viewSubmit) {
    this.rootView = rootView;
    this.shareView = shareView;
    this.toolbar = toolbar;
    this.viewPassWord = viewPassWord;
    this.viewSubmit = viewSubmit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfEncyptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfEncyptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; with attachToParent true the addView below
    // attaches the root and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pdf_encypt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfEncyptBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is share_view, toolbar, viewPassWord, viewSubmit: with share_view absent, the first
    // break fires with id at R.id.share_view and no further lookups run.
    missingId: {
      id = R.id.share_view;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPassWord;
      EditText viewPassWord = ViewBindings.findChildViewById(rootView, id);
      if (viewPassWord == null) {
        break missingId;
      }

      id = R.id.viewSubmit;
      MaterialButton viewSubmit = ViewBindings.findChildViewById(rootView, id);
      if (viewSubmit == null) {
        break missingId;
      }

      // The cast needs the layout root to be a CoordinatorLayout; any other root type throws
      // ClassCastException here.
      return new ActivityPdfEncyptBinding((CoordinatorLayout) rootView, shareView, toolbar,
          viewPassWord, viewSubmit);
    }
    // Message example: "Missing required view with ID: com.evdador.pdfreader:id/viewPassWord".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
