/*
 * Holds seven constants, not SpinKit's own set of style names.
 */
package com.github.ybq.android.spinkit;

/**
 * A small stand-in for the SpinKit library, which no registry serves: seven loading styles; the
 * callers take the seventh, the bouncing dots that c.c.a.a.a.d_2 draws.
 */
public enum Style {
    SPINNER, RING, BARS, PULSE, WAVE, GRID, BOUNCING_DOTS
}
