package com.google.firebase.storage;

/** A key event waiting on its responders: handled once any of them handled it. */
public class PendingKeyEvent {
    public int remaining;
    public boolean handled;

    public PendingKeyEvent(int responders) {
        remaining = responders;
    }

    public void onResponse(boolean handledByResponder) {
        // Each responder may answer once; with zero responders the first answer throws.
        if (remaining == 0) throw new IllegalStateException("The key event was answered already.");
        remaining--;
        // OR keeps handled true once any responder said true.
        handled |= handledByResponder;
    }
}
