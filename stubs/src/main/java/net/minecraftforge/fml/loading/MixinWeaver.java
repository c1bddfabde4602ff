// Stand-in for Mixin's weaving, as far as this mod needs it: the host reads the mixin config, and a target
// method that the stand-in marks calls head() first, which runs the config's @Inject(at = @At("HEAD"))
// methods for it in declared order; the first that sets a return value ends the call.
package net.minecraftforge.fml.loading;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class MixinWeaver {
    private static final Map<String, List<Method>> INJECTORS = new HashMap<>();

    private MixinWeaver() {
    }

    /** Reads a mixin config (package, mixins, client) and binds each mixin's HEAD injectors to its target. */
    public static synchronized List<String> apply(ClassLoader loader, String config) throws IOException, ReflectiveOperationException {
        JsonObject json = JsonParser.parseString(new String(read(loader, config))).getAsJsonObject();
        List<String> applied = new ArrayList<>();
        for (String section : List.of("mixins", "client")) {
            for (JsonElement name : json.has(section) ? json.getAsJsonArray(section) : new com.google.gson.JsonArray()) {
                applied.add(bind(loader, json.get("package").getAsString() + "." + name.getAsString()));
            }
        }
        return applied;
    }

    private static String bind(ClassLoader loader, String mixinName) throws IOException, ReflectiveOperationException {
        // @Mixin is kept only in the class file, so its target is read with ASM; the class file also gives
        // the declared order of the methods.
        ClassNode node = new ClassNode();
        new ClassReader(read(loader, mixinName.replace('.', '/') + ".class")).accept(node, ClassReader.SKIP_CODE);
        AnnotationNode mixin = node.invisibleAnnotations.stream().filter(a -> a.desc.endsWith("/Mixin;")).findFirst().orElseThrow();
        // Only the first target class gets the injectors; Mixin applies the mixin to every listed
        // one.
        String target = ((Type) ((List<?>) mixin.values.get(mixin.values.indexOf("value") + 1)).get(0)).getClassName();
        Class<?> mixinClass = Class.forName(mixinName, true, loader);
        for (MethodNode methodNode : node.methods) {
            for (Method method : mixinClass.getDeclaredMethods()) {
                Inject inject = method.getAnnotation(Inject.class);
                if (inject != null && method.getName().equals(methodNode.name) && Type.getMethodDescriptor(method).equals(methodNode.desc)) {
                    if (!inject.at()[0].value().equals("HEAD")) {
                        throw new IllegalStateException("Only HEAD injections are woven here: " + method);
                    }
                    method.setAccessible(true);
                    for (String targetMethod : inject.method()) {
                        // Matched by this exact string; a descriptor or wildcard, which Mixin
                        // resolves, matches nothing here.
                        INJECTORS.computeIfAbsent(target + "." + targetMethod, k -> new ArrayList<>()).add(method);
                    }
                }
            }
        }
        return mixinName + " -> " + target;
    }

    private static byte[] read(ClassLoader loader, String resource) throws IOException {
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IOException("Missing " + resource);
            }
            return in.readAllBytes();
        }
    }

    /** Called first by a woven target method; an injector that sets a return value ends the call. */
    public static <R> CallbackInfoReturnable<R> head(Class<?> target, String method, Object... args) {
        CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(method, true);
        Object[] full = java.util.Arrays.copyOf(args, args.length + 1);
        full[args.length] = cir;
        for (Method injector : INJECTORS.getOrDefault(target.getName() + "." + method, List.of())) {
            try {
                // A null receiver allows only static injectors; Mixin also weaves instance ones.
                injector.invoke(null, full);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Injector failed: " + injector, e);
            }
            if (cir.isCancelled()) {
                break;
            }
        }
        return cir;
    }
}
