// Stand-in for Minecraft's Block: its state definition, default state and item.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2248 extends class_4970 implements class_1935 {
	private class_2680 defaultState;
	private class_1792 item;

	public class_2248(class_4970.class_2251 properties) {
		super(properties);
		class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
		method_9515(builder);
		Map<class_2769<?>, Comparable<?>> values = new HashMap<>();
		// As in the game, the first state of the definition is the default until one is registered.
		for (class_2769<?> property : builder.properties)
			values.put(property, property.values.get(0));
		defaultState = new class_2680(this, values);
	}

	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
	}

	protected final void method_9590(class_2680 state) {
		defaultState = state;
	}

	public final class_2680 method_9564() {
		return defaultState;
	}

	@Override
	public class_1792 method_8389() {
		return item == null ? item = new class_1792() : item;
	}
}
