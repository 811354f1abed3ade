/*
 * Binds the dialog_pdf_decryption layout, a ConstraintLayout root holding eight required children.
 * Among them are the password input inputPasswordView (a ShapeEditText), the ShapeTextView items
 * confirmView and findView, an ImageView closeView, a LinearLayout shareView, and three TextViews.
 * The inflate overloads build the tree and delegate to bind. bind checks the children one at a
 * time in field order and constructs the binding only when every lookup succeeds.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeEditText;
import com.hjq.shape.view.ShapeTextView;
import com.evdador.pdfreader.R;

public final class DialogPdfDecryptionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agrrmentView;

  @NonNull
  public final ImageView closeView;

  @NonNull
  public final ShapeTextView confirmView;

  @NonNull
  public final ShapeTextView findView;

  /**
   * Typed as ShapeEditText, so callers read the entered text from this field directly, without a
   * cast.
   */
  @NonNull
  public final ShapeEditText inputPasswordView;

  /**
   * shareView is a LinearLayout container rather than a text view, so it is bound by the layout
   * class it declares.
   */
  @NonNull
  public final LinearLayout shareView;

  @NonNull
  public final TextView textPasswordView;

  @NonNull
  public final TextView tipView;

  /**
   * Receives all eight views from bind, which passes them in the same order in which it looked
   * them up.
   */
  private DialogPdfDecryptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agrrmentView, @NonNull ImageView closeView,
      @NonNull ShapeTextView confirmView, @NonNull ShapeTextView findView,
      @NonNull ShapeEditText inputPasswordView, @NonNull LinearLayout shareView,
      @NonNull TextView textPasswordView, @NonNull TextView tipView) {
    this.rootView = rootView;
    this.agrrmentView = agrrmentView;
    this.closeView = closeView;
    this.confirmView = confirmView;
    this.findView = findView;
    this.inputPasswordView = inputPasswordView;
    this.shareView = shareView;
    this.textPasswordView = textPasswordView;
    this.tipView = tipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPdfDecryptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the inflater builds no layout params for the root, and the root
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPdfDecryptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false keeps the root's type as the layout root, which bind
    // needs for its cast.
    View root = inflater.inflate(R.layout.dialog_pdf_decryption, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPdfDecryptionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so the first missing view can be reported.
    int id;
    missingId: {
      // The order of these eight lookups determines which ID is reported: with several missing
      // views, only the first in this sequence appears in the message.
      id = R.id.agrrment_view;
      TextView agrrmentView = ViewBindings.findChildViewById(rootView, id);
      if (agrrmentView == null) {
        break missingId;
      }

      id = R.id.close_view;
      ImageView closeView = ViewBindings.findChildViewById(rootView, id);
      if (closeView == null) {
        break missingId;
      }

      id = R.id.confirm_view;
      ShapeTextView confirmView = ViewBindings.findChildViewById(rootView, id);
      if (confirmView == null) {
        break missingId;
      }

      id = R.id.find_view;
      ShapeTextView findView = ViewBindings.findChildViewById(rootView, id);
      if (findView == null) {
        break missingId;
      }

      // For example, if input_password_view and tip_view are both absent, the first four lookups
      // succeed, the break fires here, and the exception names input_password_view.
      id = R.id.input_password_view;
      ShapeEditText inputPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (inputPasswordView == null) {
        break missingId;
      }

      id = R.id.share_view;
      LinearLayout shareView = ViewBindings.findChildViewById(rootView, id);
      if (shareView == null) {
        break missingId;
      }

      id = R.id.text_password_view;
      TextView textPasswordView = ViewBindings.findChildViewById(rootView, id);
      if (textPasswordView == null) {
        break missingId;
      }

      id = R.id.tip_view;
      TextView tipView = ViewBindings.findChildViewById(rootView, id);
      if (tipView == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new DialogPdfDecryptionBinding((ConstraintLayout) rootView, agrrmentView, closeView,
          confirmView, findView, inputPasswordView, shareView, textPasswordView, tipView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception carries the resource name from getResourceName, in a form like
    // package:id/entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
