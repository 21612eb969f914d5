/*
 * Answers the platform questions for Fabric: a fixed loader name, and mod presence and development
 * mode read from FabricLoader's singleton, while the inline belt's block builder is handed back
 * untouched.
 */
package com.qualetia.createBetterBelt.platform;

import com.qualetia.createBetterBelt.content.inlinebelt.InlineBeltBlock;
import com.qualetia.createBetterBelt.platform.services.IPlatformHelper;
import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.builders.BlockBuilder;
import com.tterrag.registrate.util.nullness.NonNullUnaryOperator;

import net.fabricmc.loader.api.FabricLoader;

public class FabricPlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "Fabric";
    }

    @Override
    public boolean isModLoaded(String modId) {
        // Looked up again on every call; this class keeps no state of its own.
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }

    /**
     * Nothing the inline belt names needs more on Fabric, so the builder passes unchanged.
     */
    @Override
    public NonNullUnaryOperator<BlockBuilder<InlineBeltBlock, CreateRegistrate>> inlineBeltPlatformSetup() {
        return builder -> builder;
    }
}
