// Stand-in for Firebase Auth's multi-factor resolver: keeps its session, app name and multi-factor session.
package com.google.firebase.auth.internal;

public class zzaj extends com.google.firebase.auth.MultiFactorResolver {
    public final zzao c;
    public final String d;
    public final zzad g;

    public zzaj(zzao c, String d, zzad g) {
        this.c = c;
        this.d = d;
        this.g = g;
    }
}
