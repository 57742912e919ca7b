/*
 * Builds styled text by replacing marker keys in a plain string and styling each replacement.
 * setSpanText handles the spans in list order. It replaces every occurrence of each key and
 * attaches a font span and a colour span to just the inserted range.
 */
package equalizer.bassbooster.louder.volume.sound.extra.boost.ui.view

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.MetricAffectingSpan
import android.text.style.TypefaceSpan
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

/**
 * A TextView that splices texts into its text at marker keys, each in its own font and colour.
 */
class DiySpanTextView(context: Context, attrs: AttributeSet?) : TextView(context, attrs) {

    /**
     * [key] is replaced by [text]; [color] null keeps the view's colour, [fontResId] 0 its font.
     */
    data class Span(
        val key: String,
        val text: String,
        val color: Int? = null,
        @FontRes val fontResId: Int = 0
    )

    fun setSpanText(text: String, spans: List<Span>) {
        val builder = SpannableStringBuilder(text)
        for (span in spans) {
            val typeface = if (span.fontResId != 0) ResourcesCompat.getFont(context, span.fontResId) else null
            // Each span searches the whole text from the start, so a key can also match text
            // inserted for an earlier span.
            var start = builder.indexOf(span.key)
            while (start >= 0) {
                builder.replace(start, start + span.key.length, span.text)
                val end = start + span.text.length
                if (typeface != null) builder.setSpan(fontSpan(typeface), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                span.color?.let { builder.setSpan(ForegroundColorSpan(it), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                // The search resumes after the inserted text, so a replacement that contains its
                // own key is not replaced again. For example, with "Tap %s now" and %s mapped to
                // OK, the code replaces 4..6, sets the spans on 4..6 and searches again from 6,
                // finding nothing.
                start = builder.indexOf(span.key, end)
            }
        }
        setText(builder)
    }

    /**
     * The result is typed Any because the two branches return different span classes, and setSpan
     * accepts either one.
     */
    private fun fontSpan(typeface: Typeface): Any =
        if (Build.VERSION.SDK_INT >= 28) TypefaceSpan(typeface) else OldTypefaceSpan(typeface)

    /** TypefaceSpan takes a Typeface only from API 28. */
    private class OldTypefaceSpan(private val typeface: Typeface) : MetricAffectingSpan() {
        override fun updateDrawState(tp: TextPaint) {
            tp.typeface = typeface
        }

        // The typeface is set for measuring as well as drawing, so the laid-out width matches the
        // drawn glyphs.
        override fun updateMeasureState(tp: TextPaint) {
            tp.typeface = typeface
        }
    }
}
