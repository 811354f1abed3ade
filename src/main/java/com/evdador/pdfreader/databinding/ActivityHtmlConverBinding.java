/*
 * Binds a LinearLayout-rooted form layout that holds a file preview with its text labels, two
 * EditText inputs, five LinearLayout rows whose ids begin with is_, page size and orientation
 * rows, a Toolbar and a MaterialButton. Inflating and binding an existing view both end in bind,
 * which checks all nineteen child views in a fixed order before calling the private constructor.
 * An instance therefore either has every field set or is never created. The fields are final, so
 * one binding always refers to the single view tree it was made from.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.evdador.pdfreader.R;

public final class ActivityHtmlConverBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout fileView;

  /**
   * Typed as a plain EditText here, while the file list binding types a view with the same id name
   * as ShapeEditText. The class a lookup expects depends on which layout is being bound.
   */
  @NonNull
  public final EditText inputFileView;

  @NonNull
  public final EditText inputWatermarkView;

  @NonNull
  public final LinearLayout isCleanView;

  @NonNull
  public final LinearLayout isGridView;

  @NonNull
  public final LinearLayout isMarkView;

  @NonNull
  public final LinearLayout isOcrView;

  @NonNull
  public final LinearLayout isPrintView;

  @NonNull
  public final ImageView ivFileView;

  @NonNull
  public final LinearLayout pageOrientationView;

  @NonNull
  public final LinearLayout pageSizeView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFileDetails;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvOrientation;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final MaterialButton viewTransform;

  @NonNull
  public final LinearLayout watermarkView;

  /**
   * Takes one argument per field in declaration order, and bind passes them by position. Adding or
   * reordering a view means changing the fields, this signature and the call in bind together.
   */
  private ActivityHtmlConverBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout fileView, @NonNull EditText inputFileView,
      @NonNull EditText inputWatermarkView, @NonNull LinearLayout isCleanView,
      @NonNull LinearLayout isGridView, @NonNull LinearLayout isMarkView,
      @NonNull LinearLayout isOcrView, @NonNull LinearLayout isPrintView,
      @NonNull ImageView ivFileView, @NonNull LinearLayout pageOrientationView,
      @NonNull LinearLayout pageSizeView, @NonNull Toolbar toolbar, @NonNull TextView tvFileDetails,
      @NonNull TextView tvFileName, @NonNull TextView tvFileType, @NonNull TextView tvOrientation,
      @NonNull TextView tvSize, @NonNull MaterialButton viewTransform,
      @NonNull LinearLayout watermarkView) {
    this.rootView = rootView;
    this.fileView = fileView;
    this.inputFileView = inputFileView;
    this.inputWatermarkView = inputWatermarkView;
    this.isCleanView = isCleanView;
    this.isGridView = isGridView;
    this.isMarkView = isMarkView;
    this.isOcrView = isOcrView;
    this.isPrintView = isPrintView;
    this.ivFileView = ivFileView;
    this.pageOrientationView = pageOrientationView;
    this.pageSizeView = pageSizeView;
    this.toolbar = toolbar;
    this.tvFileDetails = tvFileDetails;
    this.tvFileName = tvFileName;
    this.tvFileType = tvFileType;
    this.tvOrientation = tvOrientation;
    this.tvSize = tvSize;
    this.viewTransform = viewTransform;
    this.watermarkView = watermarkView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHtmlConverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHtmlConverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, then adds the root itself, so bind always
    // receives the layout root. Passing attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_html_conver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHtmlConverBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order the fields are declared, and id is set before each search, so the
    // break that leaves this block carries the first missing id. If page_size_view is absent, the
    // ten earlier views were found and the message names page_size_view.
    missingId: {
      id = R.id.file_view;
      // findChildViewById returns the view cast to the declared type. A view with this id but
      // another class fails here with ClassCastException, not with the missing-view exception
      // below.
      ShapeLinearLayout fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.input_file_view;
      EditText inputFileView = ViewBindings.findChildViewById(rootView, id);
      if (inputFileView == null) {
        break missingId;
      }

      id = R.id.input_watermark_view;
      EditText inputWatermarkView = ViewBindings.findChildViewById(rootView, id);
      if (inputWatermarkView == null) {
        break missingId;
      }

      id = R.id.is_clean_view;
      LinearLayout isCleanView = ViewBindings.findChildViewById(rootView, id);
      if (isCleanView == null) {
        break missingId;
      }

      id = R.id.is_grid_view;
      LinearLayout isGridView = ViewBindings.findChildViewById(rootView, id);
      if (isGridView == null) {
        break missingId;
      }

      id = R.id.is_mark_view;
      LinearLayout isMarkView = ViewBindings.findChildViewById(rootView, id);
      if (isMarkView == null) {
        break missingId;
      }

      id = R.id.is_ocr_view;
      LinearLayout isOcrView = ViewBindings.findChildViewById(rootView, id);
      if (isOcrView == null) {
        break missingId;
      }

      id = R.id.is_print_view;
      LinearLayout isPrintView = ViewBindings.findChildViewById(rootView, id);
      if (isPrintView == null) {
        break missingId;
      }

      id = R.id.iv_file_view;
      ImageView ivFileView = ViewBindings.findChildViewById(rootView, id);
      if (ivFileView == null) {
        break missingId;
      }

      id = R.id.page_orientation_view;
      LinearLayout pageOrientationView = ViewBindings.findChildViewById(rootView, id);
      if (pageOrientationView == null) {
        break missingId;
      }

      id = R.id.page_size_view;
      LinearLayout pageSizeView = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_file_details;
      TextView tvFileDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvFileDetails == null) {
        break missingId;
      }

      id = R.id.tv_file_name;
      TextView tvFileName = ViewBindings.findChildViewById(rootView, id);
      if (tvFileName == null) {
        break missingId;
      }

      id = R.id.tv_file_type;
      TextView tvFileType = ViewBindings.findChildViewById(rootView, id);
      if (tvFileType == null) {
        break missingId;
      }

      id = R.id.tv_orientation;
      TextView tvOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvOrientation == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.viewTransform;
      MaterialButton viewTransform = ViewBindings.findChildViewById(rootView, id);
      if (viewTransform == null) {
        break missingId;
      }

      id = R.id.watermark_view;
      LinearLayout watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded. The cast of rootView to LinearLayout
      // throws ClassCastException if bind is handed a view of another type.
      return new ActivityHtmlConverBinding((LinearLayout) rootView, fileView, inputFileView,
          inputWatermarkView, isCleanView, isGridView, isMarkView, isOcrView, isPrintView,
          ivFileView, pageOrientationView, pageSizeView, toolbar, tvFileDetails, tvFileName,
          tvFileType, tvOrientation, tvSize, viewTransform, watermarkView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
