/*
 * Gives typed access to ten children of the activity_pay layout, whose root is a LinearLayout: two
 * RelativeLayouts, two AppCompatImageViews, a RecyclerView, a Toolbar, three TextViews and a
 * MaterialButton. The inflate overloads create the tree and hand it to bind, which may also wrap a
 * tree the caller already has. bind resolves the ten ids in a fixed order and builds the object
 * only when every one is present; otherwise it throws, naming the first absent id. The fields are
 * final and set once in the constructor.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evdador.pdfreader.R;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout aLiPay;

  @NonNull
  public final AppCompatImageView aLiPaySelect;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAgreement;

  @NonNull
  public final TextView tvLogo;

  @NonNull
  public final TextView tvPayC;

  @NonNull
  public final MaterialButton viewPay;

  @NonNull
  public final RelativeLayout weChatPay;

  @NonNull
  public final AppCompatImageView weChatSelect;

  private ActivityPayBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout aLiPay,
      @NonNull AppCompatImageView aLiPaySelect, @NonNull RecyclerView mRecyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView tvAgreement, @NonNull TextView tvLogo,
      @NonNull TextView tvPayC, @NonNull MaterialButton viewPay, @NonNull RelativeLayout weChatPay,
      @NonNull AppCompatImageView weChatSelect) {
    this.rootView = rootView;
    this.aLiPay = aLiPay;
    this.aLiPaySelect = aLiPaySelect;
    this.mRecyclerView = mRecyclerView;
    this.toolbar = toolbar;
    this.tvAgreement = tvAgreement;
    this.tvLogo = tvLogo;
    this.tvPayC = tvPayC;
    this.viewPay = viewPay;
    this.weChatPay = weChatPay;
    this.weChatSelect = weChatSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached, so the caller
    // must place getRoot() itself, for example through setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here whatever the argument says, so the parent only shapes the
    // root's layout params; the manual addView below does the attaching and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in alphabetical order of id name. If tv_logo and viewPay are both absent, the
    // tv_logo step breaks first, id still holds R.id.tv_logo, and that is the name reported.
    missingId: {
      id = R.id.aLiPay;
      RelativeLayout aLiPay = ViewBindings.findChildViewById(rootView, id);
      if (aLiPay == null) {
        break missingId;
      }

      id = R.id.aLiPaySelect;
      AppCompatImageView aLiPaySelect = ViewBindings.findChildViewById(rootView, id);
      if (aLiPaySelect == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mRecyclerView == null) {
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

      id = R.id.tv_logo;
      TextView tvLogo = ViewBindings.findChildViewById(rootView, id);
      if (tvLogo == null) {
        break missingId;
      }

      id = R.id.tv_pay_c;
      TextView tvPayC = ViewBindings.findChildViewById(rootView, id);
      if (tvPayC == null) {
        break missingId;
      }

      id = R.id.viewPay;
      MaterialButton viewPay = ViewBindings.findChildViewById(rootView, id);
      if (viewPay == null) {
        break missingId;
      }

      id = R.id.weChatPay;
      RelativeLayout weChatPay = ViewBindings.findChildViewById(rootView, id);
      if (weChatPay == null) {
        break missingId;
      }

      id = R.id.weChatSelect;
      AppCompatImageView weChatSelect = ViewBindings.findChildViewById(rootView, id);
      if (weChatSelect == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters; the two RelativeLayouts and the two
      // image views share types, so swapped positions would still compile.
      return new ActivityPayBinding((LinearLayout) rootView, aLiPay, aLiPaySelect, mRecyclerView,
          toolbar, tvAgreement, tvLogo, tvPayC, viewPay, weChatPay, weChatSelect);
    }
    // getResourceName gives "package:type/entry", for example
    // "com.evdador.pdfreader:id/weChatSelect".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
