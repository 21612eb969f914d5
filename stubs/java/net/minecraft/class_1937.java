// Stand-in for Minecraft's Level: block states and block entities by position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
	public final boolean field_9236;
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final Map<class_2338, class_2586> blockEntities = new HashMap<>();

	public class_1937(boolean clientSide) {
		field_9236 = clientSide;
	}

	/** Every chunk of the stand-in is loaded; only the build height bounds it. */
	public boolean method_8477(class_2338 pos) {
		return pos.method_10264() >= -64 && pos.method_10264() < 320;
	}

	public class_2680 method_8320(class_2338 pos) {
		return states.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	public class_2586 method_8321(class_2338 pos) {
		return blockEntities.get(pos);
	}

	/** A new block replaces the block entity; the same block keeps it with the new state. */
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		class_2680 old = states.put(pos, state);
		class_2586 be = blockEntities.get(pos);
		if (be != null && old != null && old.method_26204() == state.method_26204()) {
			be.method_31664(state);
			return true;
		}
		if (be != null)
			blockEntities.remove(pos).method_11012();
		if (state.method_26204() instanceof class_2343 entityBlock)
			method_8438(entityBlock.method_10123(pos, state));
		return true;
	}

	public void method_8438(class_2586 be) {
		be.method_31662(this);
		blockEntities.put(be.method_11016(), be);
	}

	/** Breaks the block; the stand-in drops nothing. */
	public boolean method_22352(class_2338 pos, boolean drop) {
		if (method_8320(pos).method_26204() == class_2246.field_10124)
			return false;
		return method_8652(pos, class_2246.field_10124.method_9564(), 3);
	}

	/** Nobody listens in the stand-in. */
	public void method_8396(class_1657 player, class_2338 pos, class_3414 sound, class_3419 source, float volume, float pitch) {
	}
}
