/*
 * Receives each successful OkHttps answer together with the request code it was sent with.
 */
package common.app.model.net.okhttps;

public interface BusinessResponse {
    /** json is the envelope's data as JSON text. */
    void OnMessageResponse(int requestCode, String json);
}
