/*
 * Turns the pressed state into a half-transparent image: alpha goes to 0.5 on press and back to 1
 * on release, overwriting any alpha set elsewhere.
 */
package common.app.my.localalbum.utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/** An image button that dims while pressed. */
public class FilterImageView extends AppCompatImageView {

    public FilterImageView(Context context) {
        super(context);
    }

    public FilterImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        setAlpha(pressed ? 0.5f : 1f);
    }
}
