// Stand-in for Mixin's weaving, as far as this mod needs it: the host reads the mixin config, and a target
// method that the stand-in marks calls head() first, which runs the config's @Inject(at = @At("HEAD"))
// methods for it in declared order; the first that sets a return value ends the call.
package net.minecraftforge.fml.loading;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

public final class MixinWeaver {
    private static final Map<String, List<Method>> INJECTORS = new HashMap<>();
    private static final String MIXIN = "Lorg/spongepowered/asm/mixin/Mixin;";
    private static final String INJECT = "Lorg/spongepowered/asm/mixin/injection/Inject;";

    private MixinWeaver() {
    }

    /** Reads a mixin config (package + mixins + client) and binds each mixin's HEAD injectors to its targets. */
    public static synchronized List<String> apply(ClassLoader loader, String config) {
        JsonObject json = JsonParser.parseString(read(loader, config)).getAsJsonObject();
        String pkg = json.get("package").getAsString();
        List<String> applied = new ArrayList<>();
        for (String section : List.of("mixins", "client")) {
            if (json.has(section)) {
                for (JsonElement name : json.getAsJsonArray(section)) {
                    applied.add(bind(loader, pkg + "." + name.getAsString()));
                }
            }
        }
        return applied;
    }

    private static String bind(ClassLoader loader, String mixinName) {
        ClassNode node = new ClassNode();
        new ClassReader(read(loader, mixinName.replace('.', '/') + ".class").getBytes(StandardCharsets.ISO_8859_1)).accept(node, 0);
        Type target = (Type) ((List<?>) values(find(node.invisibleAnnotations, MIXIN), node.visibleAnnotations).get("value")).get(0);
        try {
            Class<?> mixin = Class.forName(mixinName, true, loader);
            for (MethodNode method : node.methods) {
                AnnotationNode inject = find(method.visibleAnnotations, INJECT);
                if (inject == null) {
                    inject = find(method.invisibleAnnotations, INJECT);
                }
                if (inject == null) {
                    continue;
                }
                Map<String, Object> values = values(inject, null);
                AnnotationNode at = (AnnotationNode) ((List<?>) values.get("at")).get(0);
                if (!"HEAD".equals(values(at, null).get("value"))) {
                    throw new IllegalStateException("Only HEAD injections are woven here: " + method.name);
                }
                Method reflected = null;
                for (Method m : mixin.getDeclaredMethods()) {
                    if (m.getName().equals(method.name) && Type.getMethodDescriptor(m).equals(method.desc)) {
                        reflected = m;
                    }
                }
                reflected.setAccessible(true);
                for (Object targetMethod : (List<?>) values.get("method")) {
                    INJECTORS.computeIfAbsent(target.getClassName() + "." + targetMethod, k -> new ArrayList<>()).add(reflected);
                }
            }
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        return mixinName + " -> " + target.getClassName();
    }

    private static AnnotationNode find(List<AnnotationNode> annotations, String desc) {
        if (annotations != null) {
            for (AnnotationNode a : annotations) {
                if (a.desc.equals(desc)) {
                    return a;
                }
            }
        }
        return null;
    }

    private static Map<String, Object> values(AnnotationNode a, List<AnnotationNode> fallback) {
        if (a == null) {
            a = find(fallback, MIXIN);
        }
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; a.values != null && i < a.values.size(); i += 2) {
            Object v = a.values.get(i + 1);
            map.put((String) a.values.get(i), v instanceof AnnotationNode ? List.of(v) : v);
        }
        return map;
    }

    private static String read(ClassLoader loader, String resource) {
        try (InputStream in = loader.getResourceAsStream(resource)) {
            if (in == null) {
                throw new IllegalStateException("Missing " + resource);
            }
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Called first by a woven target method; an injector that sets a return value ends the call. */
    public static <R> CallbackInfoReturnable<R> head(Class<?> target, String method, Object... args) {
        CallbackInfoReturnable<R> cir = new CallbackInfoReturnable<>(method, true);
        for (Method injector : INJECTORS.getOrDefault(target.getName() + "." + method, List.of())) {
            Object[] full = new Object[args.length + 1];
            System.arraycopy(args, 0, full, 0, args.length);
            full[args.length] = cir;
            try {
                injector.invoke(null, full);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Injector failed: " + injector, e);
            }
            if (cir.isCancelled()) {
                return cir;
            }
        }
        return cir;
    }
}
