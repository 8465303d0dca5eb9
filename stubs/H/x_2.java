// Stand-in for androidx's OnApplyWindowInsetsListener.
package H;

public interface x_2 {
    t0_2 e(android.view.View view, t0_2 insets);
}
