/*
 * Picks one mood from the stats and surroundings, and the first matching check wins; a stat counts
 * as low only below 20, so exactly 20 is not low.
 */
package com.example.reiplushie.util;

public enum PlushieMood {
    HAPPY, HUNGRY, SAD, SLEEPY, SCARED;

    private static final int LOW = 20;

    // Fear first, then tiredness, loneliness and hunger
    public static PlushieMood compute(int hunger, int love, int sleepiness,
                                      boolean thunderstorm, boolean hostileMobNearby) {
        if (thunderstorm || hostileMobNearby) return SCARED;
        if (sleepiness < LOW) return SLEEPY;
        if (love < LOW) return SAD;
        if (hunger < LOW) return HUNGRY;
        return HAPPY;
    }
}
