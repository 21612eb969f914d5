// Stand-in for Create's shaft blocks: an axis and a kinetic block entity.
package com.simibubi.create.content.kinetics.simpleRelays;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import java.util.Set;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2343;
import net.minecraft.class_2350;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2754;
import net.minecraft.class_4970;

public abstract class AbstractSimpleShaftBlock extends class_2248 implements class_2343 {
	public static final class_2754<class_2350.class_2351> AXIS = class_2754.method_11850("axis", class_2350.class_2351.class);
	/**
	 * Shafts get block entities of this private type, which lists no valid blocks, instead of
	 * Create's registered bracketed kinetic type.
	 */
	private static final class_2591<KineticBlockEntity> TYPE =
		new class_2591<>((pos, state) -> new KineticBlockEntity(AbstractSimpleShaftBlock.TYPE, pos, state), Set.of());

	protected AbstractSimpleShaftBlock(class_4970.class_2251 properties) {
		super(properties);
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(AXIS);
	}

	@Override
	public class_2586 method_10123(class_2338 pos, class_2680 state) {
		return TYPE.method_11032(pos, state);
	}
}
