package app.telemetry;

/**
 * A component's subscription to the lifecycle; kind tells which callbacks it wants.
 */
public final class CallbackScope {
    public final BaseComponent component;
    /**
     * The kind is final, so a component that wants other callbacks subscribes with a new scope.
     */
    public final int kind;

    public CallbackScope(BaseComponent component, int kind) {
        this.component = component;
        this.kind = kind;
    }
}
