package com.qualetia.createBetterBelt.content.inlinebelt;

import com.qualetia.createBetterBelt.registry.CBBBlocks;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltPart;
import com.simibubi.create.content.kinetics.belt.BeltSlope;
import com.simibubi.create.content.kinetics.belt.item.BeltConnectorItem;
import com.simibubi.create.content.kinetics.simpleRelays.AbstractSimpleShaftBlock;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;
import com.simibubi.create.foundation.block.ProperWaterloggedBlock;

import java.util.LinkedList;
import java.util.List;

import net.createmod.catnip.math.VecHelper;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * In-line belts: a belt that runs along the axis of the two shafts it connects, either level or
 * sloped. Shafts of the same axis lying on the path become pulleys of the belt.
 */
public class InlineBeltPlacement {

	/** The axis perpendicular to the shaft direction, on the ground plane. */
	public static class_2350.class_2351 acrossFrom(class_2350.class_2351 axis) {
		// Any axis other than X, including the vertical one, yields X.
		return axis == class_2350.class_2351.field_11048 ? class_2350.class_2351.field_11051 : class_2350.class_2351.field_11048;
	}

	/** True when {@code first -> second} runs along the shaft axis rather than across it. */
	public static boolean isAlongShaft(class_2338 first, class_2338 second, class_2350.class_2351 axis) {
		// Vertical shafts have no ground direction, so they never count as along.
		if (axis.method_10178())
			return false;
		class_2338 vector = second.method_10059(first);
		int along = Math.abs(axis.method_10173(vector.method_10263(), 0, vector.method_10260()));
		int across = Math.abs(acrossFrom(axis).method_10173(vector.method_10263(), 0, vector.method_10260()));
		// Ties count as across. For an X shaft, an offset of (3, 0, 1) is along but (2, 0, 2) is
		// not.
		return along > across;
	}

	/** True when the two clicked shafts should link with an in-line belt. */
	public static boolean isInlineConnection(class_1937 world, class_2338 first, class_2338 second) {
		if (world == null || first == null || second == null || first.equals(second))
			return false;
		// Positions in unloaded chunks are rejected before their block states are read.
		if (!world.method_8477(first) || !world.method_8477(second))
			return false;

		class_2680 firstState = world.method_8320(first);
		class_2680 secondState = world.method_8320(second);
		if (!ShaftBlock.isShaft(firstState) || !ShaftBlock.isShaft(secondState))
			return false;

		class_2350.class_2351 axis = firstState.method_11654(AbstractSimpleShaftBlock.AXIS);
		if (secondState.method_11654(AbstractSimpleShaftBlock.AXIS) != axis)
			return false;
		if (axis.method_10178())
			return false;

		// The straight-line distance must be under the connector's maximum length, so a slope's
		// diagonal counts for more than its run.
		if (!second.method_19771(first, BeltConnectorItem.maxLength()))
			return false;

		// For an X shaft, (0,64,0) to (3,67,0) gives along 3, across 0 and vertical 3, which is a
		// valid upward slope.
		class_2338 vector = second.method_10059(first);
		int along = axis.method_10173(vector.method_10263(), 0, vector.method_10260());
		int across = acrossFrom(axis).method_10173(vector.method_10263(), 0, vector.method_10260());
		int vertical = vector.method_10264();

		// The second shaft must lie straight along the shaft axis
		if (along == 0 || across != 0)
			return false;
		// A slope must rise or fall exactly one block per block along the axis
		if (vertical != 0 && Math.abs(vertical) != Math.abs(along))
			return false;

		// Both shafts need kinetic block entities that do not turn in opposite directions
		if (!(world.method_8321(first) instanceof KineticBlockEntity firstKinetic)
			|| !(world.method_8321(second) instanceof KineticBlockEntity secondKinetic))
			return false;
		float firstSpeed = firstKinetic.getTheoreticalSpeed();
		float secondSpeed = secondKinetic.getTheoreticalSpeed();
		// A shaft standing still can join either shaft. Only nonzero speeds of opposite sign are
		// refused.
		if (firstSpeed != 0 && secondSpeed != 0 && Math.signum(firstSpeed) != Math.signum(secondSpeed))
			return false;

		return isPathClear(world, first, second, axis);
	}

	/** The blocks strictly between the two shafts must be replaceable or shafts of the same axis. */
	static boolean isPathClear(class_1937 world, class_2338 first, class_2338 second, class_2350.class_2351 axis) {
		class_2338 vector = second.method_10059(first);
		// Each step is one block per axis. Because vertical equals along in size, every step moves
		// one block along the axis and at most one block up or down.
		class_2338 step = new class_2338((int) Math.signum(vector.method_10263()), (int) Math.signum(vector.method_10264()),
			(int) Math.signum(vector.method_10260()));

		class_2338 currentPos = first.method_10081(step);
		// The 1000-step cap bounds the walk. The second shaft itself is never inspected.
		for (int limit = 1000; !currentPos.equals(second) && limit-- > 0; currentPos = currentPos.method_10081(step)) {
			class_2680 state = world.method_8320(currentPos);
			// Shafts of the same axis on the path are allowed
			if (ShaftBlock.isShaft(state) && state.method_11654(AbstractSimpleShaftBlock.AXIS) == axis)
				continue;
			// Replaceable blocks such as air are cleared later, when the belt is placed.
			if (state.method_45474())
				continue;
			return false;
		}
		return true;
	}

