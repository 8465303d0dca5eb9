// Stand-in for a pigeon reply callback: adds the result to the reply list and sends the list.
package A4;

import java.util.ArrayList;

public class h {
    private final ArrayList list;
    private final p4.f_2 reply;

    public h(ArrayList list, p4.f_2 reply, int kind) {
        this.list = list;
        this.reply = reply;
    }

    public void a(Object result) {
        list.add(result);
        reply.a(list);
    }
}
