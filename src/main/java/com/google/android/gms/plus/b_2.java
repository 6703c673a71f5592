/*
 * Collects a context, two listener objects and scopes, then builds an a_2 around a new ak. The aq
 * is made from the context at construction. Scopes passed to a(String...) go to that aq before a()
 * reads its result, so add scopes before calling a().
 */
package com.google.android.gms.plus;

import android.content.Context;

import com.google.android.gms.internal.ak;
import com.google.android.gms.internal.aq;

/**
 * Helps building a {@link a_2}.
 */
public final class b_2 {
    private final Context a;
    private final com.google.android.gms.common.c_2 b;
    private final com.google.android.gms.common.d_2 c;

    private final aq d;

    public b_2(Context context, com.google.android.gms.common.c_2 connectionCallbacks,
            com.google.android.gms.common.d_2 connectionFailedListener) {
        this.a = context;
        this.b = connectionCallbacks;
        this.c = connectionFailedListener;
        this.d = new aq(this.a);
    }

    public final a_2 a() {
        return new a_2(new ak(a, d.a(), b, c));
    }

    public final b_2 a(String... scopes) {
        d.a(scopes);
        return this;
    }
}
