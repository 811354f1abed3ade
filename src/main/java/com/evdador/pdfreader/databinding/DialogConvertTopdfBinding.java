/*
 * Turns the dialog_convert_topdf layout into a holder of direct references to its 45 required
 * child views, so callers avoid repeated id lookups. Either inflate overload inflates the layout
 * and hands the root to bind. bind finds every child by id in a fixed order and passes them all to
 * the private constructor. If any child is absent, bind throws a NullPointerException naming the
 * first id that failed. The fields are final and set once, so a binding always refers to the same
 * view tree it was built from.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evdador.pdfreader.R;

/**
 * 描述 : dialog_convert_topdf.xml视图类
 */
public final class DialogConvertTopdfBinding implements ViewBinding {
  /**
   * Holds the root that bind received, cast to ConstraintLayout. It is reachable only through
   * getRoot, and a layout whose root is another type fails that cast in bind with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clean1View to clean3View plus cleanView are references to the matching views found inside the
   * root's tree. bind only builds a binding once all four lookups succeed, so none of them is ever
   * null.
   */
  @NonNull
  public final LinearLayout clean1View;

  @NonNull
  public final LinearLayout clean2View;

  @NonNull
  public final LinearLayout clean3View;

  @NonNull
  public final LinearLayout cleanView;

  /**
   * compress1View to compress4View and compressView follow the same rule: each is the view found
   * under its id, guaranteed non-null by bind.
   */
  @NonNull
  public final LinearLayout compress1View;

  @NonNull
  public final LinearLayout compress2View;

  @NonNull
  public final LinearLayout compress3View;

  @NonNull
  public final LinearLayout compress4View;

  @NonNull
  public final LinearLayout compressView;

  /**
   * format1View, format2View and formatView come from the format ids and are set once by the
   * constructor.
   */
  @NonNull
  public final LinearLayout format1View;

  @NonNull
  public final LinearLayout format2View;

  @NonNull
  public final LinearLayout formatView;

  /**
   * The ImageView fields pair by name with the numbered LinearLayout rows: three for clean, four
   * for compress, two for format, two for orientation and nine for size, 20 in all. Each must
   * exist as an ImageView in the layout.
   */
  @NonNull
  public final ImageView ivClean1View;

  @NonNull
  public final ImageView ivClean2View;

  @NonNull
  public final ImageView ivClean3View;

  @NonNull
  public final ImageView ivCompress1View;

  @NonNull
  public final ImageView ivCompress2View;

  @NonNull
  public final ImageView ivCompress3View;

  @NonNull
  public final ImageView ivCompress4View;

  @NonNull
  public final ImageView ivFormat1View;

  @NonNull
  public final ImageView ivFormat2View;

  @NonNull
  public final ImageView ivOrientation1View;

  @NonNull
  public final ImageView ivOrientation2View;

  @NonNull
  public final ImageView ivSize1View;

  @NonNull
  public final ImageView ivSize2View;

  @NonNull
  public final ImageView ivSize3View;

  @NonNull
  public final ImageView ivSize4View;

  @NonNull
  public final ImageView ivSize5View;

  @NonNull
  public final ImageView ivSize6View;

  @NonNull
  public final ImageView ivSize7View;

  @NonNull
  public final ImageView ivSize8View;

  @NonNull
  public final ImageView ivSize9View;

  /**
   * orientation1View, orientation2View and orientationView follow the same numbered-plus-group
   * naming as the other option sets.
   */
  @NonNull
  public final LinearLayout orientation1View;

  @NonNull
  public final LinearLayout orientation2View;

  @NonNull
  public final LinearLayout orientationView;

  /**
   * pageSizeView is a single LinearLayout with no numbered siblings of its own name; the numbered
   * rows are size1View to size9View.
   */
  @NonNull
  public final LinearLayout pageSizeView;

  /**
   * size1View to size9View are the largest group of rows, 9 LinearLayouts, each paired with the
   * ivSize field of the same number.
   */
  @NonNull
  public final LinearLayout size1View;

