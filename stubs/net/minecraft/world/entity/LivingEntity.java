// Stand-in for Minecraft. Health stays within 0..max; a hurt that takes it to 0 posts LivingDeathEvent.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.LivingDeathEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffects, MobEffectInstance> effects = new EnumMap<>(MobEffects.class);
    private float health = getMaxHealth();

    public LivingEntity(Level level) { super(level); }

    public static EquipmentSlot getSlotForHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND;
    }

    /**
     * Fixed at 20, where Minecraft reads the max health attribute.
     */
    public float getMaxHealth() { return 20.0f; }

    public float getHealth() { return health; }

    public void setHealth(float health) { this.health = Math.max(0.0f, Math.min(health, getMaxHealth())); }

    public void heal(float amount) {
        if (!isDeadOrDying()) setHealth(health + amount);
    }

    public boolean isDeadOrDying() { return health <= 0.0f; }

    public boolean hurt(DamageSource source, float amount) {
        if (isDeadOrDying()) return false;
        // Takes the whole amount at once; Minecraft also applies armor, resistance and the short
        // invulnerability after a hit.
        setHealth(health - amount);
        if (isDeadOrDying()) NeoForge.EVENT_BUS.post(new LivingDeathEvent(this, source));
        return true;
    }

    public boolean addEffect(MobEffectInstance effect) {
        effects.put(effect.effect(), effect);
        return true;
    }

    public MobEffectInstance getEffect(MobEffects effect) { return effects.get(effect); }
}
