// Stand-in for Registrate's block entry.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

public class BlockEntry<T extends class_2248> extends ItemProviderEntry<T> {
	public BlockEntry(class_2960 id, Supplier<T> factory) {
		super(id, factory);
	}

	public boolean has(class_2680 state) {
		return state.method_26204() == get();
	}

	public class_2680 getDefaultState() {
		return get().method_9564();
	}
}
