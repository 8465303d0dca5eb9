// Stand-in for the Flutter engine's message handler.
package q4;

public interface c_2 {
    void g(Object message, p4.f_2 reply);
}
