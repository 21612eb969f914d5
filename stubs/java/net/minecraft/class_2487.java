// Stand-in for Minecraft's CompoundTag.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2487 {
	private final Map<String, Object> tags = new HashMap<>();

	public void method_10556(String key, boolean value) {
		tags.put(key, value);
	}

	public boolean method_10577(String key) {
		return tags.get(key) instanceof Boolean value && value;
	}
}
