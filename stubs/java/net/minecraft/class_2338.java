// Stand-in for Minecraft's BlockPos; the components are getX, getY and getZ.
package net.minecraft;

public record class_2338(int method_10263, int method_10264, int method_10260) {

	public static class_2338 method_49638(class_243 position) {
		return new class_2338((int) Math.floor(position.x()), (int) Math.floor(position.y()), (int) Math.floor(position.z()));
	}

	public class_2338 method_10059(class_2338 other) {
		return new class_2338(method_10263 - other.method_10263, method_10264 - other.method_10264, method_10260 - other.method_10260);
	}

	public class_2338 method_10081(class_2338 other) {
		return new class_2338(method_10263 + other.method_10263, method_10264 + other.method_10264, method_10260 + other.method_10260);
	}

	public class_2338 method_10086(int distance) {
		return new class_2338(method_10263, method_10264 + distance, method_10260);
	}

	public class_2338 method_10093(class_2350 direction) {
		int step = direction.method_10171() == class_2350.class_2352.field_11056 ? 1 : -1;
		class_2350.class_2351 axis = direction.method_10166();
		return method_10081(new class_2338(axis.method_10173(step, 0, 0), axis.method_10173(0, step, 0), axis.method_10173(0, 0, step)));
	}

	public boolean method_19771(class_2338 other, double distance) {
		class_2338 d = method_10059(other);
		// Sums the squares in int; the game's distance check uses doubles.
		return d.method_10263 * d.method_10263 + d.method_10264 * d.method_10264 + d.method_10260 * d.method_10260 < distance * distance;
	}
}
