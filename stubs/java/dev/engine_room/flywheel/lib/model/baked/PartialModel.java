// Stand-in for Flywheel's partial model: the location of a model rendered apart from its block.
package dev.engine_room.flywheel.lib.model.baked;

import net.minecraft.class_2960;

public record PartialModel(class_2960 modelLocation) {
	public static PartialModel of(class_2960 modelLocation) {
		return new PartialModel(modelLocation);
	}
}
