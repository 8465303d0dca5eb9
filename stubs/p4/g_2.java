// Stand-in for the Flutter engine's method result: keeps the success value or the error.
package p4;

public class g_2 implements q4.p_2 {
    public Object value;
    public String errorCode;
    public String errorMessage;

    public void success(Object value) { this.value = value; }

    public void error(String code, String message, Object details) {
        errorCode = code;
        errorMessage = message;
    }
}
