/*
 * Tests a four-segment inline belt along X once it is placed: joining to its controller, reversal
 * and how it is saved, item storage lookup, re-encasing by using an item, and the rotation axis
 * compared with Create's belt. placeBelt sets up the shafts and connects the ends. Most tests then
 * tick every segment so the chain has a controller, since reversal is refused on a belt that is
 * not joined.
 */
package com.qualetia.createBetterBelt.content.belt;

import static com.qualetia.createBetterBelt.TestWorld.X;
import static com.qualetia.createBetterBelt.TestWorld.pos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualetia.createBetterBelt.TestWorld;
import com.qualetia.createBetterBelt.content.inlinebelt.InlineBeltBlock;
import com.qualetia.createBetterBelt.content.inlinebelt.InlineBeltBlockEntity;
import com.qualetia.createBetterBelt.registry.CBBBlockEntityTypes;
import com.qualetia.createBetterBelt.registry.CBBBlocks;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity.CasingType;
import com.simibubi.create.content.kinetics.belt.BeltSlope;

import java.util.List;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2487;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

/** A standing inline belt at work through Create's belt block entity and Fabric's transfer API. */
class BeltWorkTest {
	private final TestWorld world = new TestWorld();
	/** START, MIDDLE, PULLEY, END along X. */
	private final List<class_2338> belt = List.of(pos(0, 64, 0), pos(1, 64, 0), pos(2, 64, 0), pos(3, 64, 0));

	/**
	 * No shaft at the second position, so it becomes the only MIDDLE segment, without a pulley;
	 * all three shafts turn at 32 in the same direction, so the connector accepts the pair.
	 */
	private void placeBelt(boolean join) {
		world.shaft(belt.get(0), X, 32);
		world.shaft(belt.get(2), X, 32);
		world.shaft(belt.get(3), X, 32);
		world.connect(belt.get(0), belt.get(3));
		// Ticking lets the START segment join the chain; without it no segment has a controller.
		if (join)
			belt.forEach(pos -> world.belt(pos).tick());
	}

	@Test
	void tickedInlineBeltIsJoinedToItsControllerAndHasPulleys() {
		placeBelt(true);
		BeltBlockEntity controller = world.belt(belt.get(0));
		assertTrue(controller.isController());
		for (class_2338 pos : belt) {
			assertSame(controller, world.belt(pos).getControllerBE());
			assertEquals(pos != belt.get(1), world.belt(pos).hasPulley(), pos.toString());
		}
	}

	@Test
	void reversalFlipsTheWholeBeltItsSpeedAndIsSaved() {
		placeBelt(true);
		// Toggling from the pulley, not the controller, still flips all four segments.
		assertTrue(BeltReversal.toggleDirection(world.level, belt.get(2)));
		for (class_2338 pos : belt)
			assertTrue(BeltReversal.isReversed(world.belt(pos)));

		BeltBlockEntity segment = world.belt(belt.get(1));
		segment.setSpeed(32);
		// While reversed, a set speed reads back negated and shaftSpeedOf undoes that: 32 in gives
		// -32 stored and 32 for the shafts.
		assertEquals(-32, segment.getSpeed());
		assertEquals(-segment.getSpeed(), BeltReversal.shaftSpeedOf(segment));

		class_2487 tag = new class_2487();
		segment.write(tag, null, false);
		assertTrue(tag.method_10577("Reversed"));
		// A fresh block entity outside the level gets the flag back from the saved Reversed key
		// alone.
		BeltBlockEntity loaded = new InlineBeltBlockEntity(CBBBlockEntityTypes.INLINE_BELT.get(), belt.get(1), world.state(belt.get(1)));
		loaded.read(tag, null, false);
		assertTrue(BeltReversal.isReversed(loaded));

		((ReversibleBelt) world.belt(belt.get(0))).cbb$setReversed(false);
		segment.setController(belt.get(0));
		// Once it has a controller, a segment reports the controller's direction rather than the
		// flag it carried.
		assertFalse(BeltReversal.isReversed(segment), "a joined segment takes its controller's direction");
	}

