// Stand-in for Minecraft.
package net.minecraft.core.particles;

public enum ParticleTypes { FALLING_HONEY, FALLING_LAVA }
