package androidx.emoji2.text;

import android.content.Context;

/**
 * Stand-in for the shrunk emoji font loader (compile-only: nothing loads emoji fonts).
 */
public final class q_2 {
    public final Object q = new Object();
    public appcore.LoadCallback u;
    public Context n;

    public fonts.FontResult d() {
        return new fonts.FontResult();
    }

    public void b() {
    }
}
