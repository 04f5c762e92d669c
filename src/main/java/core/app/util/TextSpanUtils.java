/*
 * Wraps a string in a SpannableString with one ClickableSpan that forwards taps to a plain click
 * listener.
 */
package core.app.util;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.core.AppRuntime;

/**
 * Builds texts with styled spans.
 */
public class TextSpanUtils {

    /** The text with [start, end) clickable in the colour colorRes (pressedColorRes: the pressed colour, drawn by the caller's highlight). */
    public static CharSequence clickableText(String text, int start, int end, final int colorRes, final int pressedColorRes,
                                             final View.OnClickListener listener) {
        SpannableString span = new SpannableString(text);
        // With text "Agree to terms", start 9 and end 14, "terms" becomes clickable; the TextView
        // also needs a link movement method for taps to reach the span.
        span.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The colour is looked up from the application context on every draw, and the
                // default link underline is turned off.
                ds.setColor(ContextCompat.getColor(AppRuntime.getInstance().getContext(), colorRes));
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }
}
