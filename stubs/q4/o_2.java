// Stand-in for the Flutter engine's method call handler.
package q4;

public interface o_2 {
    void onMethodCall(n_2 call, p_2 result);
}
