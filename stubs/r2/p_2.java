// Stand-in for Firebase Auth's TOTP multi-factor assertion.
package r2;

public class p_2 extends l_2 {
}
