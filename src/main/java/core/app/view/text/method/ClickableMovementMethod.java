package core.app.view.text.method;

import android.text.method.LinkMovementMethod;

/**
 * Lets clickable spans of a TextView receive taps.
 */
public class ClickableMovementMethod extends LinkMovementMethod {
}
