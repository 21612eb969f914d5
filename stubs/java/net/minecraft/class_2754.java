// Stand-in for Minecraft's EnumProperty: all constants of the enum, or the ones given.
package net.minecraft;

import java.util.List;

public final class class_2754<T extends Enum<T>> extends class_2769<T> {

	private class_2754(String name, List<T> values) {
		super(name, values);
	}

	@SafeVarargs
	public static <T extends Enum<T>> class_2754<T> method_11850(String name, Class<T> type, T... values) {
		return new class_2754<>(name, List.of(values.length == 0 ? type.getEnumConstants() : values));
	}
}
