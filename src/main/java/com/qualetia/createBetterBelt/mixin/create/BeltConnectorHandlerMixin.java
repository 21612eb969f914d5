package com.qualetia.createBetterBelt.mixin.create;

import com.qualetia.createBetterBelt.content.inlinebelt.InlineBeltPlacement;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.kinetics.belt.item.BeltConnectorHandler;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

/**
 * Adjusts Create's belt connector preview for in-line belts: when the selected shaft lies along
 * the held shaft's axis, the first axis local of {@code BeltConnectorHandler.tick} is swapped for
 * the axis across it.
 */
@Mixin(BeltConnectorHandler.class)
public class BeltConnectorHandlerMixin {

	/**
	 * Replaces the first Axis local stored in BeltConnectorHandler.tick with the result below.
	 */
	@ModifyVariable(method = "tick", at = @At("STORE"), ordinal = 0, remap = false)
	private static class_2350.class_2351 cbb$previewAlongShaft(class_2350.class_2351 axis) {
		class_2338 held = cbb$firstShaft();
		class_2338 selected = cbb$selectedShaft();
		// With no locked shaft or no target, Create's preview stays unchanged.
		if (held == null || selected == null)
			return axis;

		// A target along the held shaft's axis previews with the crossing axis instead.
		return InlineBeltPlacement.isAlongShaft(held, selected, axis)
			? InlineBeltPlacement.acrossFrom(axis)
			: axis;
	}

	/** The shaft locked on the held connector, whichever hand it is in. */
	private static class_2338 cbb$firstShaft() {
		// This runs on the client only. The player is null outside a world.
		class_746 player = class_310.method_1551().field_1724;
		if (player == null)
			return null;
		// Both hands are checked, and the first connector carrying a locked shaft wins.
		for (class_1268 hand : class_1268.values()) {
			class_1799 held = player.method_5998(hand);
			if (AllItems.BELT_CONNECTOR.isIn(held) && held.method_57826(AllDataComponents.BELT_FIRST_SHAFT))
				return held.method_57824(AllDataComponents.BELT_FIRST_SHAFT);
		}
		return null;
	}

	/** The shaft under the crosshair, or the block next to the hit face when no shaft was hit. */
	private static class_2338 cbb$selectedShaft() {
		class_638 level = class_310.method_1551().field_1687;
		// A missed ray or an absent level gives no selection.
		if (level == null || !(class_310.method_1551().field_1765 instanceof class_3965 hit)
			|| hit.method_17783() == class_239.class_240.field_1333)
			return null;
		class_2338 selected = hit.method_17777();
		// Hitting a replaceable block such as grass selects nothing.
		if (level.method_8320(selected).method_45474())
			return null;
		// For a non-shaft block, the neighbour on the hit face is taken instead.
		if (!ShaftBlock.isShaft(level.method_8320(selected)))
			selected = selected.method_10093(hit.method_17780());
		return selected;
	}
}
