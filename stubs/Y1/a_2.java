package Y1;

/**
 * Stand-in for the consent SDK's form listener: called with a form error, or null when all went well.
 */
public interface a_2 {
    void a(d_2 formError);
}
