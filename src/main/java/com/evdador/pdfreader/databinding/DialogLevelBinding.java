/*
 * Binds the dialog_level layout: a FrameLayout root holding a title TextView, a close image, a
 * confirm button, a RadioGroup and three RadioButtons. inflate creates the view tree and passes it
 * to bind. bind checks seven ids in turn and either returns a binding with every field non-null or
 * throws a NullPointerException naming the first missing id. The fields are final, so the binding
 * keeps pointing at one view tree for its whole life.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.evdador.pdfreader.R;

/**
 * 描述 : dialog_level.xml视图类
 */
public final class DialogLevelBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RadioButton viewCenter;

  @NonNull
  public final AppCompatImageView viewClose;

  @NonNull
  public final MaterialButton viewConfirm;

  /**
   * viewLevel is the RadioGroup found by its own id. bind looks up viewCenter, viewMost and
   * viewTiny separately from the root, so the binding holds them whether or not they sit inside
   * this group.
   */
  @NonNull
  public final RadioGroup viewLevel;

  @NonNull
  public final RadioButton viewMost;

  @NonNull
  public final RadioButton viewTiny;

  /**
   * Only bind calls this constructor. viewCenter, viewMost and viewTiny are all RadioButton
   * parameters, so reordering them in either place would compile while attaching the wrong button
   * to a field.
   */
  private DialogLevelBinding(@NonNull FrameLayout rootView, @NonNull TextView tvTitle,
      @NonNull RadioButton viewCenter, @NonNull AppCompatImageView viewClose,
      @NonNull MaterialButton viewConfirm, @NonNull RadioGroup viewLevel,
      @NonNull RadioButton viewMost, @NonNull RadioButton viewTiny) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewCenter = viewCenter;
    this.viewClose = viewClose;
    this.viewConfirm = viewConfirm;
    this.viewLevel = viewLevel;
    this.viewMost = viewMost;
    this.viewTiny = viewTiny;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_level, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in sorted name order: tvTitle, then viewCenter, viewClose, viewConfirm, viewLevel,
   * viewMost and viewTiny. For example, if viewMost and viewTiny are both absent, five lookups
   * succeed and the exception names viewMost.
   */
  @NonNull
  public static DialogLevelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCenter;
      RadioButton viewCenter = ViewBindings.findChildViewById(rootView, id);
      if (viewCenter == null) {
        break missingId;
      }

      id = R.id.viewClose;
      AppCompatImageView viewClose = ViewBindings.findChildViewById(rootView, id);
      if (viewClose == null) {
        break missingId;
      }

      id = R.id.viewConfirm;
      MaterialButton viewConfirm = ViewBindings.findChildViewById(rootView, id);
      if (viewConfirm == null) {
        break missingId;
      }

      id = R.id.viewLevel;
      RadioGroup viewLevel = ViewBindings.findChildViewById(rootView, id);
      if (viewLevel == null) {
        break missingId;
      }

      id = R.id.viewMost;
      RadioButton viewMost = ViewBindings.findChildViewById(rootView, id);
      if (viewMost == null) {
        break missingId;
      }

      id = R.id.viewTiny;
      RadioButton viewTiny = ViewBindings.findChildViewById(rootView, id);
      if (viewTiny == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast requires the layout root to be a
      // FrameLayout and throws a ClassCastException otherwise.
      return new DialogLevelBinding((FrameLayout) rootView, tvTitle, viewCenter, viewClose,
          viewConfirm, viewLevel, viewMost, viewTiny);
    }
    // After a break, id still holds the lookup that failed. getResourceName turns it into the full
    // package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
