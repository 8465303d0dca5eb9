// Stand-in for Firebase Auth's multi-factor assertion.
package r2;

public class l_2 {
}
