// Stand-in for Create's block entries: the belt and the two casings.
package com.simibubi.create;

import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.tterrag.registrate.util.entry.BlockEntry;

import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_4970;

public class AllBlocks {
	public static final BlockEntry<BeltBlock> BELT = new BlockEntry<>(class_2960.method_60655("create", "belt"),
		() -> new BeltBlock(class_4970.class_2251.method_9637().method_9632(0.8F)));
	public static final BlockEntry<class_2248> ANDESITE_CASING = new BlockEntry<>(class_2960.method_60655("create", "andesite_casing"),
		() -> new class_2248(class_4970.class_2251.method_9637().method_9632(2)));
	public static final BlockEntry<class_2248> BRASS_CASING = new BlockEntry<>(class_2960.method_60655("create", "brass_casing"),
		() -> new class_2248(class_4970.class_2251.method_9637().method_9632(2)));

	static {
		// Only these three blocks register, when the class loads, unlike Create's full block list.
		BELT.register();
		ANDESITE_CASING.register();
		BRASS_CASING.register();
	}
}
