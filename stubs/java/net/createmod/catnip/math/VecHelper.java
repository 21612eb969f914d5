// Stand-in for Catnip's vector helpers.
package net.createmod.catnip.math;

import net.minecraft.class_2338;
import net.minecraft.class_243;

public class VecHelper {
	public static class_243 getCenterOf(class_2338 pos) {
		return new class_243(pos.method_10263() + .5, pos.method_10264() + .5, pos.method_10260() + .5);
	}
}
