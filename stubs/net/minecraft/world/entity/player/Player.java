// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerWakeUpEvent;

public class Player extends LivingEntity {
    private final Inventory inventory = new Inventory();
    private final Abilities abilities = new Abilities();
    private InteractionHand usedItemHand = InteractionHand.MAIN_HAND;
    private boolean sleeping;
    private Component lastMessage;

    public Player(Level level) { super(level); }

    public Inventory getInventory() { return inventory; }

    public Abilities getAbilities() { return abilities; }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hand == InteractionHand.MAIN_HAND ? inventory.getSelected() : inventory.offhand.get(0);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) inventory.items.set(inventory.selected, stack);
        else inventory.offhand.set(0, stack);
    }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

    /**
     * Only records the hand; Minecraft also starts a use timer from the item's use duration.
     */
    public void startUsingItem(InteractionHand hand) { usedItemHand = hand; }

    public InteractionHand getUsedItemHand() { return usedItemHand; }

    public void startSleeping() { sleeping = true; }

    public void stopSleepInBed() {
        sleeping = false;
        NeoForge.EVENT_BUS.post(new PlayerWakeUpEvent(this));
    }

    public boolean isSleeping() { return sleeping; }

    public SoundSource getSoundSource() { return SoundSource.PLAYERS; }

    public void displayClientMessage(Component message, boolean actionBar) { lastMessage = message; }

    public Component getLastMessage() { return lastMessage; }
}
