/*
 * Runnable that logs tagged user property entries through `UserPropertyEvent.logValues`. The
 * `type` field picks which variant number, 1, 2 or 3, is passed.
 */
package app.telemetry;

import java.util.List;

public final class UserPropertyReportTask extends BaseTask {
   public final List entries;
   public final int type;
   public final String tag;

   public UserPropertyReportTask(String tag, List entries, int type) {
      super();
      this.type = type;
      this.tag = tag;
      this.entries = entries;
   }

   /**
    * Unlike the other two paths, this one logs even when `entries` is null or empty.
    */
   private final void flushReports() {
      UserPropertyEvent.logValues(this.tag, this.entries, 1);
      // empty block only acquires and releases the Utils lock
      synchronized(Utils.class) {
      }
   }

   private final void flushTaggedReports() {
      String tag = this.tag;
      List entries = this.entries;
      if (entries != null && !entries.isEmpty()) {
         UserPropertyEvent.logValues(tag, entries, 2);
      }
      synchronized(Utils.class) {
      }
   }

   @Override
   public final void run() {
      // Type 0 maps to variant 1, type 1 to variant 2, and any other type to variant 3. For
      // example, type 5 logs with 3.
      switch (this.type) {
         case 0:
            this.flushReports();
            return;
         case 1:
            this.flushTaggedReports();
            return;
         default:
            String tag = this.tag;
            List entries = this.entries;
            if (entries != null && !entries.isEmpty()) {
               UserPropertyEvent.logValues(tag, entries, 3);
            }
            synchronized(Utils.class) {
            }
      }
   }
}
