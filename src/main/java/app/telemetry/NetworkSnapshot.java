/*
 * An immutable record of one connectivity and telephony reading. Every field is final and set once
 * by the constructor, so a snapshot cannot change after it is published to observers.
 */
package app.telemetry;

/**
 * The connectivity and telephony state published to a monitor's observers.
 */
public final class NetworkSnapshot {
    public final int transport;
    public final boolean connected;
    /**
     * The operator, country, SIM, roaming and subscriber strings are stored as given, with no
     * checks.
     */
    public final String operatorCode;
    public final String operatorName;
    public final String countryCode;
    public final String simState;
    public final String roamingState;
    public final String subscriberId;
    public final int cellId;

    public NetworkSnapshot(int transport, boolean connected, String operatorCode, String operatorName, String countryCode, String simState, String roamingState, String subscriberId, int cellId) {
        this.transport = transport;
        this.connected = connected;
        this.operatorCode = operatorCode;
        this.operatorName = operatorName;
        this.countryCode = countryCode;
        this.simState = simState;
        this.roamingState = roamingState;
        this.subscriberId = subscriberId;
        this.cellId = cellId;
    }
}
