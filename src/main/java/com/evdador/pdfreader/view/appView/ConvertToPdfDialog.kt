/*
 * Shows a bottom-anchored, full-width sheet of options for one of five setting groups and reports
 * the option the user taps. The caller opens it with show(paramsType, type). That call stores the
 * group code, reveals only that group's panel and shows the check mark of the current option. A
 * tap then sends the stored group code and the option's zero-based index to onParamsCallback and
 * closes the dialog. The group code is state shared by show() and onClick(), so taps report the
 * group of the last show() call.
 */
package com.evdador.pdfreader.view.appView

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.evdador.pdfreader.R
import com.evdador.pdfreader.databinding.DialogConvertTopdfBinding

/**
 * onParamsCallback is a public var, so the receiver can be swapped or cleared after construction;
 * while it is null, taps only dismiss the dialog.
 */
class ConvertToPdfDialog(context: Context, var onParamsCallback: onSelectedParamsCallback?) :
    Dialog(context, R.style.DialogTheme), View.OnClickListener {

    /**
     * The first read of binding inflates the layout and sets it as the dialog's content. The init
     * block reads it during construction, so every later use sees the same views.
     */
    private val binding: DialogConvertTopdfBinding by lazy {
        DialogConvertTopdfBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * Group code written by show() and read by onClick(). It stays 1 until show() sets it, so a
     * tap after a plain Dialog.show() reports group 1.
     */
    private var paramsType = 1

    init {
        // Clearing the decor padding and pinning the window to the bottom at full width lets the
        // sheet span the screen's width.
        window?.decorView?.setPadding(0, 0, 0, 0)
        window?.attributes?.gravity = Gravity.BOTTOM
        window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        // All twenty option views share this one listener, and onClick tells them apart by view
        // id.
        binding.compress1View.setOnClickListener(this)
        binding.compress2View.setOnClickListener(this)
        binding.compress3View.setOnClickListener(this)
        binding.compress4View.setOnClickListener(this)
        binding.size1View.setOnClickListener(this)
        binding.size2View.setOnClickListener(this)
        binding.size3View.setOnClickListener(this)
        binding.size4View.setOnClickListener(this)
        binding.size5View.setOnClickListener(this)
        binding.size6View.setOnClickListener(this)
        binding.size7View.setOnClickListener(this)
        binding.size8View.setOnClickListener(this)
        binding.size9View.setOnClickListener(this)
        binding.orientation1View.setOnClickListener(this)
        binding.orientation2View.setOnClickListener(this)
        binding.clean1View.setOnClickListener(this)
        binding.clean2View.setOnClickListener(this)
        binding.clean3View.setOnClickListener(this)
        binding.format1View.setOnClickListener(this)
        binding.format2View.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // The second argument is the option's position within its own group, so compress1_view,
        // orientation1_view and size1_view all send 0; only the stored paramsType tells them
        // apart. For example, after show(3, 0), tapping size7_view calls onParams(3, 6).
        when (v?.id) {
            R.id.compress1_view -> {
                onParamsCallback?.onParams(paramsType, 0)
            }

            R.id.compress2_view -> {
                onParamsCallback?.onParams(paramsType, 1)
            }

            R.id.compress3_view -> {
                onParamsCallback?.onParams(paramsType, 2)
            }

            R.id.compress4_view -> {
                onParamsCallback?.onParams(paramsType, 3)
            }

            R.id.orientation1_view -> {
                onParamsCallback?.onParams(paramsType, 0)
            }

            R.id.orientation2_view -> {
                onParamsCallback?.onParams(paramsType, 1)
            }

            R.id.size1_view -> {
                onParamsCallback?.onParams(paramsType, 0)
            }

            R.id.size2_view -> {
                onParamsCallback?.onParams(paramsType, 1)
            }

            R.id.size3_view -> {
                onParamsCallback?.onParams(paramsType, 2)
            }

            R.id.size4_view -> {
                onParamsCallback?.onParams(paramsType, 3)
            }

            R.id.size5_view -> {
                onParamsCallback?.onParams(paramsType, 4)
            }

            R.id.size6_view -> {
                onParamsCallback?.onParams(paramsType, 5)
            }

            R.id.size7_view -> {
                onParamsCallback?.onParams(paramsType, 6)
            }

            R.id.size8_view -> {
                onParamsCallback?.onParams(paramsType, 7)
            }

            R.id.size9_view -> {
                onParamsCallback?.onParams(paramsType, 8)
            }

            R.id.clean1_view -> {
                onParamsCallback?.onParams(paramsType, 0)
            }

            R.id.clean2_view -> {
                onParamsCallback?.onParams(paramsType, 1)
            }

            R.id.clean3_view -> {
                onParamsCallback?.onParams(paramsType, 2)
            }

            R.id.format1_view -> {
                onParamsCallback?.onParams(paramsType, 0)
            }

            R.id.format2_view -> {
                onParamsCallback?.onParams(paramsType, 1)
            }
        }
        // Runs after every click, even for an id no branch matches, and only after the callback
        // returns.
        dismiss()
    }

    /**
     * type is the zero-based index of the currently selected option. For example, show(3, 2) shows
     * the page-size group with ivSize3View checked. A type outside the group's range, such as -1,
     * leaves every check mark hidden. A paramsType outside 1..5 hides every group and changes no
     * marks, but still shows the dialog.
     */
    fun show(paramsType: Int, type: Int) {
        this.paramsType = paramsType
        // An earlier group's panel is hidden first, so only this group's options show.
        for (panel in listOf(binding.compressView, binding.orientationView, binding.pageSizeView, binding.cleanView, binding.formatView)) panel.visibility = View.GONE
        // Holds the group's check-mark images in option order, so an array index equals both the
        // type value and the index onClick sends. It is null for an unknown code, which skips the
        // marking step.
        val imageViews: Array<ImageView>? = when (paramsType) {
            // 压缩
            1 -> {
                binding.compressView.visibility = View.VISIBLE
                binding.orientationView.visibility = View.GONE
                binding.pageSizeView.visibility = View.GONE
                arrayOf(
                    binding.ivCompress1View,
                    binding.ivCompress2View,
                    binding.ivCompress3View,
                    binding.ivCompress4View
                )
            }
            // 页面方向
            2 -> {
                binding.compressView.visibility = View.GONE
                binding.orientationView.visibility = View.VISIBLE
                binding.pageSizeView.visibility = View.GONE
                arrayOf(
                    binding.ivOrientation1View,
                    binding.ivOrientation2View,
                )
            }
            // 页面尺寸
            3 -> {
                binding.compressView.visibility = View.GONE
                binding.orientationView.visibility = View.GONE
                binding.pageSizeView.visibility = View.VISIBLE
                arrayOf(
                    binding.ivSize1View,
                    binding.ivSize2View,
                    binding.ivSize3View,
                    binding.ivSize4View,
                    binding.ivSize5View,
                    binding.ivSize6View,
                    binding.ivSize7View,
                    binding.ivSize8View,
                    binding.ivSize9View,
                )
            }
            // Branches 4 and 5 show only their own panel and rely on the hiding loop above to keep
            // the other four hidden. For example, show(4, 1) shows cleanView with ivClean2View
            // marked and ivClean1View and ivClean3View hidden.
            4 -> {
                binding.cleanView.visibility = View.VISIBLE
                arrayOf(
                    binding.ivClean1View,
                    binding.ivClean2View,
                    binding.ivClean3View,
                )
            }
            // 格式调整
            5 -> {
                binding.formatView.visibility = View.VISIBLE
                arrayOf(
                    binding.ivFormat1View,
                    binding.ivFormat2View,
                )
            }
            else -> {
                null
            }
        }
        // Only the check mark of the currently selected option is shown
        imageViews?.forEachIndexed { index, imageView ->
            imageView.visibility = if (index == type) View.VISIBLE else View.GONE
        }
        // The base show() is called last, so the dialog appears with its panel and mark already
        // set.
        super.show()
    }

    /**
     * Receives the group code passed to show() and the zero-based option index. It is called from
     * onClick before the dialog dismisses.
     */
    interface onSelectedParamsCallback {
        fun onParams(paramsType: Int, type: Int)
    }
}
