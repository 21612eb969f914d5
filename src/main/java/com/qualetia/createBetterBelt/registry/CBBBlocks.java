/*
 * Declares the inline belt block in one registrate builder chain that sets its properties, render
 * layer, tool tags, loot, model and the loader-specific setup from Services.PLATFORM. The chain
 * runs when the class initialises, which the empty register() triggers.
 */
package com.qualetia.createBetterBelt.registry;

import com.qualetia.createBetterBelt.content.inlinebelt.InlineBeltBlock;
import com.qualetia.createBetterBelt.platform.Services;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.kinetics.belt.BeltModel;
import com.simibubi.create.foundation.data.CreateRegistrate;
import com.simibubi.create.foundation.data.TagGen;
import com.tterrag.registrate.util.entry.BlockEntry;

import net.minecraft.class_1921;
import net.minecraft.class_2498;
import net.minecraft.class_3620;

public class CBBBlocks {
    
    private static final CreateRegistrate REGISTRATE = CBBRegistrate.get();
    
    /**
     * The loot entry pairs the block with Create's belt connector item, and BeltModel wraps the
     * block model on registration. The platform transform is applied last, just before register().
     */
    public static final BlockEntry<InlineBeltBlock> INLINE_BELT = REGISTRATE.block("inline_belt", InlineBeltBlock::new)
            .properties(p -> p.method_9626(class_2498.field_11543)
                   .method_9632(0.8F)
                   .method_31710(class_3620.field_15978))
                   .addLayer(() -> class_1921::method_23579)
            .transform(TagGen.axeOrPickaxe())
            .loot((lt, block) -> lt.method_46006(block, AllItems.BELT_CONNECTOR.get()))
            .onRegister(CreateRegistrate.blockModel(() -> BeltModel::new))
            .transform(Services.PLATFORM.inlineBeltPlatformSetup())
            .register();

    // Called to force class loading so the static entries get registered
    public static void register() {}
}
