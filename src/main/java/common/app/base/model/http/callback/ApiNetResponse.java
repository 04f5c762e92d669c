/*
 * Base class for the callback of one request. HttpDataRepositoryBase reads T from the subclass's
 * declaration to parse data, so subclass it with a concrete type argument. onSuccess must be
 * written; onFaile and onError do nothing unless overridden.
 */
package common.app.base.model.http.callback;

/**
 * The answer of one request. T, the type argument of the subclass, is what the envelope's data is
 * parsed into.
 */
public abstract class ApiNetResponse<T> {

    public Object owner;
    public boolean showLoading;

    public ApiNetResponse(Object owner) {
        this(owner, false);
    }

    public ApiNetResponse(Object owner, boolean showLoading) {
        this.owner = owner;
        this.showLoading = showLoading;
    }

    public abstract void onSuccess(T data);

    /** The server refused: info is its readable message. */
    public void onFaile(String info, T data, Throwable error) {
    }

    /** The request did not get through, or its answer could not be read. */
    public void onError(Throwable error) {
    }
}
