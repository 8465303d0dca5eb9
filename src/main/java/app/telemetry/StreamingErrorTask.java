/*
 * Runnable whose `mode` picks one of two jobs. Mode 0 treats `source` as a streaming call and
 * `listener` as an error message, reporting the HTTP error now or storing it in preferences. Any
 * other mode treats `errorCode` as a state type and invokes the matching `StateCallback` method on
 * `listener`.
 */
package app.telemetry;

import callbacks.StateCallback;
import streaming.StreamingCall;
import types.StateTypes;

public final class StreamingErrorTask extends BaseTask {
   public final int mode;
   public final Object source;
   public final int errorCode;
   public final Object listener;

   public StreamingErrorTask(Object source, int errorCode, Object listener, int mode) {
      super();
      this.mode = mode;
      this.source = source;
      this.errorCode = errorCode;
      this.listener = listener;
   }

   @Override
   public final void run() {
      switch (this.mode) {
         case 0:
            StreamingCall call = (StreamingCall) this.source;
            String message = StreamingReporter.formatMessage((String) this.listener);
            boolean streaming = TelemetryCore.getInstance().settings.streamingActive.get();
            // The call's report identifier is stored or reported alongside the code and message,
            // so all three travel together.
            String reportIdentifier = (String) call.reportIdentifier;
            int code = this.errorCode;
            if (streaming) {
               Utils.reportStreamingHttpError(code, message, reportIdentifier, true);
            } else {
               // keep the error until streaming is active again
               Preferences.putInt("last_streaming_http_error_code", code);
               Preferences.putString("last_streaming_http_error_message", message);
               Preferences.putString("last_streaming_http_report_identifier", reportIdentifier);
            }
            return;
         default:
            // The switch table turns the state ordinal into a case number; any result other than
            // 2, 3 or 4 invokes no callback.
            switch (StateSwitchMap.map[StateTypes.ordinal(this.errorCode)]) {
               case 2:
                  ((StateCallback) this.listener).onStart();
                  break;
               case 3:
                  ((StateCallback) this.listener).onStop();
                  break;
               case 4:
                  ((StateCallback) this.listener).onResult(((StateTracker) this.source).result);
                  break;
               default:
                  break;
            }
            return;
      }
   }
}
