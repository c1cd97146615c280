package platform;

/**
 * Stand-in for the firebase user agent source (compile-only).
 */
public interface UserAgentSource {
}
