// Stand-in for Minecraft's SoundSource: PLAYERS.
package net.minecraft;

public enum class_3419 {
	field_15245
}
