// Stand-in for Create's client-side belt connector preview.
package com.simibubi.create.content.kinetics.belt.item;

import com.simibubi.create.AllDataComponents;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.kinetics.simpleRelays.AbstractSimpleShaftBlock;
import com.simibubi.create.content.kinetics.simpleRelays.ShaftBlock;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3965;

public class BeltConnectorHandler {
	/** Whether the preview shows the target as a valid connection (green) or not (red); null with no preview. */
	public static Boolean validPreview;

	public static void tick() {
		validPreview = null;
		class_310 mc = class_310.method_1551();
		if (mc.field_1724 == null || mc.field_1687 == null)
			return;
		class_1799 held = mc.field_1724.method_5998(class_1268.field_5808);
		if (!AllItems.BELT_CONNECTOR.isIn(held) || !held.method_57826(AllDataComponents.BELT_FIRST_SHAFT))
			return;
		class_2338 first = held.method_57824(AllDataComponents.BELT_FIRST_SHAFT);
		class_2680 shaft = mc.field_1687.method_8320(first);
		if (!ShaftBlock.isShaft(shaft))
			return;
		class_2350.class_2351 axis = shaft.method_11654(AbstractSimpleShaftBlock.AXIS);
		if (!(mc.field_1765 instanceof class_3965 hit) || hit.method_17783() == class_239.class_240.field_1333)
			return;
		// A belt runs across the axis of its shafts: the target may lie no further along it.
		class_2338 offset = hit.method_17777().method_10059(first);
		validPreview = !offset.equals(new class_2338(0, 0, 0))
			&& axis.method_10173(offset.method_10263(), offset.method_10264(), offset.method_10260()) == 0;
	}
}