	/** Places the in-line belt between the two shafts; same-axis shafts on the path become pulleys. */
	public static boolean createInlineBelts(class_1937 world, class_2338 first, class_2338 second, BeltBlockEntity.CasingType type) {
		// The first position must hold a shaft, as isInlineConnection ensures.
		class_2350.class_2351 axis = world.method_8320(first).method_11654(AbstractSimpleShaftBlock.AXIS);
		class_2338 vector = second.method_10059(first);
		int along = axis.method_10173(vector.method_10263(), 0, vector.method_10260());
		// The belt faces from the first shaft toward the second along the shaft axis.
		class_2350 direction = class_2350.method_10156(along > 0 ? class_2350.class_2352.field_11056 : class_2350.class_2352.field_11060, axis);
		BeltSlope slope = vector.method_10264() == 0 ? BeltSlope.HORIZONTAL : vector.method_10264() > 0 ? BeltSlope.UPWARD : BeltSlope.DOWNWARD;

		// The sound plays at the midpoint. (0,64,0) and (4,64,0) sum to (4,128,0), whose centre
		// halved is (2.25,64.25,0.25), inside block (2,64,0).
		world.method_8396(null, class_2338.method_49638(VecHelper.getCenterOf(first.method_10081(second))
			.method_1021(.5)), class_3417.field_15226, class_3419.field_15245, .5f, 1f);

		// Every position on the path, both shafts included
		List<class_2338> beltChain = chainBetween(first, second, slope, direction);

		class_2680 belt = CBBBlocks.INLINE_BELT.getDefaultState();
		boolean success = true;
		for (class_2338 position : beltChain) {
			class_2680 stateHere = world.method_8320(position);
			// A hardness of -1 marks an unbreakable block. Placement stops here and the positions
			// already converted are rolled back.
			if (stateHere.method_26214(world, position) == -1) {
				success = false;
				break;
			}

			BeltPart part = position.equals(first) ? BeltPart.START
				: position.equals(second) ? BeltPart.END : BeltPart.MIDDLE;

			if (part == BeltPart.MIDDLE && ShaftBlock.isShaft(stateHere)
				&& stateHere.method_11654(AbstractSimpleShaftBlock.AXIS) == axis)
				// A shaft on the path becomes a pulley
				part = BeltPart.PULLEY;

			// Non-replaceable blocks, including shafts about to become pulleys, are removed
			// without drops.
			if (!stateHere.method_45474())
				world.method_22352(position, false);

			// Ends and pulleys keep a shaft and get a casing. Only these can be brass.
			boolean shafted = part != BeltPart.MIDDLE;

			KineticBlockEntity.switchToBlockState(world, position,
				ProperWaterloggedBlock.withWater(world, belt
						.method_11657(BeltBlock.SLOPE, slope)
						.method_11657(BeltBlock.PART, part)
						.method_11657(BeltBlock.CASING, shafted)
						.method_11657(InlineBeltBlock.BRASS, shafted && type == BeltBlockEntity.CasingType.BRASS)
						.method_11657(BeltBlock.HORIZONTAL_FACING, direction),
					position));

			if (shafted)
				InlineBeltBlock.encaseShaftedSegment(world, position, type);
		}

		// Every position already turned into an in-line belt is removed again, without drops.
		if (!success) {
			for (class_2338 position : beltChain)
				if (world.method_8320(position).method_26204() instanceof InlineBeltBlock)
					world.method_22352(position, false);
			return false;
		}
		return true;
	}

	/** The chain from the first shaft to the second, one step per block following the slope, both ends included. */
	static List<class_2338> chainBetween(class_2338 first, class_2338 second, BeltSlope slope, class_2350 direction) {
		// An upward chain facing east from (0,64,0) to (2,66,0) yields (0,64,0), (1,65,0),
		// (2,66,0).
		List<class_2338> positions = new LinkedList<>();
		class_2338 current = first;
		for (int limit = 1000; !current.equals(second) && limit-- > 0;) {
			positions.add(current);
			current = current.method_10093(direction);
			if (slope != BeltSlope.HORIZONTAL)
				current = current.method_10086(slope == BeltSlope.UPWARD ? 1 : -1);
		}
		// The second shaft is added after the loop, so it is always last, even when the cap ends
		// the walk.
		positions.add(second);
		return positions;
	}

	static boolean isInlineBelt(class_2586 be) {
		return be instanceof InlineBeltBlockEntity;
	}
}
