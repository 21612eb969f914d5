package com.qualetia.createBetterBelt.mixin.create;

import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.qualetia.createBetterBelt.content.belt.ReversibleBelt;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

/**
 * Negates the speed returned by {@code KineticBlockEntity.getSpeed} for block entities marked as
 * {@linkplain ReversibleBelt reversed}.
 */
@Mixin(KineticBlockEntity.class)
public class KineticBlockEntityMixin {

	@ModifyReturnValue(method = "getSpeed", at = @At("RETURN"), remap = false)
	private float cbb$reverseBelt(float speed) {
		// Every kinetic block entity passes through here, but only those implementing
		// ReversibleBelt and marked reversed get negated.
		return this instanceof ReversibleBelt belt && belt.cbb$isReversed() ? -speed : speed;
	}
}
