// Stand-in for Create's belt helper: the controller of the belt at a position.
package com.simibubi.create.content.kinetics.belt;

import net.minecraft.class_1937;
import net.minecraft.class_2338;

public class BeltHelper {
	public static BeltBlockEntity getControllerBE(class_1937 level, class_2338 pos) {
		return level.method_8321(pos) instanceof BeltBlockEntity belt ? belt.getControllerBE() : null;
	}
}
