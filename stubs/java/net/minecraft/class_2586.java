// Stand-in for Minecraft's BlockEntity.
package net.minecraft;

public class class_2586 {
	private final class_2591<?> type;
	private final class_2338 pos;
	private class_2680 state;
	private class_1937 level;
	private boolean removed;

	/**
	 * Unlike Minecraft, this stub skips checking that the type accepts the state.
	 */
	public class_2586(class_2591<?> type, class_2338 pos, class_2680 state) {
		this.type = type;
		this.pos = pos;
		this.state = state;
	}

	public class_2591<?> method_11017() {
		return type;
	}

	public class_2338 method_11016() {
		return pos;
	}

	public class_2680 method_11010() {
		return state;
	}

	public void method_31664(class_2680 state) {
		this.state = state;
	}

	public class_1937 method_10997() {
		return level;
	}

	public void method_31662(class_1937 level) {
		this.level = level;
	}

	public boolean method_11015() {
		return removed;
	}

	public void method_11012() {
		removed = true;
	}
}
