// Stand-in for Create's Flywheel belt visual; nothing is rendered here.
package com.simibubi.create.content.kinetics.belt;

public class BeltVisual {
	public BeltVisual(Object context, BeltBlockEntity blockEntity, float partialTick) {
	}
}
