package common.app.model.net.okhttps;

public interface BusinessResponse {
    /** r is the envelope's data as JSON text. */
    void OnMessageResponse(int requestCode, String r);
}
