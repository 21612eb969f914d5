// Stand-in for Create's waterlogging helper.
package com.simibubi.create.foundation.block;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public interface ProperWaterloggedBlock {
	/** The stand-in level holds no fluids, so no state is waterlogged. */
	static class_2680 withWater(class_1937 level, class_2680 state, class_2338 pos) {
		return state;
	}
}
