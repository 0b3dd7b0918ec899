package org.brinotra.mobile.views;

import android.view.animation.Interpolator;

/**
 * Bounce for the shortlist animation: a cosine wave of the given frequency whose swing decays
 * with the given amplitude (time constant), settling at 1.
 */
public class BounceInterpolator implements Interpolator {

    private final double amplitude;
    private final double frequency;

    public BounceInterpolator(double amplitude, double frequency) {
        this.amplitude = amplitude;
        this.frequency = frequency;
    }

    @Override
    public float getInterpolation(float time) {
        // Time 0 gives 1 - 1·cos 0 = 0. The exp term decays, so the value settles at 1. Amplitude
        // must be non-zero.
        return (float) (1 - Math.exp(-time / amplitude) * Math.cos(frequency * time));
    }
}
