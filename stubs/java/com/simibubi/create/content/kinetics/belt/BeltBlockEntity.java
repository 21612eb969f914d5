// Stand-in for Create's belt block entity: casing, controller, the joining of a belt, its item handler.
package com.simibubi.create.content.kinetics.belt;

import com.simibubi.create.AllBlocks;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import io.github.fabricators_of_create.porting_lib.transfer.item.SlottedStackStorage;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_7225;

public class BeltBlockEntity extends KineticBlockEntity {

	public enum CasingType {
		NONE, ANDESITE, BRASS
	}

	public CasingType casing = CasingType.NONE;
	private class_2338 controller;
	private SlottedStackStorage itemHandler;

	public BeltBlockEntity(class_2591<?> type, class_2338 pos, class_2680 state) {
		super(type, pos, state);
	}

	/** A belt not yet joined is joined by its controller, the START segment, giving the whole chain its position. */
	public void tick() {
		class_2680 state = method_11010();
		if (!AllBlocks.BELT.has(state) || controller != null || state.method_11654(BeltBlock.PART) != BeltPart.START)
			return;
		class_1937 level = method_10997();
		for (class_2338 pos : BeltBlock.getBeltChain(level, method_11016()))
			if (level.method_8321(pos) instanceof BeltBlockEntity segment)
				segment.setController(method_11016());
	}

	public boolean hasPulley() {
		return AllBlocks.BELT.has(method_11010()) && method_11010().method_11654(BeltBlock.PART) != BeltPart.MIDDLE;
	}

	public void setController(class_2338 controller) {
		this.controller = controller;
	}

	public boolean isController() {
		return method_11016().equals(controller);
	}

	public BeltBlockEntity getControllerBE() {
		if (controller == null || !method_10997().method_8477(controller))
			return null;
		return method_10997().method_8321(controller) instanceof BeltBlockEntity belt ? belt : null;
	}

	public boolean shouldRenderNormally() {
		return isController();
	}

	public void setCasingType(CasingType type) {
		casing = type;
		notifyUpdate();
	}

	/** There are no clients to send the change to in the stand-in. */
	public void notifyUpdate() {
	}

	/** Create's own fields stay with the live block entity; the stand-in saves none of them. */
	public void write(class_2487 tag, class_7225.class_7874 registries, boolean clientPacket) {
	}

	public void read(class_2487 tag, class_7225.class_7874 registries, boolean clientPacket) {
	}

	private void initializeItemHandler() {
		if (itemHandler == null)
			itemHandler = new SlottedStackStorage() {
			};
	}
}
