/*
 * Routes Create's belt connector through this mod's placement code. canConnect returns true early
 * for any shaft pair that InlineBeltPlacement or CrossAxisBeltPlacement accepts; for other pairs
 * Create's own check runs. When useOn builds belts, InlineBeltCasing.place gets the first try with
 * the player and hand. The createBelts call only goes ahead if that returns false. That call is
 * intercepted in turn, so in-line and cross-axis pairs are built with the andesite casing type and
 * Create's own createBelts is skipped.
 */
package com.qualetia.createBetterBelt.mixin.create;

import com.llamalad7.mixinextras.injector.wrapoperation.Operation;
import com.llamalad7.mixinextras.injector.wrapoperation.WrapOperation;
import com.llamalad7.mixinextras.sugar.Local;
import com.qualetia.createBetterBelt.content.inlinebelt.CrossAxisBeltPlacement;
import com.qualetia.createBetterBelt.content.inlinebelt.InlineBeltCasing;
import com.qualetia.createBetterBelt.content.inlinebelt.InlineBeltPlacement;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.item.BeltConnectorItem;

import net.minecraft.class_1838;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Hooks Create's belt-connector placement so the connector also links shafts with in-line and
 * cross-axis belts, and lets {@link InlineBeltCasing} place the belt with a casing.
 */
@Mixin(BeltConnectorItem.class)
public class BeltConnectorItemMixin {

	/** Accepts in-line and cross-axis shaft pairs. */
	@Inject(method = "canConnect", at = @At("HEAD"), cancellable = true)
	private static void cbb$allowInline(class_1937 world, class_2338 first, class_2338 second,
		CallbackInfoReturnable<Boolean> cir) {
		// Only a true result is forced. Otherwise no return value is set, so Create's own checks
		// still decide ordinary belts.
		if (InlineBeltPlacement.isInlineConnection(world, first, second)
				|| CrossAxisBeltPlacement.isCrossAxisConnection(world, first, second))
			cir.setReturnValue(true);
	}

	/** Lets the casing placement handle the belt first, falling back to Create's placement. */
	@WrapOperation(method = "useOn",
			at = @At(value = "INVOKE",
					target = "Lcom/simibubi/create/content/kinetics/belt/item/BeltConnectorItem;createBelts(Lnet/minecraft/class_1937;Lnet/minecraft/class_2338;Lnet/minecraft/class_2338;)V"))
	private void cbb$createWithCasing(class_1937 world, class_2338 start, class_2338 end, Operation<Void> original,
		@Local(argsOnly = true) class_1838 context) {
		// A false result means the casing placement did not handle this pair, so Create's
		// createBelts runs instead.
		if (!InlineBeltCasing.place(world, start, end, context.method_8036(), context.method_20287()))
			original.call(world, start, end);
	}

	/** Directly create the in-line or cross-axis belt. */
	@Inject(method = "createBelts", at = @At("HEAD"), cancellable = true)
	private static void cbb$createInline(class_1937 world, class_2338 start, class_2338 end, CallbackInfo ci) {
		// In-line is tested before cross-axis, so it wins whenever both would accept the same
		// pair.
		if (InlineBeltPlacement.isInlineConnection(world, start, end)) {
			InlineBeltPlacement.createInlineBelts(world, start, end, BeltBlockEntity.CasingType.ANDESITE);
			// Cancelling skips the rest of Create's createBelts for this pair.
			ci.cancel();
		} else if (CrossAxisBeltPlacement.isCrossAxisConnection(world, start, end)) {
			// Reached only when the in-line test failed, and also placed with the andesite casing
			// type.
			CrossAxisBeltPlacement.createCrossAxisBelts(world, start, end, BeltBlockEntity.CasingType.ANDESITE);
			ci.cancel();
		}
	}
	
}
