/*
 * Defines a small glowing floor marker that entities walk through and players cannot break,
 * replace or mine.
 */
package com.example.reiplushie.block;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class SpawnRitualBlock extends Block {

    // 8x2x8 pixel slab, sits on the floor
    private static final VoxelShape SHAPE = Block.box(4, 0, 4, 12, 2, 12);

    /**
     * Hardness -1 makes it unbreakable and the huge resistance shrugs off explosions. noCollission
     * lets entities pass through, and light level 4 applies to every state.
     */
    public SpawnRitualBlock() {
        super(BlockBehaviour.Properties.of()
            .strength(-1.0f, 3600000f)  // unbreakable
            .noOcclusion()
            .noCollission()
            .lightLevel(state -> 4));
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level,
                                  BlockPos pos, CollisionContext ctx) {
        // Block.box uses 0–16 pixel units, so this is a centred 8 by 2 by 8 outline used for
        // selection, not for collision.
        return SHAPE;
    }

    // Nothing can replace it (torches, snow, etc. won't overwrite it)
    @Override
    public boolean canBeReplaced(BlockState state, BlockPlaceContext ctx) {
        return false;
    }

    // No block-breaking progress
    @Override
    public float getDestroyProgress(BlockState state, Player player,
                                    BlockGetter level, BlockPos pos) {
        // Returning 0 means a survival player's mining never advances, whatever tool is used.
        return 0.0f;
    }
}
