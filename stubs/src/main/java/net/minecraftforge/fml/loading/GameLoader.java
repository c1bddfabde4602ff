// Stand-in for the host's mod loading (Forge's loader and the game's start), as the game client does it:
// finds the @Mod class, constructs it with its bus group, binds its @Mod.EventBusSubscriber classes, applies
// its mixin config, posts registration per registry and renderer registration; then loads the server's data.
package net.minecraftforge.fml.loading;

import java.io.InputStream;
import java.lang.invoke.MethodHandles;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagLoader;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.VillagerTradingManager;
import net.minecraftforge.common.loot.LootModifierManager;
import net.minecraftforge.eventbus.api.bus.BusGroup;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

public final class GameLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";
    /** Vanilla content classes whose static init registers into the built-in registries. */
    private static final List<String> VANILLA = List.of("net.minecraft.sounds.SoundEvents", "net.minecraft.world.level.block.Blocks",
            "net.minecraft.world.item.Items", "net.minecraft.world.entity.EntityType", "net.minecraft.world.entity.npc.VillagerProfession",
            "net.minecraft.world.item.crafting.RecipeSerializer");
    private static GameLoader instance;

    public final String modId;
    public final BusGroup modBusGroup;
    public final Object mod;
    /** Bound subscriber classes, as "class -> bus". */
    public final List<String> subscribers = new ArrayList<>();
    public final List<String> mixins;
    /** Per registry, the ids the mod registered. */
    public final Map<ResourceLocation, List<ResourceLocation>> added = new LinkedHashMap<>();
    private RegistryAccess registryAccess;

    private GameLoader() throws Exception {
        ClassLoader loader = GameLoader.class.getClassLoader();
        for (String name : VANILLA) {
            Class.forName(name, true, loader);
        }
        URL toml = loader.getResource("META-INF/mods.toml");
        String tomlText = new String(toml.openStream().readAllBytes());
        Path root = Path.of(toml.toURI()).getParent().getParent();
        Class<?> modClass = null;
        String id = null;
        List<ClassNode> subscriberNodes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : files.filter(f -> f.toString().endsWith(".class")).toList()) {
                ClassNode node = new ClassNode();
                try (InputStream in = Files.newInputStream(file)) {
                    new ClassReader(in).accept(node, ClassReader.SKIP_CODE);
                }
                AnnotationNode mod = find(node, MOD);
                if (mod != null) {
                    modClass = Class.forName(node.name.replace('/', '.'), false, loader);
                    id = (String) value(mod, "value", null);
                }
                if (find(node, SUBSCRIBER) != null) {
                    subscriberNodes.add(node);
                }
            }
        }
        modId = id;
        modBusGroup = BusGroup.create(modId);
        mod = modClass.getConstructor(FMLJavaModLoadingContext.class).newInstance(new FMLJavaModLoadingContext(modBusGroup));
        for (ClassNode node : subscriberNodes) {
            AnnotationNode sub = find(node, SUBSCRIBER);
            if (!modId.equals(value(sub, "modid", modId))) {
                continue;
            }
            // This is the client, so subscribers of either side are bound.
            String[] bus = (String[]) value(sub, "bus", new String[]{"", "FORGE"});
            Class<?> c = Class.forName(node.name.replace('/', '.'), true, loader);
            (bus[1].equals("MOD") ? modBusGroup : BusGroup.DEFAULT).register(MethodHandles.lookup(), c);
            subscribers.add(c.getName() + " -> " + bus[1]);
        }
        Matcher config = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"").matcher(tomlText);
        // Only the first config entry found in mods.toml is applied, while Forge applies every
        // mixin config the file lists.
        mixins = config.find() ? MixinWeaver.apply(loader, config.group(1)) : List.of();
        // RegisterEvent is posted only for these nine registries, in this order, while Forge posts
        // it for every registry, so here a DeferredRegister for any other registry is never
        // filled.
        for (ResourceKey<?> key : List.of(Registries.SOUND_EVENT, Registries.BLOCK, Registries.ITEM, Registries.BLOCK_ENTITY_TYPE,
                Registries.POINT_OF_INTEREST_TYPE, Registries.VILLAGER_PROFESSION, Registries.CREATIVE_MODE_TAB,
                Registries.RECIPE_SERIALIZER, ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS)) {
            RegisterEvent event = new RegisterEvent(BuiltInRegistries.ALL.get(key));
            RegisterEvent.getBus(modBusGroup).post(event);
            added.put(key.location(), event.getAdded());
        }
        // Lifecycle events such as FMLCommonSetupEvent and FMLClientSetupEvent are never posted,
        // unlike in Forge, so their listeners do not run.
        EntityRenderersEvent.RegisterRenderers.getBus(modBusGroup).post(new EntityRenderersEvent.RegisterRenderers());
    }

    private static AnnotationNode find(ClassNode node, String desc) {
        return node.visibleAnnotations == null ? null : node.visibleAnnotations.stream().filter(a -> a.desc.equals(desc)).findFirst().orElse(null);
    }

    private static Object value(AnnotationNode a, String name, Object fallback) {
        int i = a.values == null ? -1 : a.values.indexOf(name);
        return i < 0 ? fallback : a.values.get(i + 1);
    }

    /** Loads the mod: construction, subscribers, mixins, registration and renderers. */
    public static synchronized GameLoader loadModOnly() {
        if (instance == null) {
            try {
                instance = new GameLoader();
            } catch (Exception e) {
                throw new IllegalStateException("The mod failed to load", e);
            }
        }
        return instance;
    }

    /** Loads the mod, then the server's data: registries, tags, loot modifiers and trades. */
    public static synchronized GameLoader get() {
        GameLoader game = loadModOnly();
        if (game.registryAccess == null) {
            List<Registry<?>> registries = new ArrayList<>(BuiltInRegistries.ALL.values());
            HolderLookup.Provider data = VanillaRegistries.createLookup();
            data.listRegistryKeys().forEach(key -> registries.add((Registry<?>) data.lookupOrThrow(key)));
            game.registryAccess = RegistryAccess.of(registries);
            TagLoader.loadAll(game.registryAccess);
            LootModifierManager.load();
            VillagerTradingManager.loadTrades();
        }
        return game;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }
}
