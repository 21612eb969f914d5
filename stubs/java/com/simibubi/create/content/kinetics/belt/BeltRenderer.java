// Stand-in for Create's belt renderer; nothing is rendered here.
package com.simibubi.create.content.kinetics.belt;

public class BeltRenderer {
}
