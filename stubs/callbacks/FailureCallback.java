package callbacks;

/**
 * Stand-in for the consent SDK's form load failure listener: passes the error on.
 */
public final class FailureCallback {
    public final Y1.a_2 listener;
    public final int kind;

    public FailureCallback(Y1.a_2 listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    public void onFailure(Y1.d_2 formError) {
        listener.a(formError);
    }
}
