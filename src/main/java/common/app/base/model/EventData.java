/*
 * Pairs a tag with either a result or a message, so receivers can tell which request an event
 * belongs to.
 */
package common.app.base.model;

/**
 * One tagged result: status 1 with data on success, else the readable info.
 */
public class EventData<T> {
    public String tag;
    public int status;
    public T data;
    public String info;

    public EventData(String tag, int status, T data) {
        this.tag = tag;
        this.status = status;
        this.data = data;
    }

    /**
     * Leaves status at 0 and data null, so an event made this way never counts as a success.
     */
    public EventData(String tag, String info) {
        this.tag = tag;
        this.info = info;
    }
}
