package listeners;

import v1.O_2;

/**
 * Stand-in for the consent SDK's retry failure listener: the retry is over.
 */
public final class TaggedListener implements Y1.a_2 {
    public final Object target;
    public final int kind;

    public TaggedListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void a(Y1.d_2 formError) {
        ((O_2) target).c(false);
    }
}
