package com.qualetia.createBetterBelt.registry;

import com.qualetia.createBetterBelt.content.inlinebelt.InlineBeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;
import com.simibubi.create.content.kinetics.belt.BeltRenderer;
import com.simibubi.create.content.kinetics.belt.BeltVisual;
import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.util.entry.BlockEntityEntry;

public class CBBBlockEntityTypes {
    
    /**
     * Uses the shared registrate, so these entries get the same mod id as the blocks.
     */
    private static final CreateRegistrate REGISTRATE = CBBRegistrate.get();
    
    /**
     * Reading CBBBlocks.INLINE_BELT initialises CBBBlocks if it has not loaded yet. The visual
     * takes a BeltBlockEntity, so InlineBeltBlockEntity must stay assignable to it.
     */
    public static final BlockEntityEntry<InlineBeltBlockEntity> INLINE_BELT = REGISTRATE
            .blockEntity("inline_belt", InlineBeltBlockEntity::new)
            .visual(() -> (context, blockEntity, partialTick) ->
                            new BeltVisual(context, blockEntity, partialTick),
                    BeltBlockEntity::shouldRenderNormally)
            .validBlocks(CBBBlocks.INLINE_BELT)
            .renderer(() -> BeltRenderer::new)
            .register();
    
    // Called to force class loading so the static entries get registered
    public static void register() {
    }
}
