// Stand-in for Create's belt slopes.
package com.simibubi.create.content.kinetics.belt;

public enum BeltSlope {
	HORIZONTAL, UPWARD, DOWNWARD, VERTICAL, SIDEWAYS
}
