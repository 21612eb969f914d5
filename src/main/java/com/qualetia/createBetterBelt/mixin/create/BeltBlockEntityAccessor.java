/*
 * Mixin accessor giving this mod's code Create's private belt item handler field and its
 * initializeItemHandler setup method.
 */
package com.qualetia.createBetterBelt.mixin.create;

import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;

import io.github.fabricators_of_create.porting_lib.transfer.item.SlottedStackStorage;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

/**
 * Mixin applies this interface to BeltBlockEntity, so a belt block entity cast to it exposes both
 * members; remap is off since both names belong to Create.
 */
@Mixin(BeltBlockEntity.class)
public interface BeltBlockEntityAccessor {

	/** The belt's item handler. */
	@Accessor(value = "itemHandler", remap = false)
	SlottedStackStorage cbb$getItemHandler();

	/** Runs the belt's item handler setup. */
	@Invoker(value = "initializeItemHandler", remap = false)
	void cbb$initializeItemHandler();
}
