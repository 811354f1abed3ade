/*
 * Loads images into ImageViews with Glide, optionally cropping them to a circle or to a
 * center-cropped rectangle with rounded corners. The rounded path turns the caller's pixel value
 * into a radius with px2dip and passes it to CenterCropRoundCornerTransform, which Glide runs on
 * bitmaps from its pool. The transform's equals, hashCode and disk cache key let Glide tell apart
 * results made with different radii. dip2px and px2dip convert between dp and pixels using the
 * display density.
 */
package com.evdador.pdfreader.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.Key.CHARSET
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.bumptech.glide.request.RequestOptions
import java.security.MessageDigest

object GlideUtil {

    fun load(context: Context, url: String, icon: ImageView) {
        Glide.with(context)
            .load(url)
            .into(icon)
    }

    fun load(context: Context, id: Int, icon: ImageView) {
        Glide.with(context)
            .load(id)
            .into(icon)
    }

    /**
     * 圆角
     */
    fun loadBitmap(context: Context, url: Any, px: Float, icon: ImageView) {
        // The radius given to the transform is px divided by density and rounded. For example, px
        // 50 on a density-3 screen gives 17.
        val option = RequestOptions.bitmapTransform(
            CenterCropRoundCornerTransform(px2dip(context, px).toFloat())
        )
        Glide.with(context)
            .load(url)
            .apply(option)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(icon)
    }

    /**
     * 圆形
     */
    fun loadCircleBitmap(context: Context, url: Any?, icon: ImageView) {
        Glide.with(context)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transform(CircleCrop())
            .into(icon)
    }

    /**
     * 圆形裁切
     */
    fun loadCircleBitmap(context: Context, url: String, error: Int, icon: ImageView) {
        // error is the drawable shown when loading url fails; the circle crop is applied as in the
        // overload above.
        Glide.with(context)
            .load(url)
            .error(error)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .transform(CircleCrop())
            .into(icon)

    }

    /**
     * 圆角裁切专用
     */
    class CenterCropRoundCornerTransform(px : Float) : CenterCrop() {
        private var radius = 0f

        init {
            radius = px
        }

        /**
         * Crops to the requested output size first, so the rounded rectangle spans the whole
         * output, and then rounds the corners.
         */
        override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap? {
            val bitmap: Bitmap = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight)
            return roundCrop(pool, bitmap)
        }

        private fun roundCrop(pool: BitmapPool, source: Bitmap?): Bitmap? {
            if (source == null) return null
            // Takes a pooled bitmap the size of the cropped source, in a config with an alpha
            // channel. The shader paints only inside the rounded rectangle, so the corner areas
            // are left unpainted.
            val result: Bitmap = pool.get(source.width, source.height, Bitmap.Config.ARGB_4444)
            val canvas = Canvas(result)
            val paint = Paint()
            // CLAMP matters only at the edges; the rectangle matches the source size exactly, so
            // the bitmap maps one-to-one.
            paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
            paint.isAntiAlias = true
            val rectF =
                RectF(0.0f, 0.0f, source.width.toFloat(), source.height.toFloat())
            canvas.drawRoundRect(rectF, radius, radius, paint)
            return result
        }

        // The radius is part of the cache key, so pictures cached with another radius, or with a
        // plain CenterCrop, are not shown in its place.
        override fun updateDiskCacheKey(messageDigest: MessageDigest) {
            messageDigest.update(getId().toByteArray(CHARSET))
        }

        override fun equals(other: Any?) = other is CenterCropRoundCornerTransform && other.radius == radius

        /**
         * Built from getId, so transforms that are equal also share a hash code.
         */
        override fun hashCode() = getId().hashCode()

        fun getId(): String {
            // The radius is rounded to a whole number before it goes into the id and the disk
            // cache key.
            return javaClass.name + Math.round(radius)
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    fun dip2px(context: Context, dpValue: Float): Float {
        val scale = context.resources.displayMetrics.density
        // Adds 0.5 without truncating, so 10 dp at density 2 gives 20.5.
        return (dpValue * scale + 0.5f)
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    fun px2dip(context: Context, pxValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        // Adding 0.5 before toInt rounds positive results to the nearest whole number: 50 px at
        // density 3 is 16.67 + 0.5, giving 17.
        return (pxValue / scale + 0.5f).toInt()
    }

}
