/*
 * Adds a per-belt reversed flag to Create's BeltBlockEntity and widens two of its belt-block
 * checks to whatever BeltIdentity treats as a belt. The flag is saved under the "Reversed" key on
 * write and read back on read. Changing it sends a block-entity update, but only when the value
 * actually differs. Each time a segment that is not the controller gets its controller set, it
 * copies that controller's flag, so segments take on their controller's direction.
 */
package com.qualetia.createBetterBelt.mixin.create;

import com.qualetia.createBetterBelt.compat.BeltIdentity;
import com.qualetia.createBetterBelt.content.belt.ReversibleBelt;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.tterrag.registrate.util.entry.BlockEntry;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Lets Create's belt recognise this mod's belts and stores whether the belt runs
 * {@linkplain ReversibleBelt reversed}.
 */
@Mixin(BeltBlockEntity.class)
public class BeltBlockEntityMixin implements ReversibleBelt {

	/**
	 * Starts false; a tag without the "Reversed" key also reads back as false, so such belts run
	 * forward.
	 */
	@Unique
	private boolean cbb$reversed;

	/** Makes the belt checks in {@code tick} and {@code hasPulley} accept this mod's belts too. */
	@Redirect(method = { "tick", "hasPulley" }, at = @At(value = "INVOKE", target = "Lcom/tterrag/registrate/util/entry/BlockEntry;has(Lnet/minecraft/class_2680;)Z"))
	private boolean cbb$anyBelt(BlockEntry<?> entry, class_2680 state) {
		return BeltIdentity.isBelt(entry, state);
	}

	@Override
	public boolean cbb$isReversed() {
		return cbb$reversed;
	}

	@Override
	public void cbb$setReversed(boolean reversed) {
		// Returning early skips notifyUpdate when setController copies a flag that is already
		// equal.
		if (cbb$reversed == reversed)
			return;
		cbb$reversed = reversed;
		cbb$self()
			.notifyUpdate();
	}

	/**
	 * Runs at the start of write, so the flag goes into both saved data and client packets.
	 */
	@Inject(method = "write", at = @At("HEAD"))
	private void cbb$write(class_2487 tag, class_7225.class_7874 registries, boolean clientPacket, CallbackInfo ci) {
		tag.method_10556("Reversed", cbb$reversed);
	}

	@Inject(method = "read", at = @At("HEAD"))
	private void cbb$read(class_2487 tag, class_7225.class_7874 registries, boolean clientPacket, CallbackInfo ci) {
		cbb$reversed = tag.method_10577("Reversed");
	}

	/** A belt that is not the controller takes over its controller's direction. */
	@Inject(method = "setController", at = @At("TAIL"))
	private void cbb$adoptControllerDirection(class_2338 controller, CallbackInfo ci) {
		BeltBlockEntity self = cbb$self();
		class_1937 level = self.method_10997();
		// The controller keeps its own flag, and without a level the controller block entity
		// cannot be looked up.
		if (level == null || self.isController())
			return;
		// If the controller position holds no ReversibleBelt, the flag stays as it was.
		if (level.method_8321(controller) instanceof ReversibleBelt controllerBelt)
			cbb$setReversed(controllerBelt.cbb$isReversed());
	}

	@Unique
	private BeltBlockEntity cbb$self() {
		return (BeltBlockEntity) (Object) this;
	}
}
