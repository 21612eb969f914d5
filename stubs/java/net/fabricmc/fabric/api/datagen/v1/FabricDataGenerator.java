// Stand-in for Fabric API's data generator: packs written under one output folder.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public final class FabricDataGenerator {
	private final Path output;

	public FabricDataGenerator(Path output) {
		this.output = output;
	}

	public Pack createPack() {
		return new Pack(output);
	}

	public static final class Pack {
		private final Path output;

		private Pack(Path output) {
			this.output = output;
		}

		public Path getOutputFolder() {
			return output;
		}
	}
}
