package G0;

/**
 * Stand-in for the ads SDK's banner size; i is the standard banner.
 */
public final class e_2 {
    public static final e_2 i = new e_2();
}
