package com.qualetia.createBetterBelt.content.inlinebelt;

import com.qualetia.createBetterBelt.registry.CBBBlockEntityTypes;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltPart;
import com.simibubi.create.content.kinetics.belt.BeltSlope;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2769;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_9062;

import org.jetbrains.annotations.Nullable;

/**
 * A Create belt whose shaft-bearing segments turn on their own facing axis rather than across it.
 */
public class InlineBeltBlock extends BeltBlock {

    /** True when the segment's casing is brass; false for andesite or no casing. */
    public static final class_2746 BRASS = class_2746.method_11825("brass");

    public InlineBeltBlock(class_4970.class_2251 properties) {
        super(properties);
        method_9590(this.method_9564().method_11657(BRASS, false));
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        super.method_9515(builder);
        builder.method_11667(BRASS);
    }

    /**
     * Sideways belts use the fixed vertical Y axis. All others turn along their horizontal
     * facing, so the shaft runs in line with the belt.
     */
    @Override
    public class_2350.class_2351 getRotationAxis(class_2680 state) {
        if (state.method_11654(SLOPE) == BeltSlope.SIDEWAYS) {
            return class_2350.class_2351.field_11052;
        }

        return state.method_11654(HORIZONTAL_FACING).method_10166();
    }

    /**
     * The inline belt uses its own block entity type.
     */
    @Override
    public class_2591<? extends BeltBlockEntity> getBlockEntityType() {
        return CBBBlockEntityTypes.INLINE_BELT.get();
    }

    public static boolean isInlineBelt(class_2680 state) {
        return state.method_26204() instanceof InlineBeltBlock;
    }

    /**
     * MIDDLE segments carry no shaft. START, END and PULLEY parts of an inline belt do.
     */
    public static boolean hasShaft(class_2680 state) {
        return isInlineBelt(state) && state.method_11654(PART) != BeltPart.MIDDLE;
    }

    public static void encaseShaftedSegment(class_1937 level, class_2338 pos) {
        encaseShaftedSegment(level, pos, null);
    }

    /**
     * Encases a shaft-bearing inline segment on the server, using {@code preferred}
     * if given, else the chain's casing type. A segment that already has a casing
     * only gets its {@link #BRASS} property synced to it.
     */
    public static void encaseShaftedSegment(class_1937 level, class_2338 pos,
                                            @Nullable BeltBlockEntity.CasingType preferred) {
        // Calls made on the client return without doing anything.
        if (level.field_9236) return;
        class_2680 state = level.method_8320(pos);
        if (!hasShaft(state)) return;

        if (!(level.method_8321(pos) instanceof BeltBlockEntity be)) {
            return;
        }

        // An existing casing wins over preferred; only BRASS is brought in line with it.
        if (be.casing != BeltBlockEntity.CasingType.NONE) {
            syncCasingProperty(level, pos, be.casing);
        } else {
            // This re-reads the block state instead of reusing the one fetched above, so any
            // change setCasingType made is seen.
            be.setCasingType(preferred != null ? preferred : chainCasingType(level, be));
            ((BeltBlock) state.method_26204()).updateCoverProperty(level, pos, level.method_8320(pos));
        }
    }

    /** The controller's casing type if set, else the first cased segment's on the chain, else andesite. */
    static BeltBlockEntity.CasingType chainCasingType(class_1937 level, BeltBlockEntity be) {
        // A segment with no controller defaults to andesite. Otherwise the first cased segment in
        // getBeltChain's order decides.
        BeltBlockEntity controller = be.getControllerBE();
        if (controller == null) return BeltBlockEntity.CasingType.ANDESITE;

        if (controller.casing != BeltBlockEntity.CasingType.NONE) return controller.casing;

        for (class_2338 segment : BeltBlock.getBeltChain(level, controller.method_11016())) {
            if (level.method_8321(segment) instanceof BeltBlockEntity other
                && other.casing != BeltBlockEntity.CasingType.NONE) {
                return other.casing;
            }
        }
        // Nothing on the chain is cased.
        return BeltBlockEntity.CasingType.ANDESITE;
    }

    /** Sets the {@link #BRASS} property to match the casing type. */
    public static void syncCasingProperty(class_1937 level, class_2338 pos, BeltBlockEntity.CasingType casing) {
        class_2680 state = level.method_8320(pos);
        if (!isInlineBelt(state)) return;
        // NONE and ANDESITE both give false.
        boolean brass = casing == BeltBlockEntity.CasingType.BRASS;
        // If the property already matches, nothing is written.
        if (state.method_11654(BRASS) == brass) return;

        class_2680 synced = state.method_11657(BRASS, brass);
        if (level.field_9236) {
            // on the client only the block state is updated
            level.method_8652(pos, synced, 2);
        } else {
            // The server swaps the state through switchToBlockState, the same way placement does.
            KineticBlockEntity.switchToBlockState(level, pos, synced);
        }
    }

    /** The facing of an inline, non-{@link BeltSlope#SIDEWAYS} segment; otherwise {@code fallback}. */
    public static class_2350 pulleyDirection(class_2680 state, class_2350 fallback) {
        // Sideways or non-inline states keep the fallback facing.
        return isInlineBelt(state) && state.method_11654(SLOPE) != BeltSlope.SIDEWAYS
            ? state.method_11654(HORIZONTAL_FACING)
            : fallback;
    }

    /** After an item is used on the belt, makes sure a shafted segment is encased. */
    @Override
    protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Super handles the interaction first. The encase step then runs whatever that returned.
        class_9062 result = super.method_55765(stack, state, world, pos, player, hand, hit);
        encaseShaftedSegment(world, pos);
        return result;
    }
}
