/*
 * Gives Fabric's sided item storage lookup the item handler of each inline belt block entity;
 * every direction gets the same handler.
 */
package com.qualetia.createBetterBelt.registry;

import com.qualetia.createBetterBelt.mixin.create.BeltBlockEntityAccessor;
import com.simibubi.create.content.kinetics.belt.BeltBlock;

import net.fabricmc.fabric.api.transfer.v1.item.ItemStorage;

public class CBBItemStorage {

    public static void register() {
        ItemStorage.SIDED.registerForBlockEntity((be, direction) -> {
            // Returns no storage when the block state cannot transport objects.
            if (!BeltBlock.canTransportObjects(be.method_11010())) {
                return null;
            }
            var accessor = (BeltBlockEntityAccessor) be;

            // The handler is created lazily on the first lookup, and only while method_11015 is
            // false.
            if (!be.method_11015() && accessor.cbb$getItemHandler() == null) {
                accessor.cbb$initializeItemHandler();
            }
            return accessor.cbb$getItemHandler();
        }, CBBBlockEntityTypes.INLINE_BELT.get());
    }
}
