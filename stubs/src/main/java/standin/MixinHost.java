// Stand-in for the mixin loader: reads the mods' mixin configs and applies their argument-modifying handlers where the stand-in game calls them.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.mixin.injection.ModifyVariable;

public final class MixinHost {
    private static final List<Method> MODIFY_VARIABLE = new ArrayList<>();

    // Loads each config listed under [[mixins]] in the mods.toml text: its package and its mixin classes.
    public static void load(String modsToml) throws IOException, ReflectiveOperationException {
        Matcher configs = Pattern.compile("\\[\\[mixins]]\\s*config\\s*=\\s*\"([^\"]+)\"").matcher(modsToml);
        while (configs.find()) {
            String json;
            try (InputStream in = MixinHost.class.getClassLoader().getResourceAsStream(configs.group(1))) {
                if (in == null) throw new IOException("Missing mixin config " + configs.group(1));
                json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher pkg = Pattern.compile("\"package\"\\s*:\\s*\"([^\"]+)\"").matcher(json);
            if (!pkg.find()) throw new IOException("Mixin config without package: " + configs.group(1));
            Matcher lists = Pattern.compile("\"(?:mixins|client)\"\\s*:\\s*\\[([^]]*)]").matcher(json);
            while (lists.find()) {
                Matcher names = Pattern.compile("\"([^\"]+)\"").matcher(lists.group(1));
                while (names.find()) {
                    for (Method method : Class.forName(pkg.group(1) + "." + names.group(1)).getDeclaredMethods()) {
                        if (method.isAnnotationPresent(ModifyVariable.class)) {
                            method.setAccessible(true);
                            MODIFY_VARIABLE.add(method);
                        }
                    }
                }
            }
        }
    }

    // Hands an argument of the named method through each @ModifyVariable(argsOnly) handler that targets it and takes its type.
    public static <T> T modifyArgument(String targetMethod, Class<T> type, T value) {
        for (Method handler : MODIFY_VARIABLE) {
            ModifyVariable annotation = handler.getAnnotation(ModifyVariable.class);
            if (annotation.argsOnly() && List.of(annotation.method()).contains(targetMethod)
                    && handler.getParameterCount() == 1 && handler.getParameterTypes()[0] == type) {
                try {
                    value = type.cast(handler.invoke(null, value));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Mixin handler " + handler + " failed", e);
                }
            }
        }
        return value;
    }
}
