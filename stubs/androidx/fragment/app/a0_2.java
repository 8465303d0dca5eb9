// Stand-in for obfuscated androidx fragment animator callback: keeps the info it was told ended.
package androidx.fragment.app;

public class a0_2 {
    public e_2 ended;

    public void c(e_2 info) {
        ended = info;
    }
}
