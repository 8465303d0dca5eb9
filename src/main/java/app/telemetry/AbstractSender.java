/*
 * Abstract subclass that passes its config and auto-send flag unchanged to BaseSender.
 */
package app.telemetry;

public abstract class AbstractSender extends BaseSender {
    public AbstractSender(SenderConfig config, boolean autoSend) {
        super(config, autoSend);
    }
}
