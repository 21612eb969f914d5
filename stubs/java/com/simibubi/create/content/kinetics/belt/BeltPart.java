// Stand-in for Create's belt segment parts.
package com.simibubi.create.content.kinetics.belt;

public enum BeltPart {
	START, MIDDLE, END, PULLEY
}
