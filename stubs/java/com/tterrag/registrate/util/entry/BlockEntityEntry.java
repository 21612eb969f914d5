// Stand-in for Registrate's block entity type entry.
package com.tterrag.registrate.util.entry;

import java.util.function.Supplier;

import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2960;

public class BlockEntityEntry<T extends class_2586> extends RegistryEntry<class_2591<T>> {
	public BlockEntityEntry(class_2960 id, Supplier<class_2591<T>> factory) {
		super(id, factory);
	}
}
