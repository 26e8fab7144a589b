// Example: plays the host's part on the stand-in. Loads the mod on the client, logs a player in,
// runs 10 minutes of server and client ticks and prints the welcome plushie before and after.
package example;

import com.example.reiplushie.util.PlushieData;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.common.NeoForge;

public class ReiPlushieExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load(Dist.CLIENT);
        MinecraftServer server = new MinecraftServer();
        ServerPlayer player = new ServerPlayer(server.overworld());
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().level = server.overworld();
        server.getPlayerList().placeNewPlayer(player);

        ItemStack plushie = player.getMainHandItem();
        print("At login", plushie);
        for (int tick = 0; tick < 12000; tick++) {
            server.tickServer();
            NeoForge.EVENT_BUS.post(new ClientTickEvent.Post());
        }
        print("After 10 minutes", plushie);
        System.out.println("Sounds played: " + server.overworld().sounds.size());
    }

    private static void print(String when, ItemStack plushie) {
        System.out.printf("%s: %s with trait %s, hunger %d, love %d, sleepiness %d%n", when,
                plushie.getItem().getClass().getSimpleName(), PlushieData.getTrait(plushie),
                PlushieData.getHunger(plushie), PlushieData.getLove(plushie), PlushieData.getSleepiness(plushie));
    }
}
