package com.qualetia.createBetterBelt.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Client entry point; it only sets up the partial models.
 */
public class CreateBetterBeltClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Loads the class so its partial models are created.
        CBBPartialModels.init();
    }
}
