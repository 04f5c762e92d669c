/*
 * Wraps the parameter map of one request; getParams returns the same map that was passed in.
 */
package common.app.base.model.http.bean;

import java.util.Map;

/**
 * The parameters of one request.
 */
public class Request {
    public Map<String, String> params;

    public Request(Map<String, String> params) {
        this.params = params;
    }

    public Map<String, String> getParams() {
        return params;
    }
}
