/*
 * A value object that carries one integer code, which receivers branch on.
 */
package core.lib.event;

/**
 * An event posted through base.app.MessageBus; its code tells the receivers what happened
 * (e.g. 5 after a transfer, 9 when the orders changed, 15/16 for the mall's scrolling).
 */
public class MessageEvent {

    public int code;

    public MessageEvent(int code) {
        this.code = code;
    }
}
