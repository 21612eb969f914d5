package com.qualetia.createBetterBelt.registry;

import com.simibubi.create.foundation.data.CreateRegistrate;

public class CBBRegistrate {
    
    private static final CreateRegistrate REGISTRATE = CreateRegistrate.create("create_better_belt");
    
    public static CreateRegistrate get() {
        return REGISTRATE;
    }
    
    /**
     * Both calls only force class loading. Blocks come first, before the block entity types that
     * refer to them.
     */
    public static void buildEntries() {
        CBBBlocks.register();
        CBBBlockEntityTypes.register();
    }
}
