/*
 * Inflates activity_convert_to_pdf and binds sixteen required views: a ShapeLinearLayout, three
 * EditTexts, four LinearLayouts, an ImageView, the toolbar, five TextViews and a MaterialButton.
 * inflate always leads to bind, which resolves each id in a fixed order, stops at the first one
 * not found and throws a NullPointerException with its resource name. Only when every view is
 * found does bind call the private constructor, which stores each view in the field of the same
 * name.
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

/**
 * Typed handle to the views of R.layout.activity_convert_to_pdf. Every field is set once in the
 * constructor and is never null after a successful bind.
 */
public final class ActivityConvertToPdfBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout fileView;

  @NonNull
  public final EditText inputFileView;

  @NonNull
  public final EditText inputPasswordView;

  @NonNull
  public final EditText inputWatermarkView;

  @NonNull
  public final LinearLayout isCompressView;

  @NonNull
  public final LinearLayout isMarkView;

  @NonNull
  public final ImageView ivFileView;

  @NonNull
  public final LinearLayout pageOrientationView;

  @NonNull
  public final LinearLayout pageSizeView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCompress;

  @NonNull
  public final TextView tvFileDetails;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvOrientation;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final MaterialButton viewTransform;

  /**
   * Views are taken positionally and several share a type, three EditTexts, four LinearLayouts and
   * five TextViews, so swapping two of the same type still compiles but binds the wrong view.
   */
  private ActivityConvertToPdfBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout fileView, @NonNull EditText inputFileView,
      @NonNull EditText inputPasswordView, @NonNull EditText inputWatermarkView,
      @NonNull LinearLayout isCompressView, @NonNull LinearLayout isMarkView,
      @NonNull ImageView ivFileView, @NonNull LinearLayout pageOrientationView,
      @NonNull LinearLayout pageSizeView, @NonNull Toolbar toolbar, @NonNull TextView tvCompress,
      @NonNull TextView tvFileDetails, @NonNull TextView tvFileName,
      @NonNull TextView tvOrientation, @NonNull TextView tvSize,
      @NonNull MaterialButton viewTransform) {
    this.rootView = rootView;
    this.fileView = fileView;
    this.inputFileView = inputFileView;
    this.inputPasswordView = inputPasswordView;
    this.inputWatermarkView = inputWatermarkView;
    this.isCompressView = isCompressView;
    this.isMarkView = isMarkView;
    this.ivFileView = ivFileView;
    this.pageOrientationView = pageOrientationView;
    this.pageSizeView = pageSizeView;
    this.toolbar = toolbar;
    this.tvCompress = tvCompress;
    this.tvFileDetails = tvFileDetails;
    this.tvFileName = tvFileName;
    this.tvOrientation = tvOrientation;
    this.tvSize = tvSize;
    this.viewTransform = viewTransform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConvertToPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no LayoutParams at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConvertToPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, since attaching would make inflate return the parent; the
    // root is added by hand below so bind still gets the layout root.
    View root = inflater.inflate(R.layout.activity_convert_to_pdf, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConvertToPdfBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id at the first missing view; with
    // file_view present but input_file_view absent, the message names input_file_view and nothing
    // after it is checked.
    missingId: {
      id = R.id.file_view;
      // findChildViewById is generic, so a view of another class at this id fails here with
      // ClassCastException rather than returning null.
      ShapeLinearLayout fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.input_file_view;
      EditText inputFileView = ViewBindings.findChildViewById(rootView, id);
      if (inputFileView == null) {
        break missingId;
      }

      id = R.id.input_password_view;
      EditText inputPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordView == null) {
        break missingId;
      }

      id = R.id.input_watermark_view;
      EditText inputWatermarkView = ViewBindings.findChildViewById(rootView, id);
      if (inputWatermarkView == null) {
        break missingId;
      }

      id = R.id.is_compress_view;
      LinearLayout isCompressView = ViewBindings.findChildViewById(rootView, id);
      if (isCompressView == null) {
        break missingId;
      }

      id = R.id.is_mark_view;
      LinearLayout isMarkView = ViewBindings.findChildViewById(rootView, id);
      if (isMarkView == null) {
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

      id = R.id.tv_compress;
      TextView tvCompress = ViewBindings.findChildViewById(rootView, id);
      if (tvCompress == null) {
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

      // This id is camelCase like its field, unlike the snake_case ids above, so the layout must
      // keep this exact spelling.
      id = R.id.viewTransform;
      MaterialButton viewTransform = ViewBindings.findChildViewById(rootView, id);
      if (viewTransform == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; the root cast requires a
      // LinearLayout root.
      return new ActivityConvertToPdfBinding((LinearLayout) rootView, fileView, inputFileView,
          inputPasswordView, inputWatermarkView, isCompressView, isMarkView, ivFileView,
          pageOrientationView, pageSizeView, toolbar, tvCompress, tvFileDetails, tvFileName,
          tvOrientation, tvSize, viewTransform);
    }
    // Reached only through a break; getResourceName turns the numeric id into its package:id/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
