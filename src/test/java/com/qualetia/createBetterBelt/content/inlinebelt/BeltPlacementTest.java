/*
 * Places belts through two uses of Create's belt connector, or through
 * BeltConnectorItem.createBelts directly, and checks each segment's block, part, slope, facing and
 * casing. It also checks the pairs that get no belt and the rollback when a segment cannot be
 * placed. Two helpers are tested on their own: InlineBeltCasing.find, which picks a casing item
 * from the player's inventory, and InlineBeltPlacement.isAlongShaft, which decides whether a span
 * runs along the first shaft.
 */
package com.qualetia.createBetterBelt.content.inlinebelt;

import static com.qualetia.createBetterBelt.TestWorld.X;
import static com.qualetia.createBetterBelt.TestWorld.Z;
import static com.qualetia.createBetterBelt.TestWorld.pos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualetia.createBetterBelt.TestWorld;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity.CasingType;
import com.simibubi.create.content.kinetics.belt.BeltPart;
import com.simibubi.create.content.kinetics.belt.BeltSlope;
import com.simibubi.create.content.kinetics.belt.item.BeltConnectorItem;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2680;

import org.junit.jupiter.api.Test;

/** Belts placed by two uses of Create's belt connector, as a player places them. */
class BeltPlacementTest {
	private final TestWorld world = new TestWorld();

	private void assertSegment(class_2338 pos, BeltPart part, BeltSlope slope, class_2350 facing) {
		class_2680 state = world.state(pos);
		assertEquals(part, state.method_11654(BeltBlock.PART), pos.toString());
		assertEquals(slope, state.method_11654(BeltBlock.SLOPE));
		assertEquals(facing, state.method_11654(BeltBlock.HORIZONTAL_FACING));
	}

	@Test
	void inlineBeltRisesAlongItsShaftsWithAPulleyOnTheWay() {
		world.shaft(pos(0, 64, 0), X, 32);
		// The shafts rise one block per step along X; the one at (2, 66, 0) turns at 0, yet it
		// still becomes the PULLEY.
		world.shaft(pos(2, 66, 0), X, 0);
		world.shaft(pos(3, 67, 0), X, 32);
		world.connect(pos(0, 64, 0), pos(3, 67, 0));

		List<BeltPart> parts = List.of(BeltPart.START, BeltPart.MIDDLE, BeltPart.PULLEY, BeltPart.END);
		for (int i = 0; i < 4; i++) {
			class_2338 pos = pos(i, 64 + i, 0);
			assertTrue(InlineBeltBlock.isInlineBelt(world.state(pos)));
			assertSegment(pos, parts.get(i), BeltSlope.UPWARD, class_2350.field_11034);
			// With no casing in the player's inventory, every shafted segment still gets ANDESITE
			// and the CASING property, and the MIDDLE gets neither.
			boolean shafted = parts.get(i) != BeltPart.MIDDLE;
			assertEquals(shafted, world.state(pos).method_11654(BeltBlock.CASING));
			assertEquals(shafted ? CasingType.ANDESITE : CasingType.NONE, world.belt(pos).casing);
		}
	}

	@Test
	void createsBeltsItselfPlacesAnAndesiteInlineBelt() {
		world.shaft(pos(0, 64, 0), Z, 0);
		world.shaft(pos(0, 64, 2), Z, 0);
		// Called without a player, createBelts still puts ANDESITE on the START; the span runs
		// from z 0 to z 2, so the END faces south.
		BeltConnectorItem.createBelts(world.level, pos(0, 64, 0), pos(0, 64, 2));
		assertSegment(pos(0, 64, 2), BeltPart.END, BeltSlope.HORIZONTAL, class_2350.field_11035);
		assertEquals(CasingType.ANDESITE, world.belt(pos(0, 64, 0)).casing);
	}

	@Test
	void crossAxisBeltIsInlineOnlyAtTheShaftAlongTheSpan() {
		world.shaft(pos(0, 64, 5), X, 16);
		world.shaft(pos(0, 64, 2), Z, 16);
		// The first shaft turns around X but the span runs along Z, north from z 5 to z 2; only
		// the END, whose shaft lies along the span, becomes an inline belt.
		world.connect(pos(0, 64, 5), pos(0, 64, 2));

		assertSame(AllBlocks.BELT.get(), world.state(pos(0, 64, 5)).method_26204());
		assertSegment(pos(0, 64, 5), BeltPart.START, BeltSlope.HORIZONTAL, class_2350.field_11043);
		assertSame(AllBlocks.BELT.get(), world.state(pos(0, 64, 4)).method_26204());
		assertSegment(pos(0, 64, 3), BeltPart.MIDDLE, BeltSlope.HORIZONTAL, class_2350.field_11043);
		assertTrue(InlineBeltBlock.isInlineBelt(world.state(pos(0, 64, 2))));
		assertSegment(pos(0, 64, 2), BeltPart.END, BeltSlope.HORIZONTAL, class_2350.field_11043);
		// The inline END gets ANDESITE, like any shafted inline segment.
		assertEquals(CasingType.ANDESITE, world.belt(pos(0, 64, 2)).casing);
	}

