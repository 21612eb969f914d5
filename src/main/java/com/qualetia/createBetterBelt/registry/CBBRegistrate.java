/*
 * Holds the one CreateRegistrate bound to the mod ID and forces the registry classes to load.
 */
package com.qualetia.createBetterBelt.registry;

import com.qualetia.createBetterBelt.Constants;
import com.simibubi.create.foundation.data.CreateRegistrate;

public class CBBRegistrate {
    
    private static final CreateRegistrate REGISTRATE = CreateRegistrate.create(Constants.MOD_ID);
    
    public static CreateRegistrate get() {
        return REGISTRATE;
    }
    
    public static void buildEntries() {
        // Blocks load first, which matches CBBBlockEntityTypes' reference to
        // CBBBlocks.INLINE_BELT.
        CBBBlocks.register();
        CBBBlockEntityTypes.register();
    }
}
