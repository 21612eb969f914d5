package com.qualetia.createBetterBelt.content.inlinebelt;

import com.qualetia.createBetterBelt.registry.CBBBlocks;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltPart;
import com.simibubi.create.content.kinetics.belt.BeltSlope;
import com.simibubi.create.content.kinetics.belt.item.BeltConnectorItem;
import com.simibubi.create.content.kinetics.simpleRelays.AbstractSimpleShaftBlock;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import com.simibubi.create.foundation.block.ProperWaterloggedBlock;

import java.util.List;

import net.createmod.catnip.math.VecHelper;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Detects and builds <em>cross-axis</em> belt connections: a belt running between
 * two horizontal shafts that lie on a straight line along the X or Z axis but on
 * <em>perpendicular</em> shaft axes. The span is either flat or rises one block
 * per block travelled.
 */
public class CrossAxisBeltPlacement {

    /**
     * Can {@code from} and {@code to} start/end a cross-axis belt?
     * Both must be loaded horizontal shafts on perpendicular axes, within
     * {@link BeltConnectorItem#maxLength()} of each other, on a straight X or Z
     * line that is flat or rises as many blocks as it runs. The shafts must not
     * turn in opposite directions, and every block between them must be
     * replaceable or a horizontal shaft.
     */
    public static boolean isCrossAxisConnection(class_1937 level, class_2338 from, class_2338 to) {
        if (level == null || from == null || to == null || from.equals(to)) return false;
        // Only loaded positions are read.
        if (!level.method_8477(from) || !level.method_8477(to)) return false;

        class_2680 fromState = level.method_8320(from);
        class_2680 toState = level.method_8320(to);
        if (!ShaftBlock.isShaft(fromState) || !ShaftBlock.isShaft(toState)) return false;

        class_2350.class_2351 fromAxis = fromState.method_11654(AbstractSimpleShaftBlock.AXIS);
        class_2350.class_2351 toAxis = toState.method_11654(AbstractSimpleShaftBlock.AXIS);
        // Axes must differ, and neither end may be a vertical shaft.
        if (fromAxis == toAxis) return false;
        if (fromAxis.method_10178() || toAxis.method_10178()) return false;
        // The distance cap is checked before the line shape.
        if (!to.method_19771(from, BeltConnectorItem.maxLength())) return false;

        class_2338 diff = to.method_10059(from);
        class_2350.class_2351 chainAxis = pathAxis(diff);
        if (chainAxis == null) return false;
        // Signed run along chainAxis. For example, diff (0,3,-3) gives axis Z and length -3.
        int length = chainAxis.method_10173(diff.method_10263(), 0, diff.method_10260());
        // The rise must be 0 or match the run in size, so (0,3,-3) passes and (4,2,0) fails.
        if (diff.method_10264() != 0 && Math.abs(diff.method_10264()) != Math.abs(length)) return false;

        if (!(level.method_8321(from) instanceof KineticBlockEntity fromShaft)) return false;
        if (!(level.method_8321(to) instanceof KineticBlockEntity toShaft)) return false;

        // Shafts turning in opposite directions can't share a belt; a stopped
        // shaft doesn't count.
        float fromSpeed = fromShaft.getTheoreticalSpeed();
        float toSpeed = toShaft.getTheoreticalSpeed();
        if (fromSpeed != 0 && toSpeed != 0 && Math.signum(fromSpeed) != Math.signum(toSpeed)) return false;

        return isPathClear(level, from, to);
    }

    /**
     * The horizontal axis the span runs along, or {@code null} if it isn't
     * straight along X or Z.
     */
    private static class_2350.class_2351 pathAxis(class_2338 diff) {
        if (diff.method_10263() != 0 && diff.method_10260() == 0) {
            return class_2350.class_2351.field_11048;
        }
        if (diff.method_10260() != 0 && diff.method_10263() == 0) {
            return class_2350.class_2351.field_11051;
        }
        return null;
    }

    /**
     * Walks from the block after from up to, but not including, to, stepping by the sign of each
     * diff component. Because rise equals run, sloped spans step diagonally and land exactly on
     * to.
     */
    private static boolean isPathClear(class_1937 level, class_2338 from, class_2338 to) {
        class_2338 diff = to.method_10059(from);
        class_2338 step = new class_2338(
            (int) Math.signum(diff.method_10263()),
            (int) Math.signum(diff.method_10264()),
            (int) Math.signum(diff.method_10260())
        );
        // Caps the walk at 1000 steps; if the cap is reached, the path counts as clear.
        int limit = 1000;
        class_2338 current = from.method_10081(step);

        while (!current.equals(to) && limit-- > 0) {
            class_2680 crossState = level.method_8320(current);
            if (ShaftBlock.isShaft(crossState) && !crossState.method_11654(
                AbstractSimpleShaftBlock.AXIS
            ).method_10178()) {
                // horizontal shafts don't block the path
            } else if (!crossState.method_45474()) {
                return false;
            }
            current = current.method_10081(step);
        }
        return true;
    }

