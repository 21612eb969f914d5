/*
 * Checks what starting the mod registered: the inline belt's default state is an InlineBeltBlock,
 * not brass, with a hardness of 0.8, and the inline belt block entity type accepts that state and
 * builds an InlineBeltBlockEntity from it.
 */
package com.qualetia.createBetterBelt;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualetia.createBetterBelt.content.inlinebelt.InlineBeltBlock;
import com.qualetia.createBetterBelt.content.inlinebelt.InlineBeltBlockEntity;
import com.qualetia.createBetterBelt.registry.CBBBlockEntityTypes;
import com.qualetia.createBetterBelt.registry.CBBBlocks;

import net.minecraft.class_2591;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

/** The mod as the stand-in loader started it: main and client entrypoints, mixins applied. */
class ModStartTest {

	@Test
	void startRegistersTheInlineBeltAndItsBlockEntityType() {
		class_2680 state = CBBBlocks.INLINE_BELT.getDefaultState();
		assertInstanceOf(InlineBeltBlock.class, state.method_26204());
		assertFalse(state.method_11654(InlineBeltBlock.BRASS));
		assertEquals(0.8F, state.method_26214(null, null));

		class_2591<?> type = CBBBlockEntityTypes.INLINE_BELT.get();
		assertTrue(type.method_20526(state));
		// Any position serves, since the block entity is only built here, never put into a level.
		assertInstanceOf(InlineBeltBlockEntity.class, type.method_11032(TestWorld.pos(0, 64, 0), state));
	}
}
