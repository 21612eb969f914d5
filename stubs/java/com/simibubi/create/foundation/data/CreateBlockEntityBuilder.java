// Stand-in for Create's block entity builder: the type's factory and valid blocks.
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.util.entry.BlockEntityEntry;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;

public class CreateBlockEntityBuilder<T extends class_2586, P> {
	private final CreateRegistrate owner;
	private final class_2960 id;
	private final BlockEntityFactory<T> factory;
	private final List<Supplier<? extends class_2248>> blocks = new ArrayList<>();

	CreateBlockEntityBuilder(CreateRegistrate owner, class_2960 id, BlockEntityFactory<T> factory) {
		this.owner = owner;
		this.id = id;
		this.factory = factory;
	}

	/** Visuals are the renderer's business, which the stand-in doesn't have. */
	public CreateBlockEntityBuilder<T, P> visual(Supplier<VisualFactory<T>> visual, Predicate<T> renderNormally) {
		return this;
	}

	@SafeVarargs
	public final CreateBlockEntityBuilder<T, P> validBlocks(Supplier<? extends class_2248>... blocks) {
		this.blocks.addAll(List.of(blocks));
		return this;
	}

	/** Renderers are not rebuilt in the stand-in. */
	public CreateBlockEntityBuilder<T, P> renderer(Supplier<Supplier<?>> renderer) {
		return this;
	}

	public BlockEntityEntry<T> register() {
		// The type is built only when the registrate registers this entry, and it goes into no
		// game registry, whereas Registrate registers its block entity types with Minecraft.
		return owner.add(new BlockEntityEntry<>(id, () -> {
			Set<class_2248> valid = blocks.stream().map(Supplier::get).collect(Collectors.toSet());
			AtomicReference<class_2591<T>> type = new AtomicReference<>();
			type.set(new class_2591<>((pos, state) -> factory.create(type.get(), pos, state), valid));
			return type.get();
		}));
	}

	public interface BlockEntityFactory<T extends class_2586> {
		T create(class_2591<T> type, class_2338 pos, class_2680 state);
	}

	public interface VisualFactory<T> {
		Object create(Object context, T blockEntity, float partialTick);
	}
}
