/*
 * Flips the reversed flag on every segment of a belt located from any one of its segments, and
 * reports shaft speed with that flag applied. Segments whose block entity is not a ReversibleBelt
 * are skipped.
 */
package com.qualetia.createBetterBelt.content.belt;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltHelper;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

/**
 * Reverses the collective direction of a whole belt. Every segment of the
 * controller's chain flips.
 */
public class BeltReversal {

    public static boolean toggleDirection(class_1937 level, class_2338 positionOfAnySegment) {
        BeltBlockEntity controllerBE = BeltHelper.getControllerBE(level, positionOfAnySegment);
        if (controllerBE == null) {
            return false;
        }
        List<class_2338> chain = BeltBlock.getBeltChain(level, controllerBE.method_11016());

        if (chain.isEmpty()) {
            return false;
        }
        for (class_2338 segmentPos : chain) {
            if (level.method_8321(segmentPos) instanceof ReversibleBelt rb) {
                // Each segment toggles its own flag, so segments whose flags disagreed before
                // still disagree afterwards.
                rb.cbb$setReversed(!rb.cbb$isReversed());
            }
        }
        return true;
    }


    public static boolean isReversed(KineticBlockEntity be) {
        return be instanceof ReversibleBelt rb && rb.cbb$isReversed();
    }

    public static float shaftSpeedOf(KineticBlockEntity be) {
        float speed = be.getSpeed();
        // For example, a reversed entity at speed 32 reports -32, while unreversed or
        // non-ReversibleBelt entities report their speed unchanged.
        return isReversed(be) ? -speed : speed;
    }
}
