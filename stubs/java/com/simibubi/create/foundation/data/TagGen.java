// Stand-in for Create's tag helpers.
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.builders.BlockBuilder;
import com.tterrag.registrate.util.nullness.NonNullUnaryOperator;

import net.minecraft.class_2248;
import net.minecraft.class_2960;

public class TagGen {
	public static <T extends class_2248, P> NonNullUnaryOperator<BlockBuilder<T, P>> axeOrPickaxe() {
		return b -> b.tag(class_2960.method_60655("minecraft", "mineable/axe"))
			.tag(class_2960.method_60655("minecraft", "mineable/pickaxe"));
	}
}
