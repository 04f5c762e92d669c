/*
 * Keeps the mark in half steps from 0 to 5. setStarMark clamps the mark and redraws, onDraw fills
 * each star by the share of the mark it covers, and a touch turns its x position into a mark.
 */
package common.app.my.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A five-star rating bar: the mark (0 to 5, halves allowed) fills the stars from the left; unless
 * read-only, a touch sets the mark.
 */
public class Stars extends View {

    public static final int COUNT = 5;
    public float starMark;
    public boolean readOnly;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Stars(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStarMark(float mark) {
        // Rounds to the nearest half and then clamps: 3.3 gives round(6.6) = 7, so 3.5, while 7
        // becomes 5 and -1 becomes 0.
        starMark = Math.max(0, Math.min(COUNT, Math.round(mark * 2) / 2f));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    public void setReadOnly(boolean readOnly) {
        this.readOnly = readOnly;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // At density 2 a star is 28px, so the wanted size is 168 wide (five stars plus one extra)
        // by 28 high; resolveSize may override either.
        int size = Math.round(14 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size * COUNT + size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = getHeight();
        float step = getWidth() / (float) COUNT;
        for (int i = 0; i < COUNT; i++) {
            // With a mark of 2.5, stars 0 and 1 get 1, star 2 gets 0.5, and stars 3 and 4 get 0.
            float fill = Math.max(0, Math.min(1, starMark - i));
            float cx = step * i + step / 2;
            paint.setColor(Color.parseColor("#DDDDDD"));
            canvas.drawCircle(cx, size / 2, size / 2.5f, paint);
            if (fill > 0) {
                paint.setColor(Color.parseColor("#FF9900"));
                canvas.save();
                canvas.clipRect(cx - size / 2, 0, cx - size / 2 + size * fill, size);
                canvas.drawCircle(cx, size / 2, size / 2.5f, paint);
                canvas.restore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (readOnly) {
            return false;
        }
        // Width 168 gives a step of 33.6. A touch at x=50 is 1.49 steps, doubled 2.98 and rounded
        // up to 3, so the mark is 1.5. Move events update the mark too, so dragging changes it
        // continuously.
        setStarMark((float) Math.ceil(event.getX() / (getWidth() / (float) COUNT) * 2) / 2f);
        return true;
    }
}