	@Test
	void brassNearestTheSelectedSlotCasesTheBelt() {
		class_1657 player = new class_1657(world.level);
		player.method_31548().field_7545 = 4;
		player.method_31548().method_5447(7, new class_1799(AllBlocks.ANDESITE_CASING.get()));
		player.method_31548().method_5447(2, new class_1799(AllBlocks.BRASS_CASING.get()));
		world.shaft(pos(0, 64, 0), Z, 8);
		world.shaft(pos(0, 64, -2), Z, 8);
		// The selected slot is 4: brass at slot 2 is two slots away and andesite at slot 7 is
		// three, so brass cases both ends and the unshafted middle stays bare.
		world.connect(player, pos(0, 64, 0), pos(0, 64, -2));

		for (class_2338 pos : List.of(pos(0, 64, 0), pos(0, 64, -2))) {
			assertEquals(CasingType.BRASS, world.belt(pos).casing);
			assertTrue(world.state(pos).method_11654(InlineBeltBlock.BRASS));
		}
		assertEquals(CasingType.NONE, world.belt(pos(0, 64, -1)).casing);
	}

	@Test
	void refusedPairsGetNoBeltAndABlockedPlacementIsRolledBack() {
		world.shaft(pos(0, 64, 0), X, 32);
		world.shaft(pos(3, 64, 0), X, -32);
		// Speeds of 32 and -32 turn opposite ways, so no belt is placed and the first shaft stays
		// a shaft.
		world.connect(pos(0, 64, 0), pos(3, 64, 0));
		assertTrue(ShaftBlock.isShaft(world.state(pos(0, 64, 0))), "opposite directions");

		world.shaft(pos(0, 70, 0), X, 32);
		world.shaft(pos(3, 70, 0), X, 32);
		world.level.method_8652(pos(1, 70, 0), TestWorld.STONE.method_9564(), 3);
		world.connect(pos(0, 70, 0), pos(3, 70, 0));
		assertTrue(ShaftBlock.isShaft(world.state(pos(0, 70, 0))), "solid block on the path");

		world.shaft(pos(0, 80, 0), X, 32);
		world.shaft(pos(16, 80, 0), X, 32);
		// Shafts sixteen blocks apart are refused as too far.
		world.connect(pos(0, 80, 0), pos(16, 80, 0));
		assertTrue(ShaftBlock.isShaft(world.state(pos(0, 80, 0))), "too far apart");

		world.shaft(pos(0, 90, 0), X, 32);
		world.shaft(TestWorld.UNBREAKABLE_SHAFT, pos(2, 90, 0), X, 32);
		world.shaft(pos(4, 90, 0), X, 32);
		// An unbreakable shaft midway makes one segment impossible to place; afterwards no
		// position from 0 to 4 may hold a belt block, for this in-line span and for the cross-axis
		// span below alike.
		world.connect(pos(0, 90, 0), pos(4, 90, 0));
		world.shaft(pos(0, 100, 0), X, 32);
		world.shaft(TestWorld.UNBREAKABLE_SHAFT, pos(0, 100, 2), Z, 32);
		world.shaft(pos(0, 100, 4), Z, 32);
		world.connect(pos(0, 100, 0), pos(0, 100, 4));
		for (int i = 0; i <= 4; i++) {
			assertFalse(world.state(pos(i, 90, 0)).method_26204() instanceof BeltBlock, "in-line rollback");
			assertFalse(world.state(pos(0, 100, i)).method_26204() instanceof BeltBlock, "cross-axis rollback");
		}
	}

	@Test
	void casingIsFoundOutwardFromTheSelectedSlotThenInTheOffhand() {
		class_1657 player = new class_1657(world.level);
		class_1661 inventory = player.method_31548();
		inventory.field_7545 = 4;
		inventory.method_5447(3, new class_1799(AllBlocks.ANDESITE_CASING.get()));
		inventory.method_5447(5, new class_1799(AllBlocks.BRASS_CASING.get()));
		// Slots 3 and 5 are equally near selected slot 4; the one to the right, slot 5, wins.
		assertEquals(new InlineBeltCasing.Source(5, CasingType.BRASS), InlineBeltCasing.find(player, null), "right before left");

		inventory.field_7545 = 0;
		inventory.method_5447(3, class_1799.field_8037);
		inventory.method_5447(5, class_1799.field_8037);
		inventory.method_5447(8, new class_1799(AllBlocks.ANDESITE_CASING.get()));
		// From slot 0 the search does not wrap past the hotbar's left end; it goes right, up to
		// slot 8.
		assertEquals(8, InlineBeltCasing.find(player, null).slot(), "slots left of 0 are skipped");

		inventory.method_5447(8, class_1799.field_8037);
		inventory.method_5447(9, new class_1799(AllBlocks.BRASS_CASING.get()));
		// Slot 9 lies outside the hotbar, so its brass is ignored; slot 40 is the offhand, which
		// is searched after the hotbar.
		assertNull(InlineBeltCasing.find(player, null), "only the hotbar and the offhand count");
		inventory.method_5447(40, new class_1799(AllBlocks.ANDESITE_CASING.get()));
		assertEquals(new InlineBeltCasing.Source(40, CasingType.ANDESITE), InlineBeltCasing.find(player, null));
	}

	@Test
	void alongTheShaftMeansMoreAlongThanAcrossAndNeverVertical() {
		class_2338 origin = pos(0, 0, 0);
		// Three blocks along X against one across counts as along the shaft.
		assertTrue(InlineBeltPlacement.isAlongShaft(origin, pos(3, 0, 1), X));
		assertFalse(InlineBeltPlacement.isAlongShaft(origin, pos(2, 0, 2), X), "ties count as across");
		// A target straight above a Y-axis shaft is never along it.
		assertFalse(InlineBeltPlacement.isAlongShaft(origin, pos(0, 3, 0), class_2350.class_2351.field_11052));
	}
}
