// Stand-in for Fabric Loader: reads each fabric.mod.json, applies the mods' mixins with the real Mixin, calls their entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import net.fabricmc.loader.api.FabricLoader;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.ContainerHandleVirtual;
import org.spongepowered.asm.launch.platform.container.IContainerHandle;
import org.spongepowered.asm.logging.ILogger;
import org.spongepowered.asm.logging.LoggerAdapterConsole;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.mixin.transformer.IMixinTransformerFactory;
import org.spongepowered.asm.service.IClassBytecodeProvider;
import org.spongepowered.asm.service.IClassProvider;
import org.spongepowered.asm.service.IClassTracker;
import org.spongepowered.asm.service.IGlobalPropertyService;
import org.spongepowered.asm.service.IMixinAuditTrail;
import org.spongepowered.asm.service.IMixinInternal;
import org.spongepowered.asm.service.IPropertyKey;
import org.spongepowered.asm.service.ITransformerProvider;
import org.spongepowered.asm.service.MixinServiceAbstract;

public final class FabricLoaderImpl implements FabricLoader {
	public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
	/** Loads the game's, the stand-ins' and the mods' classes, each passed through Mixin. */
	public static final ClassLoader GAME = new GameClassLoader(FabricLoaderImpl.class.getClassLoader());
	private static IMixinTransformerFactory factory;
	private static IMixinTransformer transformer;
	private final List<JsonObject> mods = new ArrayList<>();
	private final Set<String> launched = new HashSet<>();

	/** Starts the game client: main then client entrypoints; with -Dfabric-api.datagen, main then fabric-datagen. */
	public static void main(String[] args) throws Exception {
		INSTANCE.launch("main", System.getProperty("fabric-api.datagen") != null ? "fabric-datagen" : "client");
	}

