// Stand-in for FML's dedicated server start: loads the mod as FML does, starts the server, runs console commands until the end of input.
package cpw.mods.fml.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.LinkedBlockingQueue;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.event.FMLServerStoppingEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.relauncher.Side;

import net.minecraft.server.MinecraftServer;

public class StandInServer {
	public static final String MOD_CLASS = "welrevio.arsmagica.AMCore";
	private static final String END = new String("end of input");

	public static void main(String[] playerNames) throws Exception {
		System.setProperty("java.util.logging.SimpleFormatter.format", "[%4$s] %5$s%6$s%n");
		File runFolder = new File("run");
		Object modInstance = loadMod(runFolder, Side.SERVER);
		MinecraftServer server = startServer(modInstance, runFolder);
		for (String name : playerNames) server.loginPlayer(name);
		FMLLog.info("Stand-in server started with %d player(s); type commands, end the input to stop", playerNames.length);

		// The server ticks 20 times a second; console lines queue up and run at the start of a tick, and one more tick follows the last.
		LinkedBlockingQueue<String> commands = new LinkedBlockingQueue<String>();
		Thread ticker = new Thread(() -> {
			for (boolean stopping = false; !stopping; ) {
				long start = System.currentTimeMillis();
				for (String line; (line = commands.poll()) != null; ) {
					if (line == END) stopping = true;
					else if (!line.trim().isEmpty()) server.getCommandManager().executeCommand(server, line);
				}
				server.tick();
				try {
					Thread.sleep(Math.max(0, 50 - (System.currentTimeMillis() - start)));
				} catch (InterruptedException e) {
					return;
				}
			}
		}, "Server thread");
		ticker.start();
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; ) commands.add(line);
		commands.add(END);
		ticker.join();

		call(modInstance, Mod.ServerStopping.class, new FMLServerStoppingEvent());
		server.stopServer();
		FMLLog.info("Stand-in server stopped after %d ticks", server.getTickCounter());
	}

	// Loads the mod as FML does on the given side: constructs it, fills its proxy and instance fields, registers the
	// packet handlers of that side (a client, which runs its own server, registers both), then PreInit and Init.
	public static Object loadMod(File runFolder, Side side) throws Exception {
		File configFolder = new File(runFolder, "config");
		configFolder.mkdirs();
		Class<?> modClass = Class.forName(MOD_CLASS);
		Mod mod = modClass.getAnnotation(Mod.class);
		Object modInstance = modClass.getDeclaredConstructor().newInstance();
		for (Field field : modClass.getDeclaredFields()) {
			if (field.isAnnotationPresent(SidedProxy.class)) {
				SidedProxy proxy = field.getAnnotation(SidedProxy.class);
				field.set(null, Class.forName(side == Side.CLIENT ? proxy.clientSide() : proxy.serverSide()).getDeclaredConstructor().newInstance());
			}
			if (field.isAnnotationPresent(Mod.Instance.class)) field.set(null, modInstance);
		}
		NetworkMod network = modClass.getAnnotation(NetworkMod.class);
		register(network.serverPacketHandlerSpec(), Side.SERVER);
		if (side == Side.CLIENT) register(network.clientPacketHandlerSpec(), Side.CLIENT);
		call(modInstance, Mod.PreInit.class, new FMLPreInitializationEvent(new File(configFolder, mod.modid() + ".cfg")));
		call(modInstance, Mod.Init.class, new FMLInitializationEvent());
		return modInstance;
	}

	private static void register(NetworkMod.SidedPacketHandler spec, Side side) throws Exception {
		for (String channel : spec.channels()) NetworkRegistry.instance().registerChannel(spec.packetHandler().getDeclaredConstructor().newInstance(), channel, side);
	}

	// Creates the server with its worlds saved under the run folder, then ServerStarting, then the first tick, before anyone can join.
	// The stand-in keeps no chunks, so the spawn area is new on every start; it is made after that tick, once the mod has read its saved data.
	public static MinecraftServer startServer(Object modInstance, File runFolder) throws Exception {
		MinecraftServer server = new MinecraftServer(runFolder, "world");
		// ServerStarting fires here before any chunk exists; with Forge Mod Loader it follows the
		// world load and the spawn preparation.
		call(modInstance, Mod.ServerStarting.class, new FMLServerStartingEvent());
		server.tick();
		server.prepareSpawnArea();
		return server;
	}

	public static void call(Object modInstance, Class<? extends Annotation> phase, Object event) throws Exception {
		for (Method method : modInstance.getClass().getMethods()) if (method.isAnnotationPresent(phase)) method.invoke(modInstance, event);
	}
}
