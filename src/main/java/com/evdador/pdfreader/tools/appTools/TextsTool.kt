/*
 * Turns every occurrence of each keyword in a TextView's current text into a coloured,
 * underline-free clickable span. It then installs LinkMovementMethod so the spans receive taps,
 * and a transparent highlight so a tap leaves no tint.
 */
package com.evdador.pdfreader.tools.appTools

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView

/**
 * @description : 文字中的关键字高亮并可点击，keywords[i] 点击时执行 listeners[i]
 */
object TextsTool {
    fun showTextViewLightRecord(
        context: Context,
        textView: TextView,
        keywords: ArrayList<String>,
        listeners: ArrayList<View.OnClickListener>
    ) {
        val text = textView.text.toString()
        val strings = SpannableString(text)
        keywords.forEachIndexed { i, keyword ->
            var start = text.indexOf(keyword)
            // Each search restarts at the end of the last match, so matches never overlap: "ab" in
            // "abab" gets spans at 0 and 2. An empty keyword would match at every index, so it is
            // skipped.
            while (keyword.isNotEmpty() && start >= 0) {
                val end = start + keyword.length
                strings.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        // Listeners are matched to keywords by index; a keyword with no listener
                        // at its index is still coloured but does nothing on tap.
                        listeners.getOrNull(i)?.onClick(widget)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        ds.isUnderlineText = false
                    }
                }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                strings.setSpan(ForegroundColorSpan(Color.parseColor("#f33535")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = text.indexOf(keyword, end)
            }
        }
        textView.text = strings
        textView.movementMethod = LinkMovementMethod.getInstance()
        textView.highlightColor = Color.TRANSPARENT
    }
}
