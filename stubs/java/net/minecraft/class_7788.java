// Stand-in for Minecraft's BlockLootSubProvider: the item each block drops.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_7788 {
	public final Map<class_2248, class_1792> drops = new LinkedHashMap<>();

	public void method_46006(class_2248 block, class_1935 item) {
		drops.put(block, item.method_8389());
	}
}
