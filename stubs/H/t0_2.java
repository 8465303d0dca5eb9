// Stand-in for androidx's WindowInsetsCompat: an opaque value.
package H;

public class t0_2 {
}
