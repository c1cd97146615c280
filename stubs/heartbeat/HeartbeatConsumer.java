package heartbeat;

/**
 * Stand-in for the firebase heartbeat consumer (compile-only).
 */
public interface HeartbeatConsumer {
}
