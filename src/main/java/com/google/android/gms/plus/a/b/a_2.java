/*
 * Declares a single method, m, that returns a String.
 */
package com.google.android.gms.plus.a.b;

public interface a_2 {
    String m();
}
