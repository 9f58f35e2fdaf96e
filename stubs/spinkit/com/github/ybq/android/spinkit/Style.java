package com.github.ybq.android.spinkit;

/**
 * A small stand-in for the SpinKit library, which no registry serves: its first seven styles.
 */
public enum Style {
    ROTATING_PLANE, DOUBLE_BOUNCE, WAVE, WANDERING_CUBES, PULSE, CHASING_DOTS, THREE_BOUNCE
}
