// Stand-in for Minecraft.
package net.minecraft.world.phys.shapes;

import net.minecraft.world.phys.AABB;

/**
 * Holds one box, while Minecraft's VoxelShape is an abstract class that can hold many boxes.
 */
public record VoxelShape(AABB bounds) { }
