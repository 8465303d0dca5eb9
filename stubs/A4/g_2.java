// Stand-in for Kotlin's string builder helper: appends the class name.
package A4;

public class g_2 {
    public static String d(Class type, StringBuilder builder) {
        return builder.append(type.getName()).toString();
    }
}
