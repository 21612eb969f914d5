// Stand-in for Minecraft's MapColor: COLOR_GRAY.
package net.minecraft;

public class class_3620 {
	public static final class_3620 field_15978 = new class_3620();
}
