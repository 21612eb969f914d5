package com.qualetia.createBetterBelt.client;

import com.qualetia.createBetterBelt.Constants;
import com.qualetia.createBetterBelt.content.inlinebelt.InlineBeltBlock;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import net.minecraft.class_2680;
import net.minecraft.class_2960;

/**
 * Flywheel partial models used by the belt feature: the shaft covers of
 * inline-belt segments.
 */
public class CBBPartialModels {

    /**
     * The inline-belt shaft covers for the start and end segments.
     */
    public static final PartialModel INLINE_BELT_START = block("inline_belt_start");
    public static final PartialModel INLINE_BELT_END = block("inline_belt_end");

    private static PartialModel block(String name) {
        return PartialModel.of(class_2960.method_60655(Constants.MOD_ID, "block/" + name));
    }

    /**
     * Empty on purpose: calling it forces the static partial fields above to be created.
     */
    public static void init() {
    }

    /**
     * The shaft-cover partial for a straight, non-bottom inline start or end
     * segment; otherwise {@code fallback}.
     */
    public static PartialModel beltPartial(class_2680 state, boolean diagonal, boolean start, boolean end, boolean bottom, PartialModel fallback) {
        // Diagonal, bottom and middle segments keep the fallback; only a straight start or end
        // segment can get a shaft cover.
        if (diagonal || bottom || !start && !end) return fallback;
        if (!InlineBeltBlock.isInlineBelt(state)) return fallback;
        // If both start and end are set, the start cover is used.
        return start ? INLINE_BELT_START : INLINE_BELT_END;
    }
}
