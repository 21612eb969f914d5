package com.qualetia.createBetterBelt.platform.services;

import com.qualetia.createBetterBelt.content.inlinebelt.InlineBeltBlock;
import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.builders.BlockBuilder;
import com.tterrag.registrate.util.nullness.NonNullUnaryOperator;

/**
 * Platform helper service interface for loader-specific functionality.
 */
public interface IPlatformHelper {
    
    /**
     * Gets the name of the current modloader.
     * @return The platform name
     */
    String getPlatformName();
    
    /**
     * Checks if a mod is loaded.
     * @param modId The mod ID to check
     * @return True if the mod is loaded
     */
    boolean isModLoaded(String modId);
    
    /**
     * Checks if we're in a development environment.
     * @return True if in development
     */
    boolean isDevelopmentEnvironment();
    
    /**
     * Gets the current environment name.
     * @return "development" or "production"
     */
    default String getEnvironmentName() {
        // Derived from isDevelopmentEnvironment on every call, so only these two strings are ever
        // returned and implementations need to supply only the flag. Code comparing against these
        // names depends on this exact spelling unless an implementation overrides the default.
        return isDevelopmentEnvironment() ? "development" : "production";
    }
    
    /**
     * Gets the platform-specific setup for the Inline Belt block.
     * @return Platform-specific block setup operator
     */
    NonNullUnaryOperator<BlockBuilder<InlineBeltBlock, CreateRegistrate>> inlineBeltPlatformSetup();
}
