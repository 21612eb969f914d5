// Stand-in for Create's item entries: the belt connector.
package com.simibubi.create;

import com.simibubi.create.content.kinetics.belt.item.BeltConnectorItem;
import com.tterrag.registrate.util.entry.ItemProviderEntry;

import net.minecraft.class_2960;

public class AllItems {
	public static final ItemProviderEntry<BeltConnectorItem> BELT_CONNECTOR =
		new ItemProviderEntry<>(class_2960.method_60655("create", "belt_connector"), BeltConnectorItem::new);

	static {
		// Only the belt connector exists here, unlike Create's full item list.
		BELT_CONNECTOR.register();
	}
}