  @NonNull
  public final LinearLayout size2View;

  @NonNull
  public final LinearLayout size3View;

  @NonNull
  public final LinearLayout size4View;

  @NonNull
  public final LinearLayout size5View;

  @NonNull
  public final LinearLayout size6View;

  @NonNull
  public final LinearLayout size7View;

  @NonNull
  public final LinearLayout size8View;

  @NonNull
  public final LinearLayout size9View;

  /**
   * Only bind calls this constructor, passing arguments in exactly this order. Most parameters
   * share the type LinearLayout or ImageView, so swapping two of them would still compile but wire
   * the wrong view to a field. Any change here has to be mirrored in the call at the end of bind.
   */
  private DialogConvertTopdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clean1View, @NonNull LinearLayout clean2View,
      @NonNull LinearLayout clean3View, @NonNull LinearLayout cleanView,
      @NonNull LinearLayout compress1View, @NonNull LinearLayout compress2View,
      @NonNull LinearLayout compress3View, @NonNull LinearLayout compress4View,
      @NonNull LinearLayout compressView, @NonNull LinearLayout format1View,
      @NonNull LinearLayout format2View, @NonNull LinearLayout formatView,
      @NonNull ImageView ivClean1View, @NonNull ImageView ivClean2View,
      @NonNull ImageView ivClean3View, @NonNull ImageView ivCompress1View,
      @NonNull ImageView ivCompress2View, @NonNull ImageView ivCompress3View,
      @NonNull ImageView ivCompress4View, @NonNull ImageView ivFormat1View,
      @NonNull ImageView ivFormat2View, @NonNull ImageView ivOrientation1View,
      @NonNull ImageView ivOrientation2View, @NonNull ImageView ivSize1View,
      @NonNull ImageView ivSize2View, @NonNull ImageView ivSize3View,
      @NonNull ImageView ivSize4View, @NonNull ImageView ivSize5View,
      @NonNull ImageView ivSize6View, @NonNull ImageView ivSize7View,
      @NonNull ImageView ivSize8View, @NonNull ImageView ivSize9View,
      @NonNull LinearLayout orientation1View, @NonNull LinearLayout orientation2View,
      @NonNull LinearLayout orientationView, @NonNull LinearLayout pageSizeView,
      @NonNull LinearLayout size1View, @NonNull LinearLayout size2View,
      @NonNull LinearLayout size3View, @NonNull LinearLayout size4View,
      @NonNull LinearLayout size5View, @NonNull LinearLayout size6View,
      @NonNull LinearLayout size7View, @NonNull LinearLayout size8View,
      @NonNull LinearLayout size9View) {
    this.rootView = rootView;
    this.clean1View = clean1View;
    this.clean2View = clean2View;
    this.clean3View = clean3View;
    this.cleanView = cleanView;
    this.compress1View = compress1View;
    this.compress2View = compress2View;
    this.compress3View = compress3View;
    this.compress4View = compress4View;
    this.compressView = compressView;
    this.format1View = format1View;
    this.format2View = format2View;
    this.formatView = formatView;
    this.ivClean1View = ivClean1View;
    this.ivClean2View = ivClean2View;
    this.ivClean3View = ivClean3View;
    this.ivCompress1View = ivCompress1View;
    this.ivCompress2View = ivCompress2View;
    this.ivCompress3View = ivCompress3View;
    this.ivCompress4View = ivCompress4View;
    this.ivFormat1View = ivFormat1View;
    this.ivFormat2View = ivFormat2View;
    this.ivOrientation1View = ivOrientation1View;
    this.ivOrientation2View = ivOrientation2View;
    this.ivSize1View = ivSize1View;
    this.ivSize2View = ivSize2View;
    this.ivSize3View = ivSize3View;
    this.ivSize4View = ivSize4View;
    this.ivSize5View = ivSize5View;
    this.ivSize6View = ivSize6View;
    this.ivSize7View = ivSize7View;
    this.ivSize8View = ivSize8View;
    this.ivSize9View = ivSize9View;
    this.orientation1View = orientation1View;
    this.orientation2View = orientation2View;
    this.orientationView = orientationView;
    this.pageSizeView = pageSizeView;
    this.size1View = size1View;
    this.size2View = size2View;
    this.size3View = size3View;
    this.size4View = size4View;
    this.size5View = size5View;
    this.size6View = size6View;
    this.size7View = size7View;
    this.size8View = size8View;
    this.size9View = size9View;
  }

  /**
   * Returns the same ConstraintLayout instance on every call, the view a caller places on screen
   * or inside a dialog.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent, LayoutInflater does not
   * turn the root's layout_ attributes into LayoutParams, so the caller's container decides the
   * root's size.
   */
  @NonNull
  public static DialogConvertTopdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent lets the inflater build LayoutParams from the root's layout_ attributes while
   * still inflating detached. Attaching then happens here by hand. A null parent combined with
   * attachToParent true reaches parent.addView and throws a NullPointerException.
   */
  @NonNull
  public static DialogConvertTopdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, so inflate returns the layout's own root rather than
    // the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.dialog_convert_topdf, parent, false);
    if (attachToParent) {
      // The view is added before bind runs. If bind then throws for a missing child, the root
      // stays attached to the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated view, not only on output of inflate. It checks the 45 ids one by
   * one and stops at the first one missing. For example, if only size9_view is absent, the first
   * 44 lookups succeed, the last one breaks out, and the message names size9_view.
   */
  @NonNull
  public static DialogConvertTopdfBinding bind(@NonNull View rootView) {
    // Each lookup stores its id here first, so after a break this variable still holds the id that
    // failed, which the error message reads.
    int id;
    // Every failed lookup breaks out of this labeled block and skips the return. The only way out
    // of the method without an exception is the return at the end of the block.
    missingId: {
      id = R.id.clean1_view;
      // findChildViewById searches the descendants of rootView and returns a generic view. A view
      // that has this id but a different class fails the cast at this assignment with a
      // ClassCastException, not the NullPointerException below.
      LinearLayout clean1View = ViewBindings.findChildViewById(rootView, id);
      if (clean1View == null) {
        break missingId;
      }

      id = R.id.clean2_view;
      LinearLayout clean2View = ViewBindings.findChildViewById(rootView, id);
      if (clean2View == null) {
        break missingId;
      }

      id = R.id.clean3_view;
      LinearLayout clean3View = ViewBindings.findChildViewById(rootView, id);
      if (clean3View == null) {
        break missingId;
      }

      // The ids are checked in sorted order of their names, not by nesting in the layout. Because
      // '_' sorts after digits, clean_view comes after clean3_view. When several views are
      // missing, the reported one is the first in this sorted order.
      id = R.id.clean_view;
      LinearLayout cleanView = ViewBindings.findChildViewById(rootView, id);
      if (cleanView == null) {
        break missingId;
      }

      id = R.id.compress1_view;
      LinearLayout compress1View = ViewBindings.findChildViewById(rootView, id);
      if (compress1View == null) {
        break missingId;
      }

      id = R.id.compress2_view;
      LinearLayout compress2View = ViewBindings.findChildViewById(rootView, id);
      if (compress2View == null) {
        break missingId;
      }

      id = R.id.compress3_view;
      LinearLayout compress3View = ViewBindings.findChildViewById(rootView, id);
      if (compress3View == null) {
        break missingId;
      }

      id = R.id.compress4_view;
      LinearLayout compress4View = ViewBindings.findChildViewById(rootView, id);
      if (compress4View == null) {
        break missingId;
      }

      id = R.id.compress_view;
      LinearLayout compressView = ViewBindings.findChildViewById(rootView, id);
      if (compressView == null) {
        break missingId;
      }

      id = R.id.format1_view;
      LinearLayout format1View = ViewBindings.findChildViewById(rootView, id);
      if (format1View == null) {
        break missingId;
      }

      id = R.id.format2_view;
      LinearLayout format2View = ViewBindings.findChildViewById(rootView, id);
      if (format2View == null) {
        break missingId;
      }

      id = R.id.format_view;
      LinearLayout formatView = ViewBindings.findChildViewById(rootView, id);
      if (formatView == null) {
        break missingId;
      }

      // The ImageView lookups start here. They follow all 12 clean, compress and format
      // LinearLayouts, because the iv_ prefix sorts after those names.
      id = R.id.iv_clean1_view;
      ImageView ivClean1View = ViewBindings.findChildViewById(rootView, id);
      if (ivClean1View == null) {
        break missingId;
      }

      id = R.id.iv_clean2_view;
      ImageView ivClean2View = ViewBindings.findChildViewById(rootView, id);
      if (ivClean2View == null) {
        break missingId;
      }

      id = R.id.iv_clean3_view;
      ImageView ivClean3View = ViewBindings.findChildViewById(rootView, id);
      if (ivClean3View == null) {
        break missingId;
      }

      id = R.id.iv_compress1_view;
      ImageView ivCompress1View = ViewBindings.findChildViewById(rootView, id);
      if (ivCompress1View == null) {
        break missingId;
      }

      id = R.id.iv_compress2_view;
      ImageView ivCompress2View = ViewBindings.findChildViewById(rootView, id);
      if (ivCompress2View == null) {
        break missingId;
      }

      id = R.id.iv_compress3_view;
      ImageView ivCompress3View = ViewBindings.findChildViewById(rootView, id);
      if (ivCompress3View == null) {
        break missingId;
      }

      id = R.id.iv_compress4_view;
      ImageView ivCompress4View = ViewBindings.findChildViewById(rootView, id);
      if (ivCompress4View == null) {
        break missingId;
      }

      id = R.id.iv_format1_view;
      ImageView ivFormat1View = ViewBindings.findChildViewById(rootView, id);
      if (ivFormat1View == null) {
        break missingId;
      }

      id = R.id.iv_format2_view;
      ImageView ivFormat2View = ViewBindings.findChildViewById(rootView, id);
      if (ivFormat2View == null) {
        break missingId;
      }

      id = R.id.iv_orientation1_view;
      ImageView ivOrientation1View = ViewBindings.findChildViewById(rootView, id);
      if (ivOrientation1View == null) {
        break missingId;
      }

      id = R.id.iv_orientation2_view;
      ImageView ivOrientation2View = ViewBindings.findChildViewById(rootView, id);
      if (ivOrientation2View == null) {
        break missingId;
      }

      id = R.id.iv_size1_view;
      ImageView ivSize1View = ViewBindings.findChildViewById(rootView, id);
      if (ivSize1View == null) {
        break missingId;
      }

      id = R.id.iv_size2_view;
      ImageView ivSize2View = ViewBindings.findChildViewById(rootView, id);
      if (ivSize2View == null) {
        break missingId;
      }

      id = R.id.iv_size3_view;
      ImageView ivSize3View = ViewBindings.findChildViewById(rootView, id);
      if (ivSize3View == null) {
        break missingId;
      }

      id = R.id.iv_size4_view;
      ImageView ivSize4View = ViewBindings.findChildViewById(rootView, id);
      if (ivSize4View == null) {
        break missingId;
      }

      id = R.id.iv_size5_view;
      ImageView ivSize5View = ViewBindings.findChildViewById(rootView, id);
      if (ivSize5View == null) {
        break missingId;
      }

      id = R.id.iv_size6_view;
      ImageView ivSize6View = ViewBindings.findChildViewById(rootView, id);
      if (ivSize6View == null) {
        break missingId;
      }

      id = R.id.iv_size7_view;
      ImageView ivSize7View = ViewBindings.findChildViewById(rootView, id);
      if (ivSize7View == null) {
        break missingId;
      }

      id = R.id.iv_size8_view;
      ImageView ivSize8View = ViewBindings.findChildViewById(rootView, id);
      if (ivSize8View == null) {
        break missingId;
      }

      id = R.id.iv_size9_view;
      ImageView ivSize9View = ViewBindings.findChildViewById(rootView, id);
      if (ivSize9View == null) {
        break missingId;
      }

      id = R.id.orientation1_view;
      LinearLayout orientation1View = ViewBindings.findChildViewById(rootView, id);
      if (orientation1View == null) {
        break missingId;
      }

      id = R.id.orientation2_view;
      LinearLayout orientation2View = ViewBindings.findChildViewById(rootView, id);
      if (orientation2View == null) {
        break missingId;
      }

      id = R.id.orientation_view;
      LinearLayout orientationView = ViewBindings.findChildViewById(rootView, id);
      if (orientationView == null) {
        break missingId;
      }

      // page_size_view sorts between the orientation ids and the size ids, so a failure here means
      // all clean, compress, format, ImageView and orientation lookups already succeeded.
      id = R.id.page_size_view;
      LinearLayout pageSizeView = ViewBindings.findChildViewById(rootView, id);
      if (pageSizeView == null) {
        break missingId;
      }

      id = R.id.size1_view;
      LinearLayout size1View = ViewBindings.findChildViewById(rootView, id);
      if (size1View == null) {
        break missingId;
      }

      id = R.id.size2_view;
      LinearLayout size2View = ViewBindings.findChildViewById(rootView, id);
      if (size2View == null) {
        break missingId;
      }

      id = R.id.size3_view;
      LinearLayout size3View = ViewBindings.findChildViewById(rootView, id);
      if (size3View == null) {
        break missingId;
      }

      id = R.id.size4_view;
      LinearLayout size4View = ViewBindings.findChildViewById(rootView, id);
      if (size4View == null) {
        break missingId;
      }

      id = R.id.size5_view;
      LinearLayout size5View = ViewBindings.findChildViewById(rootView, id);
      if (size5View == null) {
        break missingId;
      }

      id = R.id.size6_view;
      LinearLayout size6View = ViewBindings.findChildViewById(rootView, id);
      if (size6View == null) {
        break missingId;
      }

      id = R.id.size7_view;
      LinearLayout size7View = ViewBindings.findChildViewById(rootView, id);
      if (size7View == null) {
        break missingId;
      }

      id = R.id.size8_view;
      LinearLayout size8View = ViewBindings.findChildViewById(rootView, id);
      if (size8View == null) {
        break missingId;
      }

      id = R.id.size9_view;
      LinearLayout size9View = ViewBindings.findChildViewById(rootView, id);
      if (size9View == null) {
        break missingId;
      }

      // Reached only when all 45 lookups returned non-null. The root cast to ConstraintLayout
      // happens here, after the children were found, so a wrong root type surfaces only once every
      // child check has passed.
      return new DialogConvertTopdfBinding((ConstraintLayout) rootView, clean1View, clean2View,
          clean3View, cleanView, compress1View, compress2View, compress3View, compress4View,
          compressView, format1View, format2View, formatView, ivClean1View, ivClean2View,
          ivClean3View, ivCompress1View, ivCompress2View, ivCompress3View, ivCompress4View,
          ivFormat1View, ivFormat2View, ivOrientation1View, ivOrientation2View, ivSize1View,
          ivSize2View, ivSize3View, ivSize4View, ivSize5View, ivSize6View, ivSize7View, ivSize8View,
          ivSize9View, orientation1View, orientation2View, orientationView, pageSizeView, size1View,
          size2View, size3View, size4View, size5View, size6View, size7View, size8View, size9View);
    }
    // Converts the failing id into its full resource name, such as the package, then id/, then
    // size9_view, so the exception shows a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers of bind and inflate receive either a
    // complete binding or an exception, never a partial one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
