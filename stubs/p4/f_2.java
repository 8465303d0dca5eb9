// Stand-in for the Flutter engine's message reply: keeps the reply.
package p4;

public class f_2 {
    public Object reply;

    public void a(Object reply) { this.reply = reply; }
}
