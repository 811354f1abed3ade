/*
 * Gives typed references to the root and the 47 child views of the fragment_tools layout, so
 * callers use fields instead of calling findViewById. Both inflate overloads inflate
 * R.layout.fragment_tools and pass the result to bind. bind can also be called directly on a view
 * inflated elsewhere. bind looks up each child by id in a fixed order and calls the private
 * constructor only when all 47 are found; otherwise it throws a NullPointerException naming the
 * first absent id. Every field is final and set once, so an instance never changes which views it
 * points at.
 */
package com.evdador.pdfreader.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.evdador.pdfreader.R;
import com.evdador.pdfreader.view.commonView.ViewPageBanner.SimpleViewPager;

// viewbinding
public final class FragmentToolsBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot. bind casts the view it
   * receives to CoordinatorLayout, so the root of fragment_tools has to be of that type or bind
   * fails with a ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field and every LinearLayout field down to ViewWpsToHtml is read by bind from the R.id of
   * identical spelling, here R.id.ViewExcelToHtml. The field name and the id in the layout
   * therefore have to change together.
   */
  @NonNull
  public final LinearLayout ViewExcelToHtml;

  @NonNull
  public final LinearLayout ViewExcelToPicture;

  @NonNull
  public final LinearLayout ViewHtmlToPdf;

  @NonNull
  public final LinearLayout ViewPDFBreak;

  @NonNull
  public final LinearLayout ViewPDFDecryption;

  @NonNull
  public final LinearLayout ViewPDFDetails;

  @NonNull
  public final LinearLayout ViewPDFEncryption;

  @NonNull
  public final LinearLayout ViewPDFMerge;

  @NonNull
  public final LinearLayout ViewPDFToExcel;

  @NonNull
  public final LinearLayout ViewPDFToJpg;

  @NonNull
  public final LinearLayout ViewPDFToPPT;

  @NonNull
  public final LinearLayout ViewPDFToTxT;

  @NonNull
  public final LinearLayout ViewPDFToWord;

  @NonNull
  public final LinearLayout ViewPDFToWps;

  @NonNull
  public final LinearLayout ViewPDFZip;

  @NonNull
  public final LinearLayout ViewPPTToHtml;

  @NonNull
  public final LinearLayout ViewPPTToPicture;

  @NonNull
  public final LinearLayout ViewPdfToHtml;

  @NonNull
  public final LinearLayout ViewPictureToExcel;

  @NonNull
  public final LinearLayout ViewPictureToHtml;

  @NonNull
  public final LinearLayout ViewPictureToPPT;

  @NonNull
  public final LinearLayout ViewPictureToTxt;

  @NonNull
  public final LinearLayout ViewPictureToWord;

  @NonNull
  public final LinearLayout ViewTxtToHtml;

  @NonNull
  public final LinearLayout ViewTxtToPicture;

  @NonNull
  public final LinearLayout ViewWordToHtml;

  @NonNull
  public final LinearLayout ViewWordToPicture;

  @NonNull
  public final LinearLayout ViewWpsToHtml;

  /**
   * Unlike the fields above, this name differs from its id: bind reads it from R.id.frame_layout1,
   * and frameLayout3 likewise from R.id.frame_layout3.
   */
  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final FrameLayout frameLayout3;

  /**
   * Read from R.id.iv_vip, another snake_case id mapped to a camelCase field.
   */
  @NonNull
  public final ImageView ivVip;

  /**
   * Material Components TabLayout read from R.id.mTabLayout. tabLayoutPicture below is a second,
   * separate TabLayout read from R.id.tabLayout_picture.
   */
  @NonNull
  public final TabLayout mTabLayout;

  /**
   * Typed as the app's SimpleViewPager. bind assigns whatever view carries R.id.simple_slider to
   * this type, so a different class at that id fails with a ClassCastException inside bind rather
   * than with the missing-view exception.
   */
  @NonNull
  public final SimpleViewPager simpleSlider;

  @NonNull
  public final TabLayout tabLayoutPicture;

  /**
   * This is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. The view at
   * R.id.toolbar must be the appcompat class for bind's assignment to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * The LinearLayout fields resume here with lowercase initials, each read from the id of
   * identical spelling, for example viewWpsTpPdf from R.id.viewWpsTpPdf. Together with the 28
   * above, these make 40 LinearLayouts.
   */
  @NonNull
  public final LinearLayout viewElseToPDf;

  @NonNull
  public final LinearLayout viewElseToPicture;

  @NonNull
  public final LinearLayout viewExcelToPDF;

  @NonNull
  public final LinearLayout viewExtractText;

  @NonNull
  public final LinearLayout viewPDFRead;

  @NonNull
  public final LinearLayout viewPDfToElse;

  @NonNull
  public final LinearLayout viewPPTToPDF;

  @NonNull
  public final LinearLayout viewPictureToElse;

  @NonNull
  public final LinearLayout viewSrcToPDF;

  @NonNull
  public final LinearLayout viewTXTToPDF;

  @NonNull
  public final LinearLayout viewWordToPDF;

  @NonNull
  public final LinearLayout viewWpsTpPdf;

  private FragmentToolsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout ViewExcelToHtml, @NonNull LinearLayout ViewExcelToPicture,
      @NonNull LinearLayout ViewHtmlToPdf, @NonNull LinearLayout ViewPDFBreak,
      @NonNull LinearLayout ViewPDFDecryption, @NonNull LinearLayout ViewPDFDetails,
      @NonNull LinearLayout ViewPDFEncryption, @NonNull LinearLayout ViewPDFMerge,
      @NonNull LinearLayout ViewPDFToExcel, @NonNull LinearLayout ViewPDFToJpg,
      @NonNull LinearLayout ViewPDFToPPT, @NonNull LinearLayout ViewPDFToTxT,
      @NonNull LinearLayout ViewPDFToWord, @NonNull LinearLayout ViewPDFToWps,
      @NonNull LinearLayout ViewPDFZip, @NonNull LinearLayout ViewPPTToHtml,
      @NonNull LinearLayout ViewPPTToPicture, @NonNull LinearLayout ViewPdfToHtml,
      @NonNull LinearLayout ViewPictureToExcel, @NonNull LinearLayout ViewPictureToHtml,
      @NonNull LinearLayout ViewPictureToPPT, @NonNull LinearLayout ViewPictureToTxt,
      @NonNull LinearLayout ViewPictureToWord, @NonNull LinearLayout ViewTxtToHtml,
      @NonNull LinearLayout ViewTxtToPicture, @NonNull LinearLayout ViewWordToHtml,
      @NonNull LinearLayout ViewWordToPicture, @NonNull LinearLayout ViewWpsToHtml,
      @NonNull FrameLayout frameLayout1, @NonNull FrameLayout frameLayout3,
      @NonNull ImageView ivVip, @NonNull TabLayout mTabLayout,
      @NonNull SimpleViewPager simpleSlider, @NonNull TabLayout tabLayoutPicture,
      @NonNull Toolbar toolbar, @NonNull LinearLayout viewElseToPDf,
      @NonNull LinearLayout viewElseToPicture, @NonNull LinearLayout viewExcelToPDF,
      @NonNull LinearLayout viewExtractText, @NonNull LinearLayout viewPDFRead,
      @NonNull LinearLayout viewPDfToElse, @NonNull LinearLayout viewPPTToPDF,
      @NonNull LinearLayout viewPictureToElse, @NonNull LinearLayout viewSrcToPDF,
      @NonNull LinearLayout viewTXTToPDF, @NonNull LinearLayout viewWordToPDF,
      @NonNull LinearLayout viewWpsTpPdf) {
    // Only references are stored: each field is the live view inside the inflated hierarchy, so
    // changes made through a field show up in that hierarchy.
    this.rootView = rootView;
    this.ViewExcelToHtml = ViewExcelToHtml;
    this.ViewExcelToPicture = ViewExcelToPicture;
    this.ViewHtmlToPdf = ViewHtmlToPdf;
    this.ViewPDFBreak = ViewPDFBreak;
    this.ViewPDFDecryption = ViewPDFDecryption;
    this.ViewPDFDetails = ViewPDFDetails;
    this.ViewPDFEncryption = ViewPDFEncryption;
    this.ViewPDFMerge = ViewPDFMerge;
    this.ViewPDFToExcel = ViewPDFToExcel;
    this.ViewPDFToJpg = ViewPDFToJpg;
    this.ViewPDFToPPT = ViewPDFToPPT;
    this.ViewPDFToTxT = ViewPDFToTxT;
    this.ViewPDFToWord = ViewPDFToWord;
    this.ViewPDFToWps = ViewPDFToWps;
    this.ViewPDFZip = ViewPDFZip;
    this.ViewPPTToHtml = ViewPPTToHtml;
    this.ViewPPTToPicture = ViewPPTToPicture;
    this.ViewPdfToHtml = ViewPdfToHtml;
    this.ViewPictureToExcel = ViewPictureToExcel;
    this.ViewPictureToHtml = ViewPictureToHtml;
    this.ViewPictureToPPT = ViewPictureToPPT;
    this.ViewPictureToTxt = ViewPictureToTxt;
    this.ViewPictureToWord = ViewPictureToWord;
    this.ViewTxtToHtml = ViewTxtToHtml;
    this.ViewTxtToPicture = ViewTxtToPicture;
    this.ViewWordToHtml = ViewWordToHtml;
    this.ViewWordToPicture = ViewWordToPicture;
    this.ViewWpsToHtml = ViewWpsToHtml;
    this.frameLayout1 = frameLayout1;
    this.frameLayout3 = frameLayout3;
    this.ivVip = ivVip;
    this.mTabLayout = mTabLayout;
    this.simpleSlider = simpleSlider;
    this.tabLayoutPicture = tabLayoutPicture;
    this.toolbar = toolbar;
    this.viewElseToPDf = viewElseToPDf;
    this.viewElseToPicture = viewElseToPicture;
    this.viewExcelToPDF = viewExcelToPDF;
    this.viewExtractText = viewExtractText;
    this.viewPDFRead = viewPDFRead;
    this.viewPDfToElse = viewPDfToElse;
    this.viewPPTToPDF = viewPPTToPDF;
    this.viewPictureToElse = viewPictureToElse;
    this.viewSrcToPDF = viewSrcToPDF;
    this.viewTXTToPDF = viewTXTToPDF;
    this.viewWordToPDF = viewWordToPDF;
    this.viewWpsTpPdf = viewWpsTpPdf;
  }

  /**
   * Returns the exact view that was passed to bind; every other field is a descendant of it. This
   * is the view to hand to the framework as the content.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no LayoutParams from a container and is
   * attached nowhere. The caller must add getRoot() to a parent itself.
   */
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this overload when a container is known, so the layout root's size attributes are resolved
   * against that container's LayoutParams type.
   */
  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true. The parent only supplies
    // LayoutParams here, and inflate returns the layout root rather than the parent. That returned
    // root is what bind needs.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. With attachToParent true the parent must not be
      // null, or this call throws a NullPointerException.
      parent.addView(root);
    }
    // The freshly inflated root goes through the same lookups as a direct bind call, so a layout
    // missing any id fails here too.
    return bind(root);
  }

  /**
   * Resolves all 47 children under rootView and builds the binding. rootView must be the
   * fragment_tools root, a CoordinatorLayout, and each id must be on one of its descendants. The
   * lookup searches below rootView, not rootView itself.
   */
  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // Every child view is required; the first missing one is reported after the block.
    int id;
    // The labeled block works as a forward jump. Each break leaves id set to the id that failed.
    // Control can only leave the block through a break, because the block ends with a return.
    missingId: {
      // Lookups run in field order, so when several ids are absent the first one here is reported.
      // For example, if R.id.ViewPDFZip and R.id.toolbar are both missing, the exception names
      // ViewPDFZip.
      id = R.id.ViewExcelToHtml;
      LinearLayout ViewExcelToHtml = ViewBindings.findChildViewById(rootView, id);
      if (ViewExcelToHtml == null) {
        break missingId;
      }

      id = R.id.ViewExcelToPicture;
      LinearLayout ViewExcelToPicture = ViewBindings.findChildViewById(rootView, id);
      if (ViewExcelToPicture == null) {
        break missingId;
      }

      id = R.id.ViewHtmlToPdf;
      LinearLayout ViewHtmlToPdf = ViewBindings.findChildViewById(rootView, id);
      if (ViewHtmlToPdf == null) {
        break missingId;
      }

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

      id = R.id.ViewPDFDetails;
      LinearLayout ViewPDFDetails = ViewBindings.findChildViewById(rootView, id);
      if (ViewPDFDetails == null) {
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

      id = R.id.ViewPDFToExcel;
      LinearLayout ViewPDFToExcel = ViewBindings.findChildViewById(rootView, id);
      if (ViewPDFToExcel == null) {
        break missingId;
      }

      id = R.id.ViewPDFToJpg;
      LinearLayout ViewPDFToJpg = ViewBindings.findChildViewById(rootView, id);
      if (ViewPDFToJpg == null) {
        break missingId;
      }

      id = R.id.ViewPDFToPPT;
      LinearLayout ViewPDFToPPT = ViewBindings.findChildViewById(rootView, id);
      if (ViewPDFToPPT == null) {
        break missingId;
      }

      id = R.id.ViewPDFToTxT;
      LinearLayout ViewPDFToTxT = ViewBindings.findChildViewById(rootView, id);
      if (ViewPDFToTxT == null) {
        break missingId;
      }

      id = R.id.ViewPDFToWord;
      LinearLayout ViewPDFToWord = ViewBindings.findChildViewById(rootView, id);
      if (ViewPDFToWord == null) {
        break missingId;
      }

      id = R.id.ViewPDFToWps;
      LinearLayout ViewPDFToWps = ViewBindings.findChildViewById(rootView, id);
      if (ViewPDFToWps == null) {
        break missingId;
      }

      id = R.id.ViewPDFZip;
      LinearLayout ViewPDFZip = ViewBindings.findChildViewById(rootView, id);
      if (ViewPDFZip == null) {
        break missingId;
      }

      id = R.id.ViewPPTToHtml;
      LinearLayout ViewPPTToHtml = ViewBindings.findChildViewById(rootView, id);
      if (ViewPPTToHtml == null) {
        break missingId;
      }

      id = R.id.ViewPPTToPicture;
      LinearLayout ViewPPTToPicture = ViewBindings.findChildViewById(rootView, id);
      if (ViewPPTToPicture == null) {
        break missingId;
      }

      id = R.id.ViewPdfToHtml;
      LinearLayout ViewPdfToHtml = ViewBindings.findChildViewById(rootView, id);
      if (ViewPdfToHtml == null) {
        break missingId;
      }

      id = R.id.ViewPictureToExcel;
      LinearLayout ViewPictureToExcel = ViewBindings.findChildViewById(rootView, id);
      if (ViewPictureToExcel == null) {
        break missingId;
      }

      id = R.id.ViewPictureToHtml;
      LinearLayout ViewPictureToHtml = ViewBindings.findChildViewById(rootView, id);
      if (ViewPictureToHtml == null) {
        break missingId;
      }

      id = R.id.ViewPictureToPPT;
      LinearLayout ViewPictureToPPT = ViewBindings.findChildViewById(rootView, id);
      if (ViewPictureToPPT == null) {
        break missingId;
      }

      id = R.id.ViewPictureToTxt;
      LinearLayout ViewPictureToTxt = ViewBindings.findChildViewById(rootView, id);
      if (ViewPictureToTxt == null) {
        break missingId;
      }

      id = R.id.ViewPictureToWord;
      LinearLayout ViewPictureToWord = ViewBindings.findChildViewById(rootView, id);
      if (ViewPictureToWord == null) {
        break missingId;
      }

      id = R.id.ViewTxtToHtml;
      LinearLayout ViewTxtToHtml = ViewBindings.findChildViewById(rootView, id);
      if (ViewTxtToHtml == null) {
        break missingId;
      }

      id = R.id.ViewTxtToPicture;
      LinearLayout ViewTxtToPicture = ViewBindings.findChildViewById(rootView, id);
      if (ViewTxtToPicture == null) {
        break missingId;
      }

      id = R.id.ViewWordToHtml;
      LinearLayout ViewWordToHtml = ViewBindings.findChildViewById(rootView, id);
      if (ViewWordToHtml == null) {
        break missingId;
      }

      id = R.id.ViewWordToPicture;
      LinearLayout ViewWordToPicture = ViewBindings.findChildViewById(rootView, id);
      if (ViewWordToPicture == null) {
        break missingId;
      }

      id = R.id.ViewWpsToHtml;
      LinearLayout ViewWpsToHtml = ViewBindings.findChildViewById(rootView, id);
      if (ViewWpsToHtml == null) {
        break missingId;
      }

      // From here the ids switch to snake_case (frame_layout1, frame_layout3, iv_vip,
      // simple_slider, tabLayout_picture) while the locals and fields stay camelCase.
      id = R.id.frame_layout1;
      FrameLayout frameLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout1 == null) {
        break missingId;
      }

      id = R.id.frame_layout3;
      FrameLayout frameLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout3 == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      TabLayout mTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.simple_slider;
      SimpleViewPager simpleSlider = ViewBindings.findChildViewById(rootView, id);
      if (simpleSlider == null) {
        break missingId;
      }

      id = R.id.tabLayout_picture;
      TabLayout tabLayoutPicture = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutPicture == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Lowercase-led ids resume, each spelled exactly like its local and field.
      id = R.id.viewElseToPDf;
      LinearLayout viewElseToPDf = ViewBindings.findChildViewById(rootView, id);
      if (viewElseToPDf == null) {
        break missingId;
      }

      id = R.id.viewElseToPicture;
      LinearLayout viewElseToPicture = ViewBindings.findChildViewById(rootView, id);
      if (viewElseToPicture == null) {
        break missingId;
      }

      id = R.id.viewExcelToPDF;
      LinearLayout viewExcelToPDF = ViewBindings.findChildViewById(rootView, id);
      if (viewExcelToPDF == null) {
        break missingId;
      }

      id = R.id.viewExtractText;
      LinearLayout viewExtractText = ViewBindings.findChildViewById(rootView, id);
      if (viewExtractText == null) {
        break missingId;
      }

      id = R.id.viewPDFRead;
      LinearLayout viewPDFRead = ViewBindings.findChildViewById(rootView, id);
      if (viewPDFRead == null) {
        break missingId;
      }

      id = R.id.viewPDfToElse;
      LinearLayout viewPDfToElse = ViewBindings.findChildViewById(rootView, id);
      if (viewPDfToElse == null) {
        break missingId;
      }

      id = R.id.viewPPTToPDF;
      LinearLayout viewPPTToPDF = ViewBindings.findChildViewById(rootView, id);
      if (viewPPTToPDF == null) {
        break missingId;
      }

      id = R.id.viewPictureToElse;
      LinearLayout viewPictureToElse = ViewBindings.findChildViewById(rootView, id);
      if (viewPictureToElse == null) {
        break missingId;
      }

      id = R.id.viewSrcToPDF;
      LinearLayout viewSrcToPDF = ViewBindings.findChildViewById(rootView, id);
      if (viewSrcToPDF == null) {
        break missingId;
      }

      id = R.id.viewTXTToPDF;
      LinearLayout viewTXTToPDF = ViewBindings.findChildViewById(rootView, id);
      if (viewTXTToPDF == null) {
        break missingId;
      }

      id = R.id.viewWordToPDF;
      LinearLayout viewWordToPDF = ViewBindings.findChildViewById(rootView, id);
      if (viewWordToPDF == null) {
        break missingId;
      }

      // Final lookup. Reaching the return below means all 47 views were found non-null.
      id = R.id.viewWpsTpPdf;
      LinearLayout viewWpsTpPdf = ViewBindings.findChildViewById(rootView, id);
      if (viewWpsTpPdf == null) {
        break missingId;
      }

      // Arguments are positional and 40 of them are LinearLayouts, so the compiler cannot detect
      // two swapped neighbours. This list must follow the constructor's parameter order exactly.
      return new FragmentToolsBinding((CoordinatorLayout) rootView, ViewExcelToHtml,
          ViewExcelToPicture, ViewHtmlToPdf, ViewPDFBreak, ViewPDFDecryption, ViewPDFDetails,
          ViewPDFEncryption, ViewPDFMerge, ViewPDFToExcel, ViewPDFToJpg, ViewPDFToPPT, ViewPDFToTxT,
          ViewPDFToWord, ViewPDFToWps, ViewPDFZip, ViewPPTToHtml, ViewPPTToPicture, ViewPdfToHtml,
          ViewPictureToExcel, ViewPictureToHtml, ViewPictureToPPT, ViewPictureToTxt,
          ViewPictureToWord, ViewTxtToHtml, ViewTxtToPicture, ViewWordToHtml, ViewWordToPicture,
          ViewWpsToHtml, frameLayout1, frameLayout3, ivVip, mTabLayout, simpleSlider,
          tabLayoutPicture, toolbar, viewElseToPDf, viewElseToPicture, viewExcelToPDF,
          viewExtractText, viewPDFRead, viewPDfToElse, viewPPTToPDF, viewPictureToElse, viewSrcToPDF,
          viewTXTToPDF, viewWordToPDF, viewWpsTpPdf);
    }
    // Gives the full resource name, for example "com.evdador.pdfreader:id/iv_vip", so the
    // exception names the absent id rather than its numeric value.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so callers never get an instance with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
