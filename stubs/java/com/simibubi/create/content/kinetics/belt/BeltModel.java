// Stand-in for Create's belt model wrapper; no models are baked here.
package com.simibubi.create.content.kinetics.belt;

import net.minecraft.class_1087;

public class BeltModel implements class_1087 {
	public BeltModel(class_1087 template) {
	}
}
