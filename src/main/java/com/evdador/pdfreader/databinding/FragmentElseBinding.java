/*
 * Inflates fragment_else and binds nine required LinearLayout views under a CoordinatorLayout
 * root. Both inflate overloads end in bind, which looks the nine ids up in a fixed order, throws a
 * NullPointerException naming the first one absent, and otherwise passes the views to the private
 * constructor in that same order.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

/**
 * Typed handle to the views of R.layout.fragment_else. Every field is set once in the constructor
 * and is never null after a successful bind.
 */
public final class FragmentElseBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names keep their ids' spelling exactly, so the first four start with a capital V and the
   * rest with a lowercase v.
   */
  @NonNull
  public final LinearLayout ViewPDFBreak;

  @NonNull
  public final LinearLayout ViewPDFDecryption;

  @NonNull
  public final LinearLayout ViewPDFEncryption;

  @NonNull
  public final LinearLayout ViewPDFMerge;

  @NonNull
  public final LinearLayout viewExtractText;

  @NonNull
  public final LinearLayout viewPDFAddAnnotation;

  @NonNull
  public final LinearLayout viewPDFAddWatermark;

  @NonNull
  public final LinearLayout viewPDFBookmarks;

  @NonNull
  public final LinearLayout viewPDFEditor;

  /**
   * All nine view parameters are LinearLayouts, so the compiler cannot catch two arguments given
   * in the wrong order; each must line up with the field of the same name.
   */
  private FragmentElseBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout ViewPDFBreak, @NonNull LinearLayout ViewPDFDecryption,
      @NonNull LinearLayout ViewPDFEncryption, @NonNull LinearLayout ViewPDFMerge,
      @NonNull LinearLayout viewExtractText, @NonNull LinearLayout viewPDFAddAnnotation,
      @NonNull LinearLayout viewPDFAddWatermark, @NonNull LinearLayout viewPDFBookmarks,
      @NonNull LinearLayout viewPDFEditor) {
    this.rootView = rootView;
    this.ViewPDFBreak = ViewPDFBreak;
    this.ViewPDFDecryption = ViewPDFDecryption;
    this.ViewPDFEncryption = ViewPDFEncryption;
    this.ViewPDFMerge = ViewPDFMerge;
    this.viewExtractText = viewExtractText;
    this.viewPDFAddAnnotation = viewPDFAddAnnotation;
    this.viewPDFAddWatermark = viewPDFAddWatermark;
    this.viewPDFBookmarks = viewPDFBookmarks;
    this.viewPDFEditor = viewPDFEditor;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentElseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes give it no LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentElseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so that inflate returns the inflated root, not the parent, before
    // bind runs on it.
    View root = inflater.inflate(R.layout.fragment_else, parent, false);
    // Needs a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentElseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so the break leaves it at the missing one; with all
    // present except viewPDFBookmarks, the eight found views are discarded and the message names
    // viewPDFBookmarks.
    missingId: {
      id = R.id.ViewPDFBreak;
      LinearLayout ViewPDFBreak = ViewBindings.findChildViewById(rootView, id);
      if (ViewPDFBreak == null) {
        break missingId;
      }

      id = R.id.ViewPDFDecryption;
      LinearLayout ViewPDFDecryption = ViewBindings.findChildViewById(rootView, id);
      if (ViewPDFDecryption == null) {
        break missingId;
      }

      id = R.id.ViewPDFEncryption;
      LinearLayout ViewPDFEncryption = ViewBindings.findChildViewById(rootView, id);
      if (ViewPDFEncryption == null) {
        break missingId;
      }

      id = R.id.ViewPDFMerge;
      LinearLayout ViewPDFMerge = ViewBindings.findChildViewById(rootView, id);
      if (ViewPDFMerge == null) {
        break missingId;
      }

      id = R.id.viewExtractText;
      LinearLayout viewExtractText = ViewBindings.findChildViewById(rootView, id);
      if (viewExtractText == null) {
        break missingId;
      }

      id = R.id.viewPDFAddAnnotation;
      LinearLayout viewPDFAddAnnotation = ViewBindings.findChildViewById(rootView, id);
      if (viewPDFAddAnnotation == null) {
        break missingId;
      }

      id = R.id.viewPDFAddWatermark;
      LinearLayout viewPDFAddWatermark = ViewBindings.findChildViewById(rootView, id);
      if (viewPDFAddWatermark == null) {
        break missingId;
      }

      id = R.id.viewPDFBookmarks;
      LinearLayout viewPDFBookmarks = ViewBindings.findChildViewById(rootView, id);
      if (viewPDFBookmarks == null) {
        break missingId;
      }

      id = R.id.viewPDFEditor;
      LinearLayout viewPDFEditor = ViewBindings.findChildViewById(rootView, id);
      if (viewPDFEditor == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout, or this cast throws ClassCastException.
      return new FragmentElseBinding((CoordinatorLayout) rootView, ViewPDFBreak, ViewPDFDecryption,
          ViewPDFEncryption, ViewPDFMerge, viewExtractText, viewPDFAddAnnotation,
          viewPDFAddWatermark, viewPDFBookmarks, viewPDFEditor);
    }
    // Turns the numeric id into its package:id/name form, so the message shows the id as written
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
