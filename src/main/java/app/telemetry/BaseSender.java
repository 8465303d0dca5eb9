/*
 * Holds the settings a sender is built with and whether it sends automatically.
 */
package app.telemetry;

public abstract class BaseSender {
    public final SenderConfig config;
    public final boolean autoSend;

    public BaseSender(SenderConfig config, boolean autoSend) {
        this.config = config;
        this.autoSend = autoSend;
    }
}
