/*
 * Rotates the canvas 20 degrees counter-clockwise about the view's centre around the normal text
 * drawing, and restores it afterwards so only this view's drawing is slanted.
 */
package common.app.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text drawn at a slant, as a watermark over an image.
 */
public class LeanTextView extends AppCompatTextView {

    public LeanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.rotate(-20, getWidth() / 2f, getHeight() / 2f);
        super.onDraw(canvas);
        canvas.restore();
    }
}
