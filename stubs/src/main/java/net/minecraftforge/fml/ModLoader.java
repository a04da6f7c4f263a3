// Stands in for the Minecraft/Forge class net.minecraftforge.fml.ModLoader.
package net.minecraftforge.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

/**
 * Starts the mod as Forge does. The mod is the class path location holding a
 * META-INF/mods.toml: its @Mod class (whose value is a modId of that file) is constructed with a
 * fresh mod event bus, its @Mod.EventBusSubscriber classes are registered on their bus and side,
 * registration is fired on the mod bus registry by registry, then common setup, and on a client
 * the renderer, layer and particle events.
 */
public class ModLoader {
    private static final Pattern MOD_ID = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"");

    private static ModContainer loaded;
    private static boolean clientLoaded;

    /**
     * The mod's registries and static state last for the JVM, so the mod is loaded once: a later
     * call returns the same container, and a first call for the client after a server load adds
     * the client part (the CLIENT subscribers and the client events).
     */
    public static synchronized ModContainer load(Dist dist) {
        if (loaded == null) {
            loaded = construct();
            registerSubscribers(loaded, dist);
            for (IForgeRegistry<?> registry : ForgeRegistries.getRegistries()) {
                loaded.getEventBus().post(new RegisterEvent(registry));
            }
            loaded.getEventBus().post(new FMLCommonSetupEvent());
        } else if (dist == Dist.CLIENT && !clientLoaded) {
            registerSubscribers(loaded, dist);
        }
        if (dist == Dist.CLIENT && !clientLoaded) {
            clientLoaded = true;
            IEventBus bus = loaded.getEventBus();
            bus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
            bus.post(new EntityRenderersEvent.RegisterRenderers());
            bus.post(new RegisterParticleProvidersEvent());
        }
        return loaded;
    }

    private static ModContainer construct() {
        try {
            Enumeration<URL> tomls = ModLoader.class.getClassLoader().getResources("META-INF/mods.toml");
            while (tomls.hasMoreElements()) {
                URL toml = tomls.nextElement();
                List<String> modIds = new ArrayList<>();
                try (InputStream in = toml.openStream()) {
                    Matcher matcher = MOD_ID.matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
                    while (matcher.find()) {
                        modIds.add(matcher.group(1));
                    }
                }
                Class<?> modClass = null;
                List<Class<?>> subscribers = new ArrayList<>();
                for (String name : classNames(toml)) {
                    Class<?> type = Class.forName(name, false, ModLoader.class.getClassLoader());
                    Mod mod = type.getAnnotation(Mod.class);
                    if (mod != null && modIds.contains(mod.value())) {
                        modClass = type;
                    }
                    if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                        subscribers.add(type);
                    }
                }
                if (modClass != null) {
                    String modId = modClass.getAnnotation(Mod.class).value();
                    subscribers.removeIf(type -> {
                        String of = type.getAnnotation(Mod.EventBusSubscriber.class).modid();
                        return !of.isEmpty() && !of.equals(modId);
                    });
                    IEventBus bus = new EventBus();
                    FMLJavaModLoadingContext.setCurrent(new FMLJavaModLoadingContext(bus));
                    try {
                        modClass.getDeclaredConstructor().newInstance();
                        return new ModContainer(bus, subscribers);
                    } finally {
                        FMLJavaModLoadingContext.setCurrent(null);
                    }
                }
            }
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof RuntimeException runtime) {
                throw runtime;
            }
            throw new IllegalStateException("The mod failed to construct", e.getCause());
        } catch (IOException | URISyntaxException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
        throw new IllegalStateException("No @Mod class found beside a META-INF/mods.toml on the class path");
    }

    /**
     * The classes in the jar or directory that holds the mods.toml.
     */
    private static List<String> classNames(URL toml) throws IOException, URISyntaxException {
        List<String> entries = new ArrayList<>();
        if (toml.getProtocol().equals("jar")) {
            ((JarURLConnection) toml.openConnection()).getJarFile().stream().map(JarEntry::getName).forEach(entries::add);
        } else {
            Path root = Path.of(toml.toURI()).getParent().getParent();
            try (Stream<Path> files = Files.walk(root)) {
                files.map(file -> root.relativize(file).toString().replace('\\', '/')).forEach(entries::add);
            }
        }
        return entries.stream()
                .filter(entry -> entry.endsWith(".class") && !entry.endsWith("module-info.class"))
                .map(entry -> entry.substring(0, entry.length() - ".class".length()).replace('/', '.'))
                .toList();
    }

    private static void registerSubscribers(ModContainer container, Dist dist) {
        for (Class<?> type : container.getSubscribers()) {
            Mod.EventBusSubscriber subscriber = type.getAnnotation(Mod.EventBusSubscriber.class);
            if (Arrays.asList(subscriber.value()).contains(dist)) {
                IEventBus bus = subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? container.getEventBus() : MinecraftForge.EVENT_BUS;
                bus.register(type);
            }
        }
    }
}
