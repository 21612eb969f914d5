// Stand-in for Minecraft's player Inventory: slots 0-8 the hotbar, 40 the offhand.
package net.minecraft;

import java.util.Arrays;

public class class_1661 {
	public int field_7545;
	private final class_1799[] items = new class_1799[41];

	public class_1661() {
		Arrays.fill(items, class_1799.field_8037);
	}

	public static int method_7368() {
		return 9;
	}

	public static boolean method_7380(int slot) {
		return slot >= 0 && slot < 9;
	}

	/**
	 * Past slot 40 this throws; the game's inventory returns EMPTY there.
	 */
	public class_1799 method_5438(int slot) {
		return items[slot];
	}

	public void method_5447(int slot, class_1799 stack) {
		items[slot] = stack;
	}
}
