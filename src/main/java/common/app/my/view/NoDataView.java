/*
 * Centres its text and falls back to the no-data string only when the layout gave no text, so
 * android:text set in XML still wins.
 */
package common.app.my.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.whnm.app.R;

/**
 * The "no data" placeholder of a list screen.
 */
public class NoDataView extends AppCompatTextView {
    public NoDataView(Context context) {
        this(context, null);
    }

    public NoDataView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        if (getText().length() == 0) {
            setText(R.string.tbk_no_data);
        }
    }
}
