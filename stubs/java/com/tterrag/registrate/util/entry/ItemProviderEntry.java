// Stand-in for Registrate's entry of something that has an item.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_1935;
import net.minecraft.class_2960;

public class ItemProviderEntry<T extends class_1935> extends RegistryEntry<T> {
	public ItemProviderEntry(class_2960 id, Supplier<T> factory) {
		super(id, factory);
	}

	public boolean isIn(class_1799 stack) {
		return stack.method_31574(get().method_8389());
	}
}
