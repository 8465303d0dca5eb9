package app.telemetry;

public final class StreamingReporter {
    public static final int MAX_MESSAGE_LENGTH = 255;

    // A missing message is sent as ""; a long one is cut to MAX_MESSAGE_LENGTH characters.
    public static String formatMessage(String message) {
        if (message == null) {
            return "";
        }
        // E.g. a 300-character message keeps its first 255 characters, and one of exactly 255
        // stays whole.
        return message.length() > MAX_MESSAGE_LENGTH ? message.substring(0, MAX_MESSAGE_LENGTH) : message;
    }
}
