// Stand-in for Minecraft's BlockHitResult.
package net.minecraft;

public class class_3965 extends class_239 {
	private final class_2350 direction;
	private final class_2338 pos;
	private final boolean miss;

	/**
	 * Drops location and inside, which the game keeps for getLocation and isInside.
	 */
	public class_3965(class_243 location, class_2350 direction, class_2338 pos, boolean inside) {
		this(direction, pos, false);
	}

	private class_3965(class_2350 direction, class_2338 pos, boolean miss) {
		this.direction = direction;
		this.pos = pos;
		this.miss = miss;
	}

	public static class_3965 method_17778(class_243 location, class_2350 direction, class_2338 pos) {
		return new class_3965(direction, pos, true);
	}

	@Override
	public class_240 method_17783() {
		return miss ? class_240.field_1333 : class_240.field_1332;
	}

	public class_2338 method_17777() {
		return pos;
	}

	public class_2350 method_17780() {
		return direction;
	}
}
