package com.qualetia.createBetterBelt.content.inlinebelt;

import com.simibubi.create.content.kinetics.belt.BeltBlockEntity;

import net.minecraft.class_2338;
import net.minecraft.class_2591;
import net.minecraft.class_2680;

/**
 * The inline belt's block entity: Create's belt block entity under the mod's own type, so Create's
 * belt logic, visual and item handling run on inline belts too.
 */
public class InlineBeltBlockEntity extends BeltBlockEntity {

    public InlineBeltBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
        super(type, pos, state);
    }
}
