package com.milelia.security.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the passcode creation screen (layout fragment_passcode), written by hand: a is
 * the confirm button, b to i the eight code symbols, j clear, k to t the digit keys 0 to 9, u
 * delete, v back, title the step's title.
 */
public final class PasscodeBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout a;
    public final TextView b, c, d, e, f, g, h, i;
    public final FrameLayout j;
    public final FrameLayout k, l, m, n, o, p, q, r, s, t;
    public final LinearLayout u;
    public final ImageView v;
    public final TextView title;

    public PasscodeBinding(ConstraintLayout root, ConstraintLayout a, TextView b, TextView c, TextView d,
                           TextView e, TextView f, TextView g, TextView h, TextView i, FrameLayout j,
                           FrameLayout k, FrameLayout l, FrameLayout m, FrameLayout n, FrameLayout o,
                           FrameLayout p, FrameLayout q, FrameLayout r, FrameLayout s, FrameLayout t,
                           LinearLayout u, ImageView v, TextView title) {
        this.root = root;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
        this.t = t;
        this.u = u;
        this.v = v;
        this.title = title;
    }
}
