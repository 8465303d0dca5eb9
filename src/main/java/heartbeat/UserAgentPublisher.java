package heartbeat;

/** The user-agent publisher. */
public interface UserAgentPublisher {
}
