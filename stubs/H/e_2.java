// Stand-in for androidx's ContentInfoCompat builder.
package H;

public interface e_2 {
    void c(android.net.Uri linkUri);

    void b(android.os.Bundle extras);

    Object build();
}
