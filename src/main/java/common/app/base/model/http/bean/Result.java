/*
 * Models the backend's status, info and data envelope. isSuccess tests only status == 1, so any
 * other value, including the default 0 of the empty constructor, is a failure.
 */
package common.app.base.model.http.bean;

/**
 * The backend's envelope: status 1 is success, info is the readable message.
 */
public class Result<T> {
    public int status;
    public String info;
    public T data;

    public Result() {
    }

    public Result(int status, String info, T data) {
        this.status = status;
        this.info = info;
        this.data = data;
    }

    public boolean isSuccess() {
        return status == 1;
    }

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public T getData() {
        return data;
    }

    /**
     * Hands a whole Result to its receiver, which then checks isSuccess itself.
     */
    public interface Callback<T> {
        void callback(Result<T> result);
    }
}
