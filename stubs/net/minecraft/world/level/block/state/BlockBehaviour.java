// Stand-in for Minecraft. Block properties are not kept: nothing here reads them.
package net.minecraft.world.level.block.state;

import java.util.function.ToIntFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public abstract class BlockBehaviour {
    protected BlockBehaviour(Properties properties) { }

    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Block.box(0, 0, 0, 16, 16, 16);
    }

    /**
     * Always false; Minecraft answers from the replaceable property.
     */
    public boolean canBeReplaced(BlockState state, BlockPlaceContext context) { return false; }

    /**
     * Always 1, where Minecraft works progress out from hardness and the player's dig speed.
     */
    public float getDestroyProgress(BlockState state, Player player, BlockGetter level, BlockPos pos) { return 1.0f; }

    public static class Properties {
        public static Properties of() { return new Properties(); }

        public Properties strength(float destroyTime, float explosionResistance) { return this; }

        public Properties noOcclusion() { return this; }

        public Properties noCollission() { return this; }

        public Properties lightLevel(ToIntFunction<BlockState> lightEmission) { return this; }
    }
}
