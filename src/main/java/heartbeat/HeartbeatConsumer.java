package heartbeat;

/** A heartbeat consumer. */
public interface HeartbeatConsumer {
}
