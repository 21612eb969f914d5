// Stand-in for Create's data components: the first shaft a belt connector was used on.
package com.simibubi.create;

import net.minecraft.class_2338;
import net.minecraft.class_9331;

public class AllDataComponents {
	public static final class_9331<class_2338> BELT_FIRST_SHAFT = new class_9331<>();
}
