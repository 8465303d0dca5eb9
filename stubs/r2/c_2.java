// Stand-in for Firebase Auth's sign-in callback: keeps its auth instance.
package r2;

public class c_2 {
    public final com.google.firebase.auth.FirebaseAuth auth;

    public c_2(com.google.firebase.auth.FirebaseAuth auth) { this.auth = auth; }
}
