// Stand-in for the game client's start: loads the mod as the client does and prints, per registry, the ids
// that the mod added. There is no game loop, window or sound.
package net.minecraft.client.main;

import net.minecraftforge.fml.loading.GameLoader;

public class Main {
    public static void main(String[] args) {
        GameLoader game = GameLoader.get();
        System.out.println("Loaded mod " + game.modId + " (" + game.mod.getClass().getName() + ")");
        game.subscribers.forEach(s -> System.out.println("subscriber " + s));
        game.mixins.forEach(m -> System.out.println("mixin " + m));
        game.added.forEach((registry, ids) -> {
            System.out.println(registry + " (" + ids.size() + ")");
            ids.forEach(id -> System.out.println("  " + id));
        });
    }
}