	/** Boots the loader once, then calls each kind of entrypoint not called yet. */
	public synchronized void launch(String... kinds) throws Exception {
		if (transformer == null)
			boot();
		for (String kind : kinds)
			if (launched.add(kind))
				for (JsonObject mod : mods)
					if (mod.has("entrypoints") && mod.getAsJsonObject("entrypoints").has(kind))
						for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind))
							invoke(kind, Class.forName(name.getAsString(), true, GAME).getDeclaredConstructor().newInstance());
	}

	private static void invoke(String kind, Object entrypoint) throws Exception {
		Class<?> type = entrypoint.getClass();
		switch (kind) {
			case "main" -> type.getMethod("onInitialize").invoke(entrypoint);
			case "client" -> type.getMethod("onInitializeClient").invoke(entrypoint);
			default -> {
				Class<?> generator = GAME.loadClass("net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator");
				String output = Objects.requireNonNull(System.getProperty("fabric-api.datagen.output-dir"), "-Dfabric-api.datagen.output-dir");
				type.getMethod("onInitializeDataGenerator", generator).invoke(entrypoint, generator.getConstructor(Path.class).newInstance(Path.of(output)));
			}
		}
	}

	private void boot() throws Exception {
		// Every fabric.mod.json on the class path counts as a mod, with none of the dependency,
		// version or environment checks that Fabric Loader makes before loading.
		for (URL url : Collections.list(GAME.getResources("fabric.mod.json")))
			try (Reader in = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
				mods.add(new JsonParser().parse(in).getAsJsonObject());
			}
		LoggerFactory.getLogger("FabricLoader").info("Loading {} mod(s): {}", mods.size(), mods.stream().map(mod -> mod.get("id").getAsString()).toList());
		MixinBootstrap.init();
		for (JsonObject mod : mods)
			if (mod.has("mixins"))
				for (JsonElement config : mod.getAsJsonArray("mixins"))
					Mixins.addConfiguration(config.getAsString());
		// Mixin applies the configurations from the DEFAULT phase on; the phase change is package-private.
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		// Started as the game client, so the configurations' client mixins apply too.
		MixinEnvironment.getCurrentEnvironment().setSide(MixinEnvironment.Side.CLIENT);
		transformer = factory.createTransformer();
		MixinExtrasBootstrap.init();
	}

	@Override
	public boolean isModLoaded(String id) {
		// Only ids from the fabric.mod.json files read at boot match, whereas Fabric Loader also
		// reports built-in mods such as minecraft, java and fabricloader as loaded.
		return mods.stream().anyMatch(mod -> id.equals(mod.get("id").getAsString()));
	}

	@Override
	public boolean isDevelopmentEnvironment() {
		return Boolean.getBoolean("fabric.development");
	}

	private static byte[] bytesOf(String name) throws ClassNotFoundException {
		try (InputStream in = FabricLoaderImpl.class.getClassLoader().getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null)
				throw new ClassNotFoundException(name);
			return in.readAllBytes();
		} catch (IOException e) {
			throw new ClassNotFoundException(name, e);
		}
	}

	private static final class GameClassLoader extends ClassLoader {
		/** Libraries and the loader itself come once, from the parent. */
		private static final List<String> SHARED = List.of("java.", "javax.", "jdk.", "sun.", "org.spongepowered.", "com.llamalad7.",
			"org.objectweb.", "com.google.", "org.junit.", "org.opentest4j.", "org.apiguardian.", "org.slf4j.", "org.jetbrains.",
			"org.apache.maven.", "net.fabricmc.loader.");

		GameClassLoader(ClassLoader parent) {
			super(parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (SHARED.stream().anyMatch(name::startsWith))
				return super.loadClass(name, resolve);
			synchronized (getClassLoadingLock(name)) {
				Class<?> loaded = findLoadedClass(name);
				if (loaded != null)
					return loaded;
				byte[] bytes = transformer.transformClassBytes(name, name, bytesOf(name));
				return defineClass(name, bytes, 0, bytes.length);
			}
		}
	}

	/** Mixin's view of this loader: class bytes, resources and classes come from it. */
	public static final class Service extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
		@Override
		public String getName() {
			return "Fabric Loader stand-in";
		}

		@Override
		public boolean isValid() {
			return true;
		}

		@Override
		public void offer(IMixinInternal internal) {
			super.offer(internal);
			if (internal instanceof IMixinTransformerFactory transformerFactory)
				factory = transformerFactory;
		}

		@Override
		public IClassProvider getClassProvider() {
			return this;
		}

		@Override
		public IClassBytecodeProvider getBytecodeProvider() {
			return this;
		}

		@Override
		public ITransformerProvider getTransformerProvider() {
			return null;
		}

		@Override
		public IClassTracker getClassTracker() {
			return null;
		}

		@Override
		public IMixinAuditTrail getAuditTrail() {
			return null;
		}

		@Override
		public Collection<String> getPlatformAgents() {
			return List.of();
		}

		@Override
		public IContainerHandle getPrimaryContainer() {
			return new ContainerHandleVirtual(getName());
		}

		@Override
		public InputStream getResourceAsStream(String name) {
			return GAME.getResourceAsStream(name);
		}

		@Override
		protected ILogger createLogger(String name) {
			return new LoggerAdapterConsole(name);
		}

		@Override
		public URL[] getClassPath() {
			return new URL[0];
		}

		@Override
		public Class<?> findClass(String name) throws ClassNotFoundException {
			return Class.forName(name, true, GAME);
		}

		@Override
		public Class<?> findClass(String name, boolean initialize) throws ClassNotFoundException {
			return Class.forName(name, initialize, GAME);
		}

		@Override
		public Class<?> findAgentClass(String name, boolean initialize) throws ClassNotFoundException {
			return Class.forName(name, initialize, GAME);
		}

		@Override
		public ClassNode getClassNode(String name) throws ClassNotFoundException {
			return getClassNode(name, true);
		}

		@Override
		public ClassNode getClassNode(String name, boolean runTransformers) throws ClassNotFoundException {
			return getClassNode(name, runTransformers, 0);
		}

		@Override
		public ClassNode getClassNode(String name, boolean runTransformers, int readerFlags) throws ClassNotFoundException {
			ClassNode node = new ClassNode();
			// The raw class file is read whatever runTransformers says, whereas Fabric Loader's
			// service can return bytes that have already passed its other transformers, such as
			// access wideners.
			new ClassReader(bytesOf(name)).accept(node, readerFlags);
			return node;
		}
	}

	/** Mixin's global properties, kept in a map. */
	public static final class Properties implements IGlobalPropertyService {
		private record Key(String name) implements IPropertyKey {
		}

		private final Map<IPropertyKey, Object> values = new HashMap<>();

		@Override
		public IPropertyKey resolveKey(String name) {
			return new Key(name);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key) {
			return (T) values.get(key);
		}

		@Override
		public void setProperty(IPropertyKey key, Object value) {
			values.put(key, value);
		}

		@Override
		@SuppressWarnings("unchecked")
		public <T> T getProperty(IPropertyKey key, T defaultValue) {
			return (T) values.getOrDefault(key, defaultValue);
		}

		@Override
		public String getPropertyString(IPropertyKey key, String defaultValue) {
			Object value = values.get(key);
			return value == null ? defaultValue : value.toString();
		}
	}
}
