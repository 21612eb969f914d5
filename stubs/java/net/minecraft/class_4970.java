// Stand-in for Minecraft's BlockBehaviour and its Properties.
package net.minecraft;

public abstract class class_4970 {
	final class_2251 properties;

	protected class_4970(class_2251 properties) {
		this.properties = properties;
	}

	protected class_9062 method_55765(class_1799 stack, class_2680 state, class_1937 level, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
		return class_9062.field_47731;
	}

	public static class class_2251 {
		float destroyTime;
		boolean replaceable;
		class_2498 sound;
		class_3620 mapColor;

		public static class_2251 method_9637() {
			return new class_2251();
		}

		public class_2251 method_9626(class_2498 sound) {
			this.sound = sound;
			return this;
		}

		public class_2251 method_9632(float strength) {
			// Sets only the destroy time; the game's strength also sets explosion resistance.
			destroyTime = strength;
			return this;
		}

		public class_2251 method_31710(class_3620 mapColor) {
			this.mapColor = mapColor;
			return this;
		}

		public class_2251 method_51371() {
			replaceable = true;
			return this;
		}
	}
}
