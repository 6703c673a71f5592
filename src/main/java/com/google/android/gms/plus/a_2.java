/*
 * Wraps the ak client given at construction and forwards each call to it. Names do not map one to
 * one: a() calls m() and b() calls n().
 */
package com.google.android.gms.plus;

import com.google.android.gms.internal.ak;

/**
 * Thin wrapper that forwards every call to the underlying client.
 */
public final class a_2 implements com.google.android.gms.common.b_2 {

    final ak a;

    a_2(ak client) {
        this.a = client;
    }

    public final com.google.android.gms.plus.a.b.a_2 a() {
        return a.m();
    }

    public final void a(c_2 listener) {
        a.a(listener);
    }

    public final void b() {
        a.n();
    }

    public final void c() {
        a.c();
    }

    public final boolean d() {
        return a.d();
    }

    public final boolean e() {
        return a.e();
    }

    public final void f() {
        a.f();
    }

}
