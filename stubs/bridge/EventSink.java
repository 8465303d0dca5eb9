// Stand-in for the Flutter engine's method channel that calls the Dart side: keeps the last call.
package bridge;

public class EventSink {
    public String method;
    public Object arguments;
    public Object callback;

    /**
     * Never calls the callback, unlike a MethodChannel, which hands it the reply.
     */
    public void invoke(String method, Object arguments, Object callback) {
        this.method = method;
        this.arguments = arguments;
        this.callback = callback;
    }
}
