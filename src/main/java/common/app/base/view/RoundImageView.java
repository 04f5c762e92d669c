/*
 * Clips its drawing to a rounded rectangle the size of the view, with an 8dp corner radius.
 */
package common.app.base.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners.
 */
public class RoundImageView extends AppCompatImageView {

    public float radius;
    public Path path = new Path();
    public RectF rect = new RectF();

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is in pixels: 8dp at density 2.0 gives 16 px.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path is rebuilt from the current width and height on each draw, so resizing keeps
        // the corners right.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Clipping before super.onDraw means the image itself, not just the background, is cut to
        // the rounded shape.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }
}
