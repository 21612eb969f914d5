/*
 * Covers three client and data paths: which partial model CBBPartialModels picks for an inline
 * belt segment, whether Create's belt connector preview accepts a second shaft along or across the
 * first, and what Fabric data generation writes for the inline belt. The preview test builds its
 * own client level and player, then drives BeltConnectorHandler by changing the crosshair target
 * between ticks.
 */
package com.qualetia.createBetterBelt.client;

import static com.qualetia.createBetterBelt.TestWorld.X;
import static com.qualetia.createBetterBelt.TestWorld.pos;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.qualetia.createBetterBelt.Constants;
import com.qualetia.createBetterBelt.TestWorld;
import com.qualetia.createBetterBelt.registry.CBBBlocks;
import com.simibubi.create.AllBlocks;
import com.simibubi.create.AllDataComponents;
import com.simibubi.create.AllItems;
import com.simibubi.create.content.kinetics.belt.BeltBlock;
import com.simibubi.create.content.kinetics.belt.BeltPart;
import com.simibubi.create.content.kinetics.belt.item.BeltConnectorHandler;

import dev.engine_room.flywheel.lib.model.baked.PartialModel;

import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.class_1799;
import net.minecraft.class_2350;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The client's partial models and connector preview, and the mod's data generation. */
class ClientAndDataTest {

	@Test
	void shaftCoversArePickedForStraightInlineEnds() {
		assertEquals(class_2960.method_60655(Constants.MOD_ID, "block/inline_belt_start"), CBBPartialModels.INLINE_BELT_START.modelLocation());
		for (PartialModel cover : new PartialModel[] { CBBPartialModels.INLINE_BELT_START, CBBPartialModels.INLINE_BELT_END }) {
			class_2960 model = cover.modelLocation();
			// Each cover's model must exist as a JSON file under assets on the class path, at the
			// path built from its namespace and path.
			assertNotNull(getClass().getClassLoader().getResource("assets/" + model.method_12836() + "/models/" + model.method_12832() + ".json"));
		}

		PartialModel fallback = PartialModel.of(class_2960.method_60655("create", "block/belt_pulley"));
		class_2680 inline = CBBBlocks.INLINE_BELT.getDefaultState();
		// With an inline state, not diagonal and not bottom, and the fourth flag set, the third
		// flag picks the cover: true gives the start cover, false gives the end cover.
		assertSame(CBBPartialModels.INLINE_BELT_START, CBBPartialModels.beltPartial(inline, false, true, true, false, fallback));
		assertSame(CBBPartialModels.INLINE_BELT_END, CBBPartialModels.beltPartial(inline, false, false, true, false, fallback));
		// Every other case keeps the fallback passed in: a diagonal or bottom segment, a middle
		// segment with the third and fourth flags both false, and Create's belt even with the
		// third flag set.
		assertSame(fallback, CBBPartialModels.beltPartial(inline, true, true, false, false, fallback), "diagonal");
		assertSame(fallback, CBBPartialModels.beltPartial(inline, false, true, false, true, fallback), "bottom");
		assertSame(fallback, CBBPartialModels.beltPartial(inline, false, false, false, false, fallback), "middle");
		assertSame(fallback, CBBPartialModels.beltPartial(AllBlocks.BELT.getDefaultState(), false, true, false, false, fallback), "Create's belt");
	}

	@Test
	void connectorPreviewCrossesTheShaftForATargetAlongIt() {
		class_310 mc = class_310.method_1551();
		mc.field_1687 = new class_638();
		mc.field_1724 = new class_746(mc.field_1687);
		TestWorld world = new TestWorld(mc.field_1687);
		world.shaft(pos(0, 64, 0), X, 16);
		world.shaft(pos(3, 64, 0), X, 16);
		world.shaft(pos(0, 64, 3), X, 16);
		class_1799 connector = new class_1799(AllItems.BELT_CONNECTOR.get());
		// The stack already names the shaft at the origin as the first one, as it would after a
		// first use.
		connector.method_57379(AllDataComponents.BELT_FIRST_SHAFT, pos(0, 64, 0));
		mc.field_1724.method_31548().method_5447(0, connector);

		mc.field_1765 = TestWorld.hit(pos(3, 64, 0));
		BeltConnectorHandler.tick();
		assertTrue(BeltConnectorHandler.validPreview, "along the shaft");
		// The shaft at (0, 64, 3) lies across the X-axis first shaft, yet the preview is still
		// valid.
		mc.field_1765 = TestWorld.hit(pos(0, 64, 3));
		BeltConnectorHandler.tick();
		assertTrue(BeltConnectorHandler.validPreview, "across the shaft");
		// Nothing stands at (0, 70, 0), so validPreview is cleared to null, not set to false.
		mc.field_1765 = class_3965.method_17778(new class_243(0, 70, 0), class_2350.field_11036, pos(0, 70, 0));
		BeltConnectorHandler.tick();
		assertNull(BeltConnectorHandler.validPreview, "no target");
	}

	@Test
	void dataGenerationWritesLootTableAndTags(@TempDir Path out) throws Exception {
		// Data generation writes into the temporary folder named by this property, which must be
		// set before the launch.
		System.setProperty("fabric-api.datagen.output-dir", out.toString());
		FabricLoaderImpl.INSTANCE.launch("fabric-datagen");
		String loot = Files.readString(out.resolve("data/create_better_belt/loot_table/blocks/inline_belt.json"));
		// The inline belt drops Create's belt connector.
		assertTrue(loot.contains("\"name\":\"create:belt_connector\""), loot);
		for (String tool : new String[] { "axe", "pickaxe" })
			assertEquals("{\"values\":[\"create_better_belt:inline_belt\"]}", Files.readString(out.resolve("data/minecraft/tags/block/mineable/" + tool + ".json")));
	}
}
