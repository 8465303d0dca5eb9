// Stand-in for Firebase Auth's phone credential: keeps the verification id and code.
package com.google.firebase.auth;

public class PhoneAuthCredential {
    public final String verificationId;
    public final String code;

    PhoneAuthCredential(String verificationId, String code) {
        this.verificationId = verificationId;
        this.code = code;
    }

    public static PhoneAuthCredential m(String verificationId, String code) {
        return new PhoneAuthCredential(verificationId, code);
    }
}
