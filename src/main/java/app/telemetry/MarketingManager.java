/*
 * Tears down the marketing integration. `destroy` unregisters the listener and any configured
 * filter from the shared FCM notification singleton, then destroys the core module and clears the
 * reference.
 */
package app.telemetry;

import com.flurry.android.marketing.FlurryMarketingOptions;
import com.flurry.android.marketing.core.FlurryMarketingCoreModule;
import com.flurry.android.marketing.messaging.notification.FlurryFCMNotification;

public abstract class MarketingManager implements AnalyticsModule {
   public FlurryMarketingCoreModule coreModule;
   public FlurryMarketingOptions options;

   public void destroy() {
      FlurryFCMNotification.getInstance().removeNotificationListener("flurryMarketing");
      if (MarketingConfig.notificationFilter != null) {
         FlurryFCMNotification.getInstance().removeNotificationFilter(MarketingConfig.notificationFilter);
      }

      // `coreModule` must be non-null here, so a second `destroy` call throws
      // `NullPointerException` once the field has been cleared.
      this.coreModule.destroy();
      this.coreModule = null;
   }
}
