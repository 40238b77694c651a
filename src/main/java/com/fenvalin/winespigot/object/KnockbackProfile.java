/*
 * Immutable bundle of knockback tuning values held in public final fields. It has no logic. Every
 * value is given once to the constructor and read directly by whatever code applies knockback, so
 * changing a profile means building a new one.
 */
package com.fenvalin.winespigot.object;

/**
 * Represents a profile used for knockback
 */
public class KnockbackProfile {
    public final double kbFrictionVertical, kbFrictionHorizontal,
            kbHorizontalModifier, kbVerticalModifier, airHorizontalModifier, airVerticalModifier, kbHorizontalExtra,
            kbVerticalExtra, kbVerticalMax, kbSprintingHorizontal, kbSprintingVertical;
    public final int comboHits, comboTicks;
    public final double comboModifierHorizontal, comboModifierVertical;

    /**
     * Arguments are positional: eleven doubles, then two ints, then two doubles, in the same order
     * as the field declarations. Most arguments share the type double, so swapping two of them
     * still compiles; match each argument to its parameter name.
     */
    public KnockbackProfile(double kbFrictionVertical, double kbFrictionHorizontal, double kbHorizontalModifier,
                            double kbVerticalModifier, double airHorizontalModifier, double airVerticalModifier, double kbHorizontalExtra, double kbVerticalExtra, double kbVerticalMax,
                            double kbSprintingHorizontal, double kbSprintingVertical, int comboHits, int comboTicks, double comboModifierHorizontal, double comboModifierVertical) {

        this.kbFrictionVertical = kbFrictionVertical;
        this.kbFrictionHorizontal = kbFrictionHorizontal;
        this.kbHorizontalExtra = kbHorizontalExtra;
        this.kbVerticalExtra = kbVerticalExtra;
        this.kbHorizontalModifier = kbHorizontalModifier;
        this.kbVerticalModifier = kbVerticalModifier;
        this.airHorizontalModifier = airHorizontalModifier;
        this.airVerticalModifier = airVerticalModifier;
        this.kbVerticalMax = kbVerticalMax;
        this.kbSprintingHorizontal = kbSprintingHorizontal;
        this.kbSprintingVertical = kbSprintingVertical;

        this.comboHits = comboHits;
        this.comboTicks = comboTicks;
        this.comboModifierHorizontal = comboModifierHorizontal;
        this.comboModifierVertical = comboModifierVertical;

    }
}