    /**
     * Places one belt segment per block along the span between {@code from} and
     * {@code to}, inclusive. Start and end segments on a shaft running along the
     * span become {@link InlineBeltBlock}s encased with {@code casing}; all other
     * segments are Create belts, with {@link BeltPart#PULLEY} over interior shafts.
     *
     * <p>If an unbreakable block is in the way, the belts placed so far are
     * removed and {@code false} is returned.
     */
    public static boolean createCrossAxisBelts(
        class_1937 level, class_2338 from, class_2338 to, BeltBlockEntity.CasingType casing) {
        // This assumes isCrossAxisConnection already passed, so pathAxis is non-null here.
        class_2338 diff = to.method_10059(from);
        class_2350.class_2351 chainAxis = pathAxis(diff);
        int length = chainAxis.method_10173(diff.method_10263(), 0, diff.method_10260());
        // A positive length faces the positive end of chainAxis, and a negative length faces the
        // negative end.
        class_2350 chainFace = class_2350.method_10156(
            length > 0 ? class_2350.class_2352.field_11056 : class_2350.class_2352.field_11060, chainAxis
        );
        // The slope follows the sign of the vertical difference.
        BeltSlope slope = diff.method_10264() == 0
            ? BeltSlope.HORIZONTAL
            : diff.method_10264() > 0 ? BeltSlope.UPWARD : BeltSlope.DOWNWARD;

        // Plays the placement sound around the point halfway between from and to.
        level.method_8396(
            null,
            class_2338.method_49638(VecHelper.getCenterOf(from.method_10081(to)).method_1021(0.5)),
            class_3417.field_15226,
            class_3419.field_15245,
            0.5f,
            1.0f
        );

        // The path includes both from and to.
        List<class_2338> path = InlineBeltPlacement.chainBetween(from, to, slope, chainFace);
        boolean blocked = false;
        for (class_2338 pos : path) {
            class_2680 existing = level.method_8320(pos);
            // A hardness of -1 marks an unbreakable block. The loop stops there, and segments
            // placed before it stay until the rollback below.
            if (existing.method_26214(level, pos) == -1.0F) {
                blocked = true;
                break;
            }
            BeltPart part = pos.equals(from) ? BeltPart.START : pos.equals(to) ? BeltPart.END : BeltPart.MIDDLE;
            // Interior shafts become PULLEY segments instead of plain middle belt.
            if (part == BeltPart.MIDDLE && ShaftBlock.isShaft(existing)) {
                part = BeltPart.PULLEY;
            }
            // Any non-MIDDLE part (start, end or pulley) on a shaft whose axis runs along the span
            // becomes an inline belt. The end on the perpendicular shaft stays a plain Create
            // belt.
            boolean driving = part != BeltPart.MIDDLE && ShaftBlock.isShaft(existing)
                && existing.method_11654(AbstractSimpleShaftBlock.AXIS) == chainAxis;
            class_2680 state = driving
                ? CBBBlocks.INLINE_BELT.getDefaultState().method_11657(
                    InlineBeltBlock.BRASS, casing == BeltBlockEntity.CasingType.BRASS
                )
                : AllBlocks.BELT.getDefaultState();
            // Non-replaceable blocks are broken without drops before the belt goes in.
            if (!existing.method_45474()) {
                level.method_22352(pos, false);
            }
            // CASING mirrors driving, so only inline segments are placed cased.
            KineticBlockEntity.switchToBlockState(
                level,
                pos,
                ProperWaterloggedBlock.withWater(
                    level,
                    state
                        .method_11657(BeltBlock.SLOPE, slope)
                        .method_11657(BeltBlock.PART, part)
                        .method_11657(BeltBlock.CASING, driving)
                        .method_11657(BeltBlock.HORIZONTAL_FACING, chainFace),
                    pos
                )
            );
            if (driving) {
                // shafted segments get the chosen casing
                InlineBeltBlock.encaseShaftedSegment(level, pos, casing);
            }
        }

        // The rollback breaks every BeltBlock on the path, inline belts included, without drops.
        if (blocked) {
            for (class_2338 pos : path) {
                if (level.method_8320(pos).method_26204() instanceof BeltBlock) {
                    level.method_22352(pos, false);
                }
            }
            return false;
        }
        return true;
    }

}
