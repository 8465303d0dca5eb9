/*
 * On attach, packages the session id and tracking flag into a FeatureFlag and queues an update
 * task carrying it with the session.
 */
package app.telemetry;

public final class SessionReport extends BaseComponent {
    public String sessionId;
    public boolean trackingEnabled;

    @Override
    public final void onAttach(Session outerReport) {
        super.onAttach(outerReport);
        FeatureFlag flag = new FeatureFlag(sessionId, trackingEnabled);
        runAsync(new com.flurry.android.marketing.messaging.notification.UpdateTask(outerReport, false, flag, 7));
    }
}
