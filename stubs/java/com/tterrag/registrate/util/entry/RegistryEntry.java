// Stand-in for Registrate's registry entry: its id, and its object once registered.
package com.tterrag.registrate.util.entry;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2960;

public class RegistryEntry<T> implements Supplier<T> {
	private static final Map<Object, class_2960> IDS = new IdentityHashMap<>();
	private final class_2960 id;
	private final Supplier<T> factory;
	private T value;

	public RegistryEntry(class_2960 id, Supplier<T> factory) {
		this.id = id;
		this.factory = factory;
	}

	/** The id a registered object was registered under. */
	public static class_2960 idOf(Object value) {
		return IDS.get(value);
	}

	public void register() {
		value = factory.get();
		IDS.put(value, id);
	}

	@Override
	public T get() {
		if (value == null)
			throw new IllegalStateException("Registry entry " + id + " is not registered yet");
		return value;
	}
}
