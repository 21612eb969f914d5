/*
 * Test helpers that place shaft blocks in a level, set their speeds, and use Create's belt
 * connector on two of them the way a player does, then read back block states and belt block
 * entities. Each TestWorld wraps one level, while the axes, blocks, pos and hit are static and
 * shared by every test. To place a belt, call shaft for both ends and then connect, which returns
 * the result of the second use.
 */
package com.qualetia.createBetterBelt;

import com.simibubi.create.AllItems;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.simpleRelays.AbstractSimpleShaftBlock;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3965;
import net.minecraft.class_4970;

/** A server level with shafts in it, and a player who uses Create's belt connector on them. */
public class TestWorld {
	public static final class_2350.class_2351 X = class_2350.class_2351.field_11048;
	public static final class_2350.class_2351 Z = class_2350.class_2351.field_11051;
	public static final ShaftBlock SHAFT = new ShaftBlock(class_4970.class_2251.method_9637().method_9632(2));
	/**
	 * A hardness of -1 makes this shaft unbreakable, so a belt that has to take its place cannot
	 * be placed.
	 */
	public static final ShaftBlock UNBREAKABLE_SHAFT = new ShaftBlock(class_4970.class_2251.method_9637().method_9632(-1));
	/**
	 * A plain solid block, set on a belt's path to block it.
	 */
	public static final class_2248 STONE = new class_2248(class_4970.class_2251.method_9637().method_9632(1.5F));

	public final class_1937 level;

	public TestWorld(class_1937 level) {
		this.level = level;
	}

	public TestWorld() {
		this(new class_1937(false));
	}

	public static class_2338 pos(int x, int y, int z) {
		return new class_2338(x, y, z);
	}

	public KineticBlockEntity shaft(class_2338 pos, class_2350.class_2351 axis, float speed) {
		return shaft(SHAFT, pos, axis, speed);
	}

	public KineticBlockEntity shaft(ShaftBlock block, class_2338 pos, class_2350.class_2351 axis, float speed) {
		// Flag 3 updates neighbours and clients; the cast below relies on the shaft block having
		// created its kinetic block entity at this position.
		level.method_8652(pos, block.method_9564().method_11657(AbstractSimpleShaftBlock.AXIS, axis), 3);
		KineticBlockEntity shaft = (KineticBlockEntity) level.method_8321(pos);
		shaft.setSpeed(speed);
		return shaft;
	}

	/** The player puts the connector in the selected slot and uses it on both shafts. */
	public class_1269 connect(class_1657 player, class_2338 first, class_2338 second) {
		// The connector replaces whatever is in the selected slot; the first use records that
		// shaft on the stack, and the second places the belt.
		player.method_31548().method_5447(player.method_31548().field_7545, new class_1799(AllItems.BELT_CONNECTOR.get()));
		use(player, first);
		return use(player, second);
	}

	public class_1269 connect(class_2338 first, class_2338 second) {
		// A new player each time, so its hotbar holds no casing.
		return connect(new class_1657(level), first, second);
	}

	private static class_1269 use(class_1657 player, class_2338 pos) {
		return AllItems.BELT_CONNECTOR.get().useOn(new class_1838(player, class_1268.field_5808, hit(pos)));
	}

	public static class_3965 hit(class_2338 pos) {
		// Hits the top face at the block's lowest corner, with the hit not inside the block.
		return new class_3965(new class_243(pos.method_10263(), pos.method_10264(), pos.method_10260()), class_2350.field_11036, pos, false);
	}

	public class_2680 state(class_2338 pos) {
		return level.method_8320(pos);
	}

	public BeltBlockEntity belt(class_2338 pos) {
		return (BeltBlockEntity) level.method_8321(pos);
	}
}
