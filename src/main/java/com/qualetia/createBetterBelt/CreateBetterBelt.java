/*
 * Fabric common entry point: logs startup, builds the mod's registry entries and registers their
 * event listeners, then registers item storage.
 */
package com.qualetia.createBetterBelt;

import com.qualetia.createBetterBelt.registry.CBBItemStorage;
import com.qualetia.createBetterBelt.registry.CBBRegistrate;

import net.fabricmc.api.ModInitializer;

public class CreateBetterBelt implements ModInitializer {

    @Override
    public void onInitialize() {
        CommonClass.init();

        CBBRegistrate.buildEntries();
        CBBRegistrate.get().registerEventListeners();

        CBBItemStorage.register();
    }
}
