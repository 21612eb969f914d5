// Stand-in for Create's kinetic block entity: its speed, and the swap of a block for another.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

public class KineticBlockEntity extends class_2586 {
	private float speed;

	public KineticBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
		super(type, pos, state);
	}

	public float getSpeed() {
		return speed;
	}

	public float getTheoreticalSpeed() {
		return speed;
	}

	public void setSpeed(float speed) {
		this.speed = speed;
	}

	/** On the server: sets the state; a new block brings the block entity of its type. */
	public static void switchToBlockState(class_1937 level, class_2338 pos, class_2680 state) {
		if (!level.field_9236)
			level.method_8652(pos, state, 3);
	}
}
