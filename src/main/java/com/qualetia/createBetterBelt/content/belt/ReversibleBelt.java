package com.qualetia.createBetterBelt.content.belt;

/**
 * A belt block entity whose direction can be reversed at runtime, independent
 * of its placement orientation.
 */
public interface ReversibleBelt {

    /**
     * Read by BeltReversal to negate the speed reported to shafts.
     */
    boolean cbb$isReversed();

    void cbb$setReversed(boolean reversed);
}
