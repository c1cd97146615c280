package heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.Executor;

/**
 * Stand-in for the firebase heartbeat controller (compile-only).
 */
public final class HeartbeatController {
    public HeartbeatController(Context context, String persistenceKey, Set<?> consumers, Object userAgentProvider, Executor executor) {
    }
}
