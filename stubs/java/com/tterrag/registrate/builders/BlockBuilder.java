// Stand-in for Registrate's block builder: properties, tags, loot and callbacks of one block.
package com.tterrag.registrate.builders;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.tterrag.registrate.util.entry.BlockEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.class_1921;
import net.minecraft.class_2248;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7788;

public class BlockBuilder<T extends class_2248, P> {
	private final CreateRegistrate owner;
	private final class_2960 id;
	private final Function<class_4970.class_2251, T> factory;
	private UnaryOperator<class_4970.class_2251> properties = p -> p;
	private final List<Consumer<? super T>> onRegister = new ArrayList<>();
	private final List<class_2960> tags = new ArrayList<>();
	private BiConsumer<class_7788, T> loot;

	public BlockBuilder(CreateRegistrate owner, class_2960 id, Function<class_4970.class_2251, T> factory) {
		this.owner = owner;
		this.id = id;
		this.factory = factory;
	}

	public BlockBuilder<T, P> properties(UnaryOperator<class_4970.class_2251> properties) {
		// A second call replaces the earlier operator, whereas Registrate chains each call onto
		// the ones before it.
		this.properties = properties;
		return this;
	}

	/** Render layers are the renderer's business, which the stand-in doesn't have. */
	public BlockBuilder<T, P> addLayer(Supplier<Supplier<class_1921>> layer) {
		return this;
	}

	public <R> R transform(Function<BlockBuilder<T, P>, R> transform) {
		return transform.apply(this);
	}

	public BlockBuilder<T, P> tag(class_2960 tag) {
		tags.add(tag);
		return this;
	}

	public BlockBuilder<T, P> loot(BiConsumer<class_7788, T> loot) {
		this.loot = loot;
		return this;
	}

	public BlockBuilder<T, P> onRegister(Consumer<? super T> callback) {
		onRegister.add(callback);
		return this;
	}

	public BlockEntry<T> register() {
		BlockEntry<T> entry = owner.add(new BlockEntry<>(id, () -> {
			T block = factory.apply(properties.apply(class_4970.class_2251.method_9637()));
			onRegister.forEach(callback -> callback.accept(block));
			return block;
		}));
		tags.forEach(tag -> owner.tags.computeIfAbsent(tag, t -> new ArrayList<>()).add(id));
		// A block with no loot callback gets no table here, whereas Registrate's builders default
		// to dropping the block itself.
		if (loot != null)
			owner.loot.add(tables -> loot.accept(tables, entry.get()));
		return entry;
	}
}
