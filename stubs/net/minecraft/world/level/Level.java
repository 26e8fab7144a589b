// Stand-in for Minecraft. It keeps the sounds played and the particles added.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

public class Level implements BlockGetter {
    public final List<SoundEvent> sounds = new ArrayList<>();
    public final List<ParticleTypes> particles = new ArrayList<>();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private final boolean clientSide;
    private float thunderLevel;
    protected long gameTime;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    public boolean isClientSide() { return clientSide; }

    public long getGameTime() { return gameTime; }

    public void setThunderLevel(float thunderLevel) { this.thunderLevel = thunderLevel; }

    /**
     * Ignores rain; Minecraft scales thunder by the rain level before comparing with 0.9.
     */
    public boolean isThundering() { return thunderLevel > 0.9f; }

    public DamageSources damageSources() { return damageSources; }

    @Override
    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Flags are ignored and it always returns true; Minecraft sends updates by flags and returns
     * false when the position is out of range or the block is unchanged.
     */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (state.isAir()) blocks.remove(pos);
        else blocks.put(pos, state);
        return true;
    }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB area, Predicate<? super T> filter) {
        return entities.stream().filter(type::isInstance).map(type::cast)
                .filter(e -> area.intersects(e.getBoundingBox()) && filter.test(e)).toList();
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        sounds.add(sound);
    }

    public void addParticle(ParticleTypes particle, double x, double y, double z, double dx, double dy, double dz) {
        particles.add(particle);
    }
}
