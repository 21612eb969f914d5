// Stand-in for Create's registrate: builds a mod's entries, registers them, writes their data.
package com.simibubi.create.foundation.data;

import com.tterrag.registrate.builders.BlockBuilder;
import com.tterrag.registrate.util.entry.RegistryEntry;

import io.github.fabricators_of_create.porting_lib.data.ExistingFileHelper;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;
import net.minecraft.class_1087;
import net.minecraft.class_2248;
import net.minecraft.class_2586;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7788;

public class CreateRegistrate {
	private final String modid;
	private final List<RegistryEntry<?>> entries = new ArrayList<>();
	/** The blocks of each tag, and the loot table callbacks, as the builders declared them. */
	public final Map<class_2960, List<class_2960>> tags = new LinkedHashMap<>();
	public final List<Consumer<class_7788>> loot = new ArrayList<>();

	private CreateRegistrate(String modid) {
		this.modid = modid;
	}

	public static CreateRegistrate create(String modid) {
		return new CreateRegistrate(modid);
	}

	public <T extends class_2248> BlockBuilder<T, CreateRegistrate> block(String name, Function<class_4970.class_2251, T> factory) {
		return new BlockBuilder<>(this, class_2960.method_60655(modid, name), factory);
	}

	public <T extends class_2586> CreateBlockEntityBuilder<T, CreateRegistrate> blockEntity(String name,
		CreateBlockEntityBuilder.BlockEntityFactory<T> factory) {
		return new CreateBlockEntityBuilder<>(this, class_2960.method_60655(modid, name), factory);
	}

	public <E extends RegistryEntry<?>> E add(E entry) {
		entries.add(entry);
		return entry;
	}

	/** Model swaps are the renderer's business, which the stand-in doesn't have. */
	public static <T extends class_2248> Consumer<T> blockModel(Supplier<Function<class_1087, ? extends class_1087>> model) {
		return block -> {
		};
	}

	/** Registers every entry, in the order they were built. */
	public void registerEventListeners() {
		// Entries only build and record their objects here, and nothing enters Minecraft's
		// registries as it does with Registrate.
		entries.forEach(RegistryEntry::register);
	}

	/** Writes the loot tables and block tags under the pack's output folder, as Minecraft reads them. */
	public void onData(FabricDataGenerator.Pack pack, ExistingFileHelper existingFiles) {
		// Only block loot tables and block tags are written, and each table is a single item drop
		// that needs the block to survive an explosion, whereas Registrate's generators also write
		// blockstates, models and language files.
		Path out = pack.getOutputFolder();
		class_7788 tables = new class_7788();
		loot.forEach(callback -> callback.accept(tables));
		tables.drops.forEach((block, item) -> {
			class_2960 id = RegistryEntry.idOf(block);
			write(out.resolve("data/" + id.method_12836() + "/loot_table/blocks/" + id.method_12832() + ".json"),
				"{\"type\":\"minecraft:block\",\"pools\":[{\"rolls\":1.0,\"entries\":[{\"type\":\"minecraft:item\",\"name\":\""
					+ RegistryEntry.idOf(item) + "\"}],\"conditions\":[{\"condition\":\"minecraft:survives_explosion\"}]}]}");
		});
		tags.forEach((tag, blocks) -> write(out.resolve("data/" + tag.method_12836() + "/tags/block/" + tag.method_12832() + ".json"),
			blocks.stream().map(id -> "\"" + id + "\"").collect(Collectors.joining(",", "{\"values\":[", "]}"))));
	}

	private static void write(Path file, String json) {
		try {
			Files.createDirectories(file.getParent());
			Files.writeString(file, json);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
