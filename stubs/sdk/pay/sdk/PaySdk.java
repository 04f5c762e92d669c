package pay.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the payment SDK (billing; not rebuilt): it takes no money and answers every payment
 * "unpaid", unless a test's own call to {@link #answerPaid} has set it to answer "paid". It keeps
 * the order numbers it was asked to pay.
 */
public class PaySdk {

    public interface Callback {
        void onResult(boolean paid);
    }

    public static boolean paid;
    public static List<String> requests = new ArrayList<>();

    /** For tests only: what the next payments answer. */
    public static void answerPaid(boolean value) {
        paid = value;
    }

    /** Answers on the main thread, as the SDK does. */
    public static void pay(Activity activity, String orderNo, String amount, final Callback callback) {
        requests.add(orderNo);
        final boolean answer = paid;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(answer));
    }
}
