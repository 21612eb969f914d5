// Stand-in for Minecraft's ItemInteractionResult: PASS_TO_DEFAULT_BLOCK_INTERACTION.
package net.minecraft;

public enum class_9062 {
	field_47731
}
