/*
 * Each method ignores every argument and returns at once, so a call has no effect and no return
 * value. Because the listener is never read, passing null causes no error.
 */
package com.applovin.exoplayer2.m;

import com.applovin.exoplayer2.v_2;

// Empty static handlers that take an {@link n_2}.
public final class r_2 {
    public static void a(n_2 listener, long time, int count) {
    }

    public static void b(n_2 listener, com.applovin.exoplayer2.c.e stats) {
    }

    public static void c(n_2 listener, o size) {
    }

    public static void d(n_2 listener, v_2 input, com.applovin.exoplayer2.c.h_2 details) {
    }

    public static void e(n_2 listener, Exception error) {
    }

    public static void f(n_2 listener, Object output, long time) {
    }

    public static void g(n_2 listener, String name, long time, long duration) {
    }

    public static void h(n_2 listener, int count, long time) {
    }

    public static void i(n_2 listener, com.applovin.exoplayer2.c.e stats) {
    }

    public static void j(n_2 listener, String name) {
    }

    /**
     * Like every other method here, this one is a no-op.
     */
    @Deprecated
    public static void k(n_2 listener, v_2 input) {
    }
}
