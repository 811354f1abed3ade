/*
 * Keeps direct references to the views of the activity_picture_convert layout so callers can reach
 * them without their own id lookups. Both inflate overloads build the view tree and pass it to
 * bind; bind can also be called on a tree that already exists. bind resolves the twenty-two child
 * views in a fixed order and calls the private constructor only after every lookup has succeeded.
 * The first view that cannot be found ends the lookups and raises a NullPointerException that
 * names its resource id, so any instance that exists holds only non-null references. The root must
 * be a LinearLayout, and getRoot returns it.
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
import com.hjq.shape.layout.ShapeRecyclerView;
import com.evdador.pdfreader.R;

public final class ActivityPictureConvertBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeLinearLayout fileView;

  @NonNull
  public final ShapeRecyclerView imageRecyclerView;

  @NonNull
  public final EditText inputFileView;

  @NonNull
  public final LinearLayout isCleanView;

  @NonNull
  public final LinearLayout isNorotateView;

  @NonNull
  public final LinearLayout isOcrView;

  @NonNull
  public final ImageView ivFileView;

  @NonNull
  public final LinearLayout pdfPagesizeView;

  @NonNull
  public final LinearLayout pictureGenerateView;

  @NonNull
  public final LinearLayout pictureOutputView;

  @NonNull
  public final TextView showPictureView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView touchTipView;

  @NonNull
  public final TextView tvClean;

  @NonNull
  public final TextView tvFileDetails;

  @NonNull
  public final TextView tvFileName;

  @NonNull
  public final TextView tvFileType;

  @NonNull
  public final TextView tvGenerate;

  @NonNull
  public final TextView tvNorotate;

  @NonNull
  public final TextView tvOutput;

  @NonNull
  public final TextView tvPageSize;

  @NonNull
  public final MaterialButton viewTransform;

  /**
   * Only bind calls this private constructor, and it passes the views in exactly this parameter
   * order. Seven parameters are LinearLayouts and ten are TextViews, so reordering either side
   * would still compile but would wire the wrong view to a field.
   */
  private ActivityPictureConvertBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeLinearLayout fileView, @NonNull ShapeRecyclerView imageRecyclerView,
      @NonNull EditText inputFileView, @NonNull LinearLayout isCleanView,
      @NonNull LinearLayout isNorotateView, @NonNull LinearLayout isOcrView,
      @NonNull ImageView ivFileView, @NonNull LinearLayout pdfPagesizeView,
      @NonNull LinearLayout pictureGenerateView, @NonNull LinearLayout pictureOutputView,
      @NonNull TextView showPictureView, @NonNull Toolbar toolbar, @NonNull TextView touchTipView,
      @NonNull TextView tvClean, @NonNull TextView tvFileDetails, @NonNull TextView tvFileName,
      @NonNull TextView tvFileType, @NonNull TextView tvGenerate, @NonNull TextView tvNorotate,
      @NonNull TextView tvOutput, @NonNull TextView tvPageSize, @NonNull MaterialButton viewTransform) {
    this.rootView = rootView;
    this.fileView = fileView;
    this.imageRecyclerView = imageRecyclerView;
    this.inputFileView = inputFileView;
    this.isCleanView = isCleanView;
    this.isNorotateView = isNorotateView;
    this.isOcrView = isOcrView;
    this.ivFileView = ivFileView;
    this.pdfPagesizeView = pdfPagesizeView;
    this.pictureGenerateView = pictureGenerateView;
    this.pictureOutputView = pictureOutputView;
    this.showPictureView = showPictureView;
    this.toolbar = toolbar;
    this.touchTipView = touchTipView;
    this.tvClean = tvClean;
    this.tvFileDetails = tvFileDetails;
    this.tvFileName = tvFileName;
    this.tvFileType = tvFileType;
    this.tvGenerate = tvGenerate;
    this.tvNorotate = tvNorotate;
    this.tvOutput = tvOutput;
    this.tvPageSize = tvPageSize;
    this.viewTransform = viewTransform;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, typed as its concrete LinearLayout rather than as View.
    return rootView;
  }

  @NonNull
  public static ActivityPictureConvertBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes are dropped until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureConvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params are built from it. The false flag keeps the
    // inflater from attaching the view itself, so it returns the layout's own root and not the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_picture_convert, parent, false);
    if (attachToParent) {
      // The parent is @Nullable but is dereferenced here, so a caller that sets attachToParent to
      // true must also pass a parent, or a NullPointerException is thrown.
      parent.addView(root);
    }
    // bind runs after the add, so if a required view is missing, the exception leaves root already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPictureConvertBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The return sits inside the labeled block and every failed check breaks out of it. The code
    // after the block therefore runs only when a lookup has failed.
    missingId: {
      id = R.id.file_view;
      // For example, if file_view is present but image_recycler_view is absent, this check passes,
      // the next one breaks, and id still holds R.id.image_recycler_view.
      ShapeLinearLayout fileView = ViewBindings.findChildViewById(rootView, id);
      if (fileView == null) {
        break missingId;
      }

      id = R.id.image_recycler_view;
      ShapeRecyclerView imageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (imageRecyclerView == null) {
        break missingId;
      }

      id = R.id.input_file_view;
      EditText inputFileView = ViewBindings.findChildViewById(rootView, id);
      if (inputFileView == null) {
        break missingId;
      }

      id = R.id.is_clean_view;
      LinearLayout isCleanView = ViewBindings.findChildViewById(rootView, id);
      if (isCleanView == null) {
        break missingId;
      }

      id = R.id.is_norotate_view;
      LinearLayout isNorotateView = ViewBindings.findChildViewById(rootView, id);
      if (isNorotateView == null) {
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

      id = R.id.pdf_pagesize_view;
      LinearLayout pdfPagesizeView = ViewBindings.findChildViewById(rootView, id);
      if (pdfPagesizeView == null) {
        break missingId;
      }

      id = R.id.picture_generate_view;
      LinearLayout pictureGenerateView = ViewBindings.findChildViewById(rootView, id);
      if (pictureGenerateView == null) {
        break missingId;
      }

      id = R.id.picture_output_view;
      LinearLayout pictureOutputView = ViewBindings.findChildViewById(rootView, id);
      if (pictureOutputView == null) {
        break missingId;
      }

      id = R.id.show_picture_view;
      TextView showPictureView = ViewBindings.findChildViewById(rootView, id);
      if (showPictureView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.touch_tip_view;
      TextView touchTipView = ViewBindings.findChildViewById(rootView, id);
      if (touchTipView == null) {
        break missingId;
      }

      id = R.id.tv_clean;
      TextView tvClean = ViewBindings.findChildViewById(rootView, id);
      if (tvClean == null) {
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

      id = R.id.tv_generate;
      TextView tvGenerate = ViewBindings.findChildViewById(rootView, id);
      if (tvGenerate == null) {
        break missingId;
      }

      id = R.id.tv_norotate;
      TextView tvNorotate = ViewBindings.findChildViewById(rootView, id);
      if (tvNorotate == null) {
        break missingId;
      }

      id = R.id.tv_output;
      TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
      if (tvOutput == null) {
        break missingId;
      }

      id = R.id.tv_page_size;
      TextView tvPageSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPageSize == null) {
        break missingId;
      }

      // This is the last lookup, so reaching the return below means all twenty-two ids resolved.
      id = R.id.viewTransform;
      MaterialButton viewTransform = ViewBindings.findChildViewById(rootView, id);
      if (viewTransform == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root that is not a LinearLayout
      // throws ClassCastException here, not the missing-view error.
      return new ActivityPictureConvertBinding((LinearLayout) rootView, fileView, imageRecyclerView,
          inputFileView, isCleanView, isNorotateView, isOcrView, ivFileView, pdfPagesizeView,
          pictureGenerateView, pictureOutputView, showPictureView, toolbar, touchTipView, tvClean,
          tvFileDetails, tvFileName, tvFileType, tvGenerate, tvNorotate, tvOutput, tvPageSize,
          viewTransform);
    }
    // Resources.getResourceName turns the numeric id into the form package:type/entry, so the
    // message ends with something like package:id/image_recycler_view.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the ids after it are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
