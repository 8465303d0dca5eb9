// Stand-in for Firebase Auth's phone multi-factor assertion: keeps its credential.
package r2;

public class o_2 extends l_2 {
    public final com.google.firebase.auth.PhoneAuthCredential credential;

    public o_2(com.google.firebase.auth.PhoneAuthCredential credential) { this.credential = credential; }
}
