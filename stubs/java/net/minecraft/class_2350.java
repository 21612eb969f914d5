// Stand-in for Minecraft's Direction: DOWN, UP, NORTH, SOUTH, WEST, EAST, with Axis and AxisDirection.
package net.minecraft;

public enum class_2350 {
	field_11033(class_2351.field_11052, class_2352.field_11060),
	field_11036(class_2351.field_11052, class_2352.field_11056),
	field_11043(class_2351.field_11051, class_2352.field_11060),
	field_11035(class_2351.field_11051, class_2352.field_11056),
	field_11039(class_2351.field_11048, class_2352.field_11060),
	field_11034(class_2351.field_11048, class_2352.field_11056);

	private final class_2351 axis;
	private final class_2352 axisDirection;

	class_2350(class_2351 axis, class_2352 axisDirection) {
		this.axis = axis;
		this.axisDirection = axisDirection;
	}

	public static class_2350 method_10156(class_2352 axisDirection, class_2351 axis) {
		for (class_2350 direction : values())
			if (direction.axis == axis && direction.axisDirection == axisDirection)
				return direction;
		throw new IllegalArgumentException(axisDirection + " " + axis);
	}

	public class_2351 method_10166() {
		return axis;
	}

	public class_2352 method_10171() {
		return axisDirection;
	}

	/** X, Y, Z. */
	public enum class_2351 {
		field_11048, field_11052, field_11051;

		public int method_10173(int x, int y, int z) {
			return this == field_11048 ? x : this == field_11052 ? y : z;
		}

		public boolean method_10178() {
			return this == field_11052;
		}
	}

	/** POSITIVE, NEGATIVE. */
	public enum class_2352 {
		field_11056, field_11060
	}
}
