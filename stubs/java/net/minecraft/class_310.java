// Stand-in for Minecraft's client: its player, level and what the crosshair hits.
package net.minecraft;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_746 field_1724;
	public class_638 field_1687;
	public class_239 field_1765;

	public static class_310 method_1551() {
		return INSTANCE;
	}
}
