package T2;

import app.bridge.ChannelHandler;

/** The index backfiller: reads the store's index manager and documents view, e documents a run. */
public class d_2 {
    public final ChannelHandler c;
    public final ChannelHandler d;
    public final int e;

    public d_2(l_2 localStore, int maxDocumentsToProcess) {
        c = new ChannelHandler(localStore, 0);
        d = new ChannelHandler(localStore, 0);
        e = maxDocumentsToProcess;
    }
}
