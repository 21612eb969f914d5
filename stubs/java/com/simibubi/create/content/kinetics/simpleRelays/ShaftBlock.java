// Stand-in for Create's shaft block.
package com.simibubi.create.content.kinetics.simpleRelays;

import net.minecraft.class_2680;
import net.minecraft.class_4970;

public class ShaftBlock extends AbstractSimpleShaftBlock {
	public ShaftBlock(class_4970.class_2251 properties) {
		super(properties);
	}

	public static boolean isShaft(class_2680 state) {
		// Any ShaftBlock or subclass counts here, whereas Create checks only for its own
		// registered shaft.
		return state.method_26204() instanceof ShaftBlock;
	}
}