	@Test
	void reversalNeedsAControllerAndAChain() {
		placeBelt(false);
		// Unticked, the middle segment has no controller, so toggling refuses; a position with no
		// belt refuses too.
		assertFalse(BeltReversal.toggleDirection(world.level, belt.get(1)), "not joined yet");
		assertFalse(BeltReversal.toggleDirection(world.level, pos(0, 90, 0)), "no belt");

		class_2338 air = pos(0, 100, 0);
		BeltBlockEntity stray = new InlineBeltBlockEntity(CBBBlockEntityTypes.INLINE_BELT.get(), air, CBBBlocks.INLINE_BELT.getDefaultState());
		// A block entity at an air position that is its own controller: the chain walked from
		// there finds no belt block, so nothing is toggled.
		world.level.method_8438(stray);
		stray.setController(air);
		assertFalse(BeltReversal.toggleDirection(world.level, air), "empty chain");
		assertFalse(BeltReversal.isReversed(stray));
	}

	@Test
	void itemStorageIsTheBeltsHandlerWhereItCanTransport() {
		placeBelt(true);
		Object handler = ItemStorage.SIDED.find(world.level, belt.get(1), class_2350.field_11036);
		assertNotNull(handler);
		// The same handler serves the top face and the bottom face.
		assertSame(handler, ItemStorage.SIDED.find(world.level, belt.get(1), class_2350.field_11033));

		world.level.method_8652(belt.get(2), world.state(belt.get(2)).method_11657(BeltBlock.SLOPE, BeltSlope.VERTICAL), 3);
		// A VERTICAL slope cannot carry items, so no storage is offered there.
		assertNull(ItemStorage.SIDED.find(world.level, belt.get(2), class_2350.field_11036));
	}

	@Test
	void usingAnItemReEncasesAShaftedSegment() {
		placeBelt(true);
		class_1657 player = new class_1657(world.level);
		world.belt(belt.get(0)).casing = CasingType.NONE;
		world.belt(belt.get(3)).casing = CasingType.BRASS;
		world.belt(belt.get(2)).casing = CasingType.NONE;
		// The pulley takes the first cased segment in chain order: START and MIDDLE have none, so
		// it takes END's BRASS.
		use(player, belt.get(2));
		assertEquals(CasingType.BRASS, world.belt(belt.get(2)).casing, "the first cased segment of the chain");

		use(player, belt.get(3));
		// END already has BRASS, so using the item only sets the block's BRASS property to match.
		assertTrue(world.state(belt.get(3)).method_11654(InlineBeltBlock.BRASS), "existing casing synced");

		world.belt(belt.get(0)).casing = CasingType.ANDESITE;
		world.belt(belt.get(3)).casing = CasingType.NONE;
		use(player, belt.get(3));
		// The controller comes first in the chain, so its ANDESITE is taken.
		assertEquals(CasingType.ANDESITE, world.belt(belt.get(3)).casing, "the controller's casing");
	}

	private void use(class_1657 player, class_2338 pos) {
		// A fresh connector for each use, held in the main hand and used on the segment's top
		// face.
		world.state(pos).method_55780(new class_1799(AllItems.BELT_CONNECTOR.get()), world.level, player, class_1268.field_5808, TestWorld.hit(pos));
	}

	@Test
	void inlineBeltTurnsAlongItsFacingWhereCreatesBeltTurnsAcross() {
		class_2680 inline = CBBBlocks.INLINE_BELT.getDefaultState().method_11657(BeltBlock.HORIZONTAL_FACING, class_2350.field_11034);
		class_2680 create = AllBlocks.BELT.getDefaultState().method_11657(BeltBlock.HORIZONTAL_FACING, class_2350.field_11034);
		// Facing east, the inline belt turns around X, along its facing, while Create's belt turns
		// around Z; a sideways inline belt turns around Y.
		assertEquals(X, ((BeltBlock) inline.method_26204()).getRotationAxis(inline));
		assertEquals(TestWorld.Z, ((BeltBlock) create.method_26204()).getRotationAxis(create));
		class_2680 sideways = inline.method_11657(BeltBlock.SLOPE, BeltSlope.SIDEWAYS);
		assertEquals(class_2350.class_2351.field_11052, ((BeltBlock) inline.method_26204()).getRotationAxis(sideways));
	}
}
