// Stand-in for Create's belt connector: the first use remembers a shaft, the second joins it to another.
package com.simibubi.create.content.kinetics.belt.item;

import com.simibubi.create.AllDataComponents;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;

import net.minecraft.class_1269;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class BeltConnectorItem extends class_1792 {

	public static int maxLength() {
		return 16;
	}

	public class_1269 useOn(class_1838 context) {
		class_1937 level = context.method_8045();
		class_2338 pos = context.method_8037();
		class_1799 stack = context.method_8041();
		if (!ShaftBlock.isShaft(level.method_8320(pos)))
			return class_1269.field_5811;
		if (!stack.method_57826(AllDataComponents.BELT_FIRST_SHAFT)) {
			stack.method_57379(AllDataComponents.BELT_FIRST_SHAFT, pos);
			return class_1269.field_5812;
		}
		class_2338 first = stack.method_57824(AllDataComponents.BELT_FIRST_SHAFT);
		stack.method_57381(AllDataComponents.BELT_FIRST_SHAFT);
		if (!canConnect(level, first, pos))
			return class_1269.field_5814;
		createBelts(level, first, pos);
		return class_1269.field_5812;
	}

	/** Create's rules for its own plain belts are not rebuilt: only the pairs the mod accepts connect. */
	public static boolean canConnect(class_1937 level, class_2338 first, class_2338 second) {
		return false;
	}

	/** Create's plain belt placement is not rebuilt. */
	public static void createBelts(class_1937 level, class_2338 start, class_2338 end) {
	}
}
