/*
 * A horizontal progress bar; the constructor passes the platform's horizontal style attribute, so
 * layouts need not give one.
 */
package common.app.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The progress through the steps of a form.
 */
public class StepProgressView extends ProgressBar {

    public StepProgressView(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }
}
