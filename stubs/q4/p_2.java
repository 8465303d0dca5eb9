// Stand-in for the Flutter engine's method result.
package q4;

public interface p_2 {
}
