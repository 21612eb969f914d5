package com.qualetia.createBetterBelt.content.inlinebelt;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.jetbrains.annotations.Nullable;

/**
 * Finds casing in the player inventory. Search order: hotbar slots outward from
 * the selected one, alternating right and left, then the offhand.
 */
public class InlineBeltCasing {

    /** Where the casing comes from — slot index and the material to apply. */
    public record Source(int slot, BeltBlockEntity.CasingType type) {
    }

    public static BeltBlockEntity.CasingType typeOf(class_1799 stack) {
        // Andesite is checked before brass; a stack that matches neither gives NONE.
        if (AllBlocks.ANDESITE_CASING.isIn(stack)) return BeltBlockEntity.CasingType.ANDESITE;
        if (AllBlocks.BRASS_CASING.isIn(stack)) return BeltBlockEntity.CasingType.BRASS;
        return BeltBlockEntity.CasingType.NONE;
    }

    /** The hotbar slot nearest to the selected one that holds casing, else the offhand. */
    public static @Nullable Source find(class_1657 player, class_1268 hand) {
        class_1661 inventory = player.method_31548();
        int anchor = inventory.field_7545; // the slot the player is holding
        // Visits anchor, anchor+1, anchor-1, anchor+2 and so on. For example, anchor 4 tries 4, 5,
        // 3, 6, 2.
        for (int offset = 0; offset < class_1661.method_7368(); offset++) {
            Source candidate = at(inventory, anchor + offset);
            if (candidate != null) return candidate;
            if (offset == 0) continue; // don't test the held slot twice
            candidate = at(inventory, anchor - offset);
            if (candidate != null) return candidate;
        }
        // the offhand slot
        return at(inventory, 40);
    }

    private static @Nullable Source at(class_1661 inventory, int slot) {
        // Slot 40 skips the hotbar check. Indices outside the hotbar, such as anchor minus
        // offset below zero, give null.
        if (slot != 40 && !class_1661.method_7380(slot)) return null;
        class_1799 stack = inventory.method_5438(slot);
        BeltBlockEntity.CasingType type = typeOf(stack);
        return type == BeltBlockEntity.CasingType.NONE ? null : new Source(slot, type);
    }

    /**
     * Places a belt between two shafts as an {@link InlineBeltPlacement} or
     * {@link CrossAxisBeltPlacement} connection, encased with the player's casing
     * or andesite.
     *
     * @return whether the span was recognized as such a connection (even if
     *         creation later failed or was a no-op).
     */
    public static boolean place(class_1937 level, class_2338 from, class_2338 to,
                                @Nullable class_1657 player, class_1268 hand) {
        // The inline check comes first, and cross-axis is tried only when it fails.
        boolean inline = InlineBeltPlacement.isInlineConnection(level, from, to);
        boolean crossAxis = !inline && CrossAxisBeltPlacement.isCrossAxisConnection(level, from, to);
        if (!inline && !crossAxis) return false;

        // With no player, or no casing found, the belt is cased in andesite.
        Source casing = player == null ? null : find(player, hand);
        BeltBlockEntity.CasingType type = casing == null ? BeltBlockEntity.CasingType.ANDESITE : casing.type();
        if (inline) {
            InlineBeltPlacement.createInlineBelts(level, from, to, type);
        } else {
            CrossAxisBeltPlacement.createCrossAxisBelts(level, from, to, type);
        }
        return true;
    }
}
