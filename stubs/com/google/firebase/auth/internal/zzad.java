// Stand-in for Firebase Auth's multi-factor session: an opaque value.
package com.google.firebase.auth.internal;

public class zzad {
}
