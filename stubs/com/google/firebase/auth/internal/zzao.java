// Stand-in for Firebase Auth's pending sign-in session: keeps its id.
package com.google.firebase.auth.internal;

public class zzao {
    public final String c;

    public zzao(String c) { this.c = c; }
}
