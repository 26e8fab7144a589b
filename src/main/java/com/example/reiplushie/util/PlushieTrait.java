package com.example.reiplushie.util;

import java.util.Random;

/**
 * A plushie's character. Without a trait the callers use 8.0, 200, 1200, 6000, 600 and 2;
 * each trait changes one or two of those.
 */
public enum PlushieTrait {
    // scaredRange, idleSoundBase, loveDrainInterval, hungerDrainInterval, sleepinessDrainInterval, frameRestRate
    SHY(16.0, 200, 1200, 6000, 600, 2),        // scared from twice as far
    CHATTY(8.0, 100, 1200, 6000, 600, 2),      // idle sounds twice as often
    CLINGY(8.0, 200, 600, 6000, 600, 2),       // needs love twice as often
    GLUTTON(8.0, 200, 1200, 3000, 600, 2),     // gets hungry twice as fast
    SLEEPYHEAD(8.0, 200, 1200, 6000, 300, 4);  // tires and rests twice as fast

    private static final Random RANDOM = new Random();

    private final double scaredRange;
    private final int idleSoundBase;
    private final int loveDrainInterval;
    private final int hungerDrainInterval;
    private final int sleepinessDrainInterval;
    private final int frameRestRate;

    PlushieTrait(double scaredRange, int idleSoundBase, int loveDrainInterval,
                 int hungerDrainInterval, int sleepinessDrainInterval, int frameRestRate) {
        this.scaredRange = scaredRange;
        this.idleSoundBase = idleSoundBase;
        this.loveDrainInterval = loveDrainInterval;
        this.hungerDrainInterval = hungerDrainInterval;
        this.sleepinessDrainInterval = sleepinessDrainInterval;
        this.frameRestRate = frameRestRate;
    }

    public static PlushieTrait random() {
        return values()[RANDOM.nextInt(values().length)];
    }

    public double scaredRange() { return scaredRange; }

    public int idleSoundBase() { return idleSoundBase; }

    public int loveDrainInterval() { return loveDrainInterval; }

    public int hungerDrainInterval() { return hungerDrainInterval; }

    public int sleepinessDrainInterval() { return sleepinessDrainInterval; }

    public int frameRestRate() { return frameRestRate; }
}
