// Stand-in for Create's belt block: its properties, block entity, chain and rotation axis.
package com.simibubi.create.content.kinetics.belt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2746;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

public class BeltBlock extends class_2248 implements class_2343 {
	public static final class_2754<BeltSlope> SLOPE = class_2754.method_11850("slope", BeltSlope.class);
	public static final class_2754<BeltPart> PART = class_2754.method_11850("part", BeltPart.class);
	public static final class_2746 CASING = class_2746.method_11825("casing");
	public static final class_2754<class_2350> HORIZONTAL_FACING = class_2754.method_11850("facing", class_2350.class,
		class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
	private static final class_2591<BeltBlockEntity> TYPE =
		new class_2591<>((pos, state) -> new BeltBlockEntity(BeltBlock.TYPE, pos, state), Set.of());

	public BeltBlock(class_4970.class_2251 properties) {
		super(properties);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(SLOPE, PART, CASING, HORIZONTAL_FACING);
	}

	/** A belt turns across its facing; a sideways belt around Y. */
	public class_2350.class_2351 getRotationAxis(class_2680 state) {
		if (state.method_11654(SLOPE) == BeltSlope.SIDEWAYS)
			return class_2350.class_2351.field_11052;
		return state.method_11654(HORIZONTAL_FACING).method_10166() == class_2350.class_2351.field_11048
			? class_2350.class_2351.field_11051 : class_2350.class_2351.field_11048;
	}

	public class_2591<? extends BeltBlockEntity> getBlockEntityType() {
		return TYPE;
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return getBlockEntityType().method_11032(pos, state);
	}

	/**
	 * Any BeltBlock, the inline belt included, passes this first check here, whereas Create's own
	 * method accepts only its belt entry.
	 */
	public static boolean canTransportObjects(class_2680 state) {
		if (!(state.method_26204() instanceof BeltBlock))
			return false;
		BeltSlope slope = state.method_11654(SLOPE);
		return slope != BeltSlope.VERTICAL && slope != BeltSlope.SIDEWAYS;
	}

	/** The belt's positions from the controller, following each segment's facing and slope up to the END. */
	public static List<class_2338> getBeltChain(class_1937 level, class_2338 controller) {
		List<class_2338> chain = new ArrayList<>();
		class_2338 pos = controller;
		for (int limit = 1000; limit-- > 0;) {
			class_2680 state = level.method_8320(pos);
			if (!(state.method_26204() instanceof BeltBlock))
				break;
			chain.add(pos);
			if (state.method_11654(PART) == BeltPart.END)
				break;
			BeltSlope slope = state.method_11654(SLOPE);
			// A VERTICAL segment is followed sideways along its facing here, while Create's chain
			// walk moves up or down through vertical belts.
			pos = pos.method_10093(state.method_11654(HORIZONTAL_FACING))
				.method_10086(slope == BeltSlope.UPWARD ? 1 : slope == BeltSlope.DOWNWARD ? -1 : 0);
		}
		return chain;
	}

	/** Brings the CASING property in line with the block entity's casing. */
	public void updateCoverProperty(class_1937 level, class_2338 pos, class_2680 state) {
		if (level.method_8321(pos) instanceof BeltBlockEntity belt)
			level.method_8652(pos, state.method_11657(CASING, belt.casing != BeltBlockEntity.CasingType.NONE), 3);
	}
}
