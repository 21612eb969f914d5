package com.qualetia.createBetterBelt.compat;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.tterrag.registrate.util.entry.BlockEntry;

import net.minecraft.class_2680;

/**
 * Resolves "is this state that belt block?". For Create's belt entry any
 * {@link BeltBlock} counts; other entries use plain {@link BlockEntry#has(class_2680)}.
 */
public class BeltIdentity {

    public static boolean isBelt(BlockEntry<?> entry, class_2680 state) {
        // Reference comparison: only the exact BELT entry widens to every BeltBlock subclass, so
        // inline belts count as Create belts too.
        if (entry == AllBlocks.BELT) {
            return state.method_26204() instanceof BeltBlock;
        }
        return entry.has(state);
    }
}
