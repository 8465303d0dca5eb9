// Stand-in for the Flutter engine's method channel that sends calls to the Dart side: keeps the last call.
package events;

import java.util.HashMap;

public class EventSink {
    public String method;
    public HashMap<String, Object> arguments;

    /**
     * Never calls result, unlike a method channel.
     */
    public void send(String method, HashMap<String, Object> arguments, Object result) {
        this.method = method;
        this.arguments = arguments;
    }
}
