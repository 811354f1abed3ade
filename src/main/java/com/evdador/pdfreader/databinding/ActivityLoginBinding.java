/*
 * Binds the login layout into final typed fields. Its CoordinatorLayout root holds a LinearLayout
 * and an ImageView whose ids begin with aggree, a TextView, two MaterialButtons, a Toolbar and an
 * AppCompatImageView. Both inflate overloads end in bind, which finds the seven child views in
 * order and throws on the first missing one, so a returned binding has no null field.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evdador.pdfreader.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout aggreeView;

  @NonNull
  public final ImageView ivAggreeView;

  @NonNull
  public final MaterialButton loginQq;

  @NonNull
  public final MaterialButton loginWx;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final AppCompatImageView viewImg;

  /**
   * Private, so bind is the only path to an instance and the non-null annotations match what bind
   * has checked.
   */
  private ActivityLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout aggreeView, @NonNull ImageView ivAggreeView,
      @NonNull MaterialButton loginQq, @NonNull MaterialButton loginWx, @NonNull Toolbar toolbar,
      @NonNull TextView tvAgreement, @NonNull AppCompatImageView viewImg) {
    this.rootView = rootView;
    this.aggreeView = aggreeView;
    this.ivAggreeView = ivAggreeView;
    this.loginQq = loginQq;
    this.loginWx = loginWx;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is unattached and the caller must place
    // it in a view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, because attaching would make the inflater return the
    // parent. The manual addView afterwards keeps bind working on the layout root, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so a break reports the view that failed. If login_wx is
    // missing, the message names login_wx even though aggree_view, iv_aggree_view and login_qq
    // were found.
    missingId: {
      id = R.id.aggree_view;
      LinearLayout aggreeView = ViewBindings.findChildViewById(rootView, id);
      if (aggreeView == null) {
        break missingId;
      }

      id = R.id.iv_aggree_view;
      ImageView ivAggreeView = ViewBindings.findChildViewById(rootView, id);
      if (ivAggreeView == null) {
        break missingId;
      }

      id = R.id.login_qq;
      MaterialButton loginQq = ViewBindings.findChildViewById(rootView, id);
      if (loginQq == null) {
        break missingId;
      }

      id = R.id.login_wx;
      MaterialButton loginWx = ViewBindings.findChildViewById(rootView, id);
      if (loginWx == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agreement;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      id = R.id.viewImg;
      AppCompatImageView viewImg = ViewBindings.findChildViewById(rootView, id);
      if (viewImg == null) {
        break missingId;
      }

      // Casting to CoordinatorLayout assumes the view passed to bind is this layout's root; any
      // other root type throws ClassCastException.
      return new ActivityLoginBinding((CoordinatorLayout) rootView, aggreeView, ivAggreeView,
          loginQq, loginWx, toolbar, tvAgreement, viewImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
