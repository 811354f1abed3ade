/*
 * Gives typed access to twenty-one children of the activity_pdftransform layout, whose root is a
 * CoordinatorLayout: one ShapeLinearLayout, seven LinearLayouts, three EditTexts, an ImageView, a
 * Toolbar, seven TextViews and a MaterialButton. The inflate overloads build the tree and pass it
 * to bind, which may also wrap an existing tree. bind resolves every id in one fixed order and
 * constructs the binding only after all twenty-one are found; the first absent id aborts the
 * sequence and is reported in the exception. Instances are immutable, with each field set once by
 * the private constructor.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.evdador.pdfreader.R;

public final class ActivityPdftransformBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * The only field whose type comes from com.hjq.shape rather than the platform or AndroidX; the
   * layout's file_view element must be that class or a subclass, or bind fails on the assignment.
   */
  @NonNull
  public final ShapeLinearLayout fileView;

  @NonNull
  public final LinearLayout imageFormatView;

  @NonNull
  public final EditText inputFileView;

  @NonNull
  public final EditText inputPasswordView;

  @NonNull
  public final EditText inputWatermarkView;

  @NonNull
  public final LinearLayout isImageView;

  @NonNull
  public final LinearLayout isOcrView;

  @NonNull
  public final ImageView ivFileView;

  @NonNull
  public final LinearLayout passwordView;

  @NonNull
  public final LinearLayout pictureOutputView;

  @NonNull
  public final LinearLayout sheetView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvFileDetails;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvFormatView;

  @NonNull
  public final TextView tvImageView;

  @NonNull
  public final TextView tvOutput;

  @NonNull
  public final TextView tvSheetView;

  @NonNull
  public final MaterialButton viewTransform;

  @NonNull
  public final LinearLayout watermarkView;

  /**
   * Parameters come in the same order as the fields and as bind's arguments; only bind calls this,
   * after every view passed the null check.
   */
  private ActivityPdftransformBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ShapeLinearLayout fileView, @NonNull LinearLayout imageFormatView,
      @NonNull EditText inputFileView, @NonNull EditText inputPasswordView,
      @NonNull EditText inputWatermarkView, @NonNull LinearLayout isImageView,
      @NonNull LinearLayout isOcrView, @NonNull ImageView ivFileView,
      @NonNull LinearLayout passwordView, @NonNull LinearLayout pictureOutputView,
      @NonNull LinearLayout sheetView, @NonNull Toolbar toolbar, @NonNull TextView tvFileDetails,
      @NonNull TextView tvFileName, @NonNull TextView tvFileType, @NonNull TextView tvFormatView,
      @NonNull TextView tvImageView, @NonNull TextView tvOutput, @NonNull TextView tvSheetView,
      @NonNull MaterialButton viewTransform, @NonNull LinearLayout watermarkView) {
    this.rootView = rootView;
    this.fileView = fileView;
    this.imageFormatView = imageFormatView;
    this.inputFileView = inputFileView;
    this.inputPasswordView = inputPasswordView;
    this.inputWatermarkView = inputWatermarkView;
    this.isImageView = isImageView;
    this.isOcrView = isOcrView;
    this.ivFileView = ivFileView;
    this.passwordView = passwordView;
    this.pictureOutputView = pictureOutputView;
    this.sheetView = sheetView;
    this.toolbar = toolbar;
    this.tvFileDetails = tvFileDetails;
    this.tvFileName = tvFileName;
    this.tvFileType = tvFileType;
    this.tvFormatView = tvFormatView;
    this.tvImageView = tvImageView;
    this.tvOutput = tvOutput;
    this.tvSheetView = tvSheetView;
    this.viewTransform = viewTransform;
    this.watermarkView = watermarkView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdftransformBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root detached with no container layout params; the
    // caller attaches getRoot(), for example via setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdftransformBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the addView below does when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.activity_pdftransform, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdftransformBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in alphabetical order of name, and that order decides which id is reported:
    // with password_view and tv_output both absent, the password_view step breaks first and
    // tv_output is never looked up.
    missingId: {
      id = R.id.file_view;
      // findChildViewById is generic, so the ShapeLinearLayout cast happens at this assignment; a
      // layout element of another class throws ClassCastException here instead of breaking to the
      // error path.
      ShapeLinearLayout fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.image_format_view;
      LinearLayout imageFormatView = ViewBindings.findChildViewById(rootView, id);
      if (imageFormatView == null) {
        break missingId;
      }

      // The three EditText lookups for input_file_view, input_password_view and
      // input_watermark_view follow; a null from any of them stops the sequence with id set to
      // that view.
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

      id = R.id.is_image_view;
      LinearLayout isImageView = ViewBindings.findChildViewById(rootView, id);
      if (isImageView == null) {
        break missingId;
      }

      id = R.id.is_ocr_view;
      LinearLayout isOcrView = ViewBindings.findChildViewById(rootView, id);
      if (isOcrView == null) {
        break missingId;
      }

      id = R.id.iv_file_view;
      ImageView ivFileView = ViewBindings.findChildViewById(rootView, id);
      if (ivFileView == null) {
        break missingId;
      }

      id = R.id.password_view;
      LinearLayout passwordView = ViewBindings.findChildViewById(rootView, id);
      if (passwordView == null) {
        break missingId;
      }

      id = R.id.picture_output_view;
      LinearLayout pictureOutputView = ViewBindings.findChildViewById(rootView, id);
      if (pictureOutputView == null) {
        break missingId;
      }

      id = R.id.sheet_view;
      LinearLayout sheetView = ViewBindings.findChildViewById(rootView, id);
      if (sheetView == null) {
        break missingId;
      }

      // toolbar sits in the middle of the sequence, so a layout lacking it is reported as missing
      // toolbar only if the eleven earlier ids were all found.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Seven TextView lookups run back to back from here to tv_sheet_view; they share a type, so
      // a wrong id would bind the wrong TextView without any error.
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

      id = R.id.tv_format_view;
      TextView tvFormatView = ViewBindings.findChildViewById(rootView, id);
      if (tvFormatView == null) {
        break missingId;
      }

      id = R.id.tv_image_view;
      TextView tvImageView = ViewBindings.findChildViewById(rootView, id);
      if (tvImageView == null) {
        break missingId;
      }

      id = R.id.tv_output;
      TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvOutput == null) {
        break missingId;
      }

      id = R.id.tv_sheet_view;
      TextView tvSheetView = ViewBindings.findChildViewById(rootView, id);
      if (tvSheetView == null) {
        break missingId;
      }

      id = R.id.viewTransform;
      MaterialButton viewTransform = ViewBindings.findChildViewById(rootView, id);
      if (viewTransform == null) {
        break missingId;
      }

      // The last lookup; passing it means all twenty-one views are present and the constructor
      // call below runs.
      id = R.id.watermark_view;
      LinearLayout watermarkView = ViewBindings.findChildViewById(rootView, id);
      if (watermarkView == null) {
        break missingId;
      }

      // Twenty-two arguments, the root first; positions must match the constructor's parameters
      // exactly, since adjacent TextViews, LinearLayouts or EditTexts could be swapped without a
      // compile error. The cast needs a CoordinatorLayout root.
      return new ActivityPdftransformBinding((CoordinatorLayout) rootView, fileView,
          imageFormatView, inputFileView, inputPasswordView, inputWatermarkView, isImageView,
          isOcrView, ivFileView, passwordView, pictureOutputView, sheetView, toolbar,
          tvFileDetails, tvFileName, tvFileType, tvFormatView, tvImageView, tvOutput, tvSheetView,
          viewTransform, watermarkView);
    }
    // getResourceName gives "package:type/entry", so the message reads for example "Missing
    // required view with ID: com.evdador.pdfreader:id/watermark_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate overloads reach this through bind, so a missing view surfaces from inflate as
    // the same NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
