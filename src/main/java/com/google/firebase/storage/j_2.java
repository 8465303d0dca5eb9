package com.google.firebase.storage;

/** A key event waiting on its responders: handled once any of them handled it. */
public class j_2 {
    public int remaining;
    public boolean handled;

    public j_2(int responders) {
        remaining = responders;
    }

    public void e(boolean handledByResponder) {
        if (remaining == 0) throw new IllegalStateException("The key event was answered already.");
        remaining--;
        handled |= handledByResponder;
    }
}
