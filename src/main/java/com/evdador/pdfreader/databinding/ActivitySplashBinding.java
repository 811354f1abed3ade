/*
 * Holds references for the activity_splash layout, whose ConstraintLayout root is exposed both
 * through getRoot and through the root field. bind needs only one lookup, the splash_container
 * FrameLayout. It throws a NullPointerException naming that id when the container is absent.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This refers to the same object as rootView, because bind passes the one cast root for both
   * arguments.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout splashContainer;

  private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout root, @NonNull FrameLayout splashContainer) {
    this.rootView = rootView;
    this.root = root;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    int id;
    // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException at once. After that, splash_container is the only check that can fail.
    missingId: {
      // The root view itself is the "root" layout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.splash_container;
      FrameLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // The same root reference fills both the private rootView and the public root field.
      return new ActivitySplashBinding((ConstraintLayout) rootView, root, splashContainer);
    }
    // Only the splash_container lookup can break out of the block, so on failure this message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
