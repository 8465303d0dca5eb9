// Stand-in for the Flutter engine's message reply.
package q4;

public interface b_2 {
    void a(Object reply);
}
