/*
 * Collects values through chained setters, each of which stores its argument, adds a fixed numeric
 * id for that field to the set ac, and returns this. a() passes ac and every field, in one fixed
 * order, to the as constructor, so the built object receives a record of which fields were set.
 * Most fields have no setter here and stay null or zero.
 */
package com.google.android.gms.plus.a.a;

import com.google.android.gms.internal.as;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class b_2 {
	private String A;
	private as B;
	private String C;
	private String D;
	private String E;
	private String F;
	private as G;
	private double H;
	private as I;
	private double J;
	private String K;
	private as L;
	private List M;
	private String N;
	private String O;
	private String P;
	private String Q;
	private as R;
	private String S;
	private String T;
	private String U;
	private as V;
	private String W;
	private String X;
	private String Y;
	private String Z;
	private as a;
	private String aa;
	private String ab;
	private List b;
	private as c;
	private String d;
	private String e;
	private String f;
	private List g;
	private int h;
	private List i;
	private as j;
	private List k;
	private String l;
	private String m;
	private as n;
	private String o;
	private String p;
	private String q;
	private List r;
	private String s;
	private String t;
	private String u;
	private String v;
	private String w;
	private String x;
	private String y;
	private String z;
	// ids of the fields that have been set
	private final Set ac = new HashSet();

	public final a_2 a() {
		// Arguments follow the constructor's parameter order, not field names, so swapping two
		// fields of the same type would still compile.
		return new as(ac, a, b, c, d, e, f, g, h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, x, y, z, A, B, C, D, E,
				F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, aa, ab);
	}

	public final b_2 a(int value) {
		h = value;
		// Each setter records its own fixed id, e.g. h is 9, l is 13 and K is 39.
		ac.add(9);
		return this;
	}

	public final b_2 a(a_2 value) {
		// The cast throws ClassCastException when value is not an as.
		R = (as) value;
		ac.add(46);
		return this;
	}

	public final b_2 a(String value) {
		this.l = value;
		ac.add(13);
		return this;
	}

	public final b_2 b(String value) {
		K = value;
		ac.add(39);
		return this;
	}

	public final b_2 c(String value) {
		Q = value;
		ac.add(45);
		return this;
	}

	public final b_2 d(String value) {
		S = value;
		ac.add(47);
		return this;
	}

	public final b_2 e(String value) {
		U = value;
		ac.add(49);
		return this;
	}

	public final b_2 f(String value) {
		Y = value;
		ac.add(53);
		return this;
	}

	public final b_2 g(String value) {
		Z = value;
		ac.add(54);
		return this;
	}

	public final b_2 h(String value) {
		this.ab = value;
		ac.add(56);
		return this;
	}
}
