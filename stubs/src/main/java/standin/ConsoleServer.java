/*
 * Stand-in for a Bukkit server (not Bukkit itself): loads one plug-in jar and plays the host's part
 * for the lines typed on standard input, as README.md lists them.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Skeleton.SkeletonType;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class ConsoleServer implements Server, PluginManager {
	private final Map<String, PluginCommand> commands = new HashMap<>();
	private final Map<String, String> permissionDefaults = new HashMap<>();
	private final List<Listener> listeners = new ArrayList<>();
	private final Map<String, Player> players = new HashMap<>();
	private final CommandSender console = create(CommandSender.class, new Entity("console", true, null));
	private JavaPlugin plugin;

	public static void main(String[] args) throws Exception {
		System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		run(new File(args[0]), new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8)));
	}

	/** Enables the plug-in in that jar or class folder, runs each line until "stop" or the end, then disables it. */
	public static void run(File pluginLocation, BufferedReader input) throws Exception {
		ConsoleServer server = new ConsoleServer();
		server.load(pluginLocation);
		String line;
		while ((line = input.readLine()) != null && !line.trim().equals("stop")) {
			if (!line.isBlank()) {
				server.handle(line.trim().split("\\s+"));
			}
		}
		server.plugin.onDisable();
	}

	@SuppressWarnings("unchecked")
	private void load(File location) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] { location.toURI().toURL() }, ConsoleServer.class.getClassLoader());
		Map<String, Object> yml;
		try (InputStream in = loader.findResource("plugin.yml").openStream()) {
			yml = new Yaml().load(in);
		}
		((Map<String, Map<String, String>>) yml.getOrDefault("commands", Map.of())).forEach((name, command) ->
				commands.put(name, new PluginCommand(name, command.get("usage"), command.get("permission"))));
		((Map<String, Map<String, Object>>) yml.getOrDefault("permissions", Map.of())).forEach((name, permission) ->
				permissionDefaults.put(name, String.valueOf(permission.get("default"))));
		plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(this, new PluginDescriptionFile(String.valueOf(yml.get("version"))), commands);
		plugin.onEnable();
	}

	private void handle(String[] words) {
		int kills = Arrays.asList(words).indexOf("kills");
		try {
			if (words[0].equals("join")) {
				boolean op = words.length > 2 && words[2].equals("op");
				players.put(words[1].toLowerCase(), create(Player.class, new Entity(words[1], op, null)));
				System.out.println("[server] " + words[1] + " joined" + (op ? " as op" : ""));
			} else if (words.length > 1 && words[1].startsWith("/")) {
				CommandSender sender = words[0].equals("console") ? console : getPlayer(words[0]);
				if (sender == null) {
					throw new IllegalArgumentException(words[0] + " is not online");
				}
				command(sender, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
			} else if (kills > 0) {
				LivingEntity killer = entity(words, 0);
				die(entity(words, kills + 1), new EntityDamageByEntityEvent(), killer instanceof Player ? (Player) killer : null);
			} else if (words.length > 1 && words[words.length - 1].equals("dies")) {
				die(entity(words, 0), new EntityDamageEvent(), null);
			} else {
				throw new IllegalArgumentException("unknown line; see README.md");
			}
		} catch (InvocationTargetException e) {
			System.out.println("[server] the plug-in failed: " + e.getCause());
		} catch (Exception e) {
			System.out.println("[server] " + e);
		}
	}

	/** Runs a command as the server does: the permission first, then the plug-in, then the usage if it returns false. */
	private void command(CommandSender sender, String label, String[] args) {
		PluginCommand command = commands.get(label.toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command.");
		} else if (command.getPermission() != null && !sender.hasPermission(command.getPermission())) {
			// No permission message is ever set on these commands, so this sends null, printed as
			// "[name] null"; Bukkit sends its default no-permission text when the message is null.
			sender.sendMessage(command.getPermissionMessage());
		} else if (!plugin.onCommand(sender, command, label, args)) {
			sender.sendMessage(command.getUsage().replace("<command>", label));
		}
	}

	/** An online player, or a mob named as its entity interface; a Skeleton may be followed by its type. */
	private LivingEntity entity(String[] words, int at) throws ClassNotFoundException {
		Player player = getPlayer(words[at]);
		if (player != null) {
			return player;
		}
		Class<? extends LivingEntity> type = Class.forName("org.bukkit.entity." + words[at]).asSubclass(LivingEntity.class);
		boolean typed = at + 1 < words.length && words[at + 1].matches("NORMAL|WITHER");
		return create(type, new Entity(words[at], false, typed ? SkeletonType.valueOf(words[at + 1]) : SkeletonType.NORMAL));
	}

	/** The victim's last damage and killer are set, then each @EventHandler that takes the death event gets it. */
	private void die(LivingEntity victim, EntityDamageEvent cause, Player killer) throws ReflectiveOperationException {
		Entity state = (Entity) Proxy.getInvocationHandler(victim);
		state.lastDamageCause = cause;
		state.killer = killer;
		EntityDeathEvent event = new EntityDeathEvent(victim);
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1
						&& method.getParameterTypes()[0].isInstance(event)) {
					method.invoke(listener, event);
				}
			}
		}
	}

	/** From plugin.yml's permission defaults; a permission it does not declare is an op's only. */
	private boolean hasPermission(String permission, boolean op) {
		switch (permissionDefaults.getOrDefault(permission, "op")) {
		case "true":
			return true;
		case "false":
			return false;
		case "not op":
			return !op;
		default:
			return op;
		}
	}

	@Override
	public PluginManager getPluginManager() {
		return this;
	}

	@Override
	public Player getPlayer(String name) {
		// Only an exact name, ignoring case, is found here; Bukkit's getPlayer also falls back to
		// a player whose name starts with the given text.
		return players.get(name.toLowerCase());
	}

	@Override
	public void registerEvents(Listener listener, Plugin plugin) {
		listeners.add(listener);
	}

	private static <T> T create(Class<T> type, Entity entity) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, entity));
	}

	/** A player, mob or the console: a proxy of its Bukkit interface whose calls land here. */
	private class Entity implements InvocationHandler {
		private final String name;
		private final boolean op;
		private final SkeletonType skeletonType;
		private EntityDamageEvent lastDamageCause;
		private Player killer;

		Entity(String name, boolean op, SkeletonType skeletonType) {
			this.name = name;
			this.op = op;
			this.skeletonType = skeletonType;
		}

		@Override
		public Object invoke(Object proxy, Method method, Object[] args) {
			switch (method.getName()) {
			case "getName":
			case "toString":
				return name;
			case "sendMessage":
				System.out.println("[" + name + "] " + args[0]);
				return null;
			case "hasPermission":
				return ConsoleServer.this.hasPermission((String) args[0], op);
			case "getLastDamageCause":
				return lastDamageCause;
			case "getKiller":
				return killer;
			case "getSkeletonType":
				return skeletonType;
			case "hashCode":
				return System.identityHashCode(proxy);
			case "equals":
				return proxy == args[0];
			default:
				// Any other interface method throws here, where Bukkit's real entities and players
				// implement it.
				throw new UnsupportedOperationException(method.getName());
			}
		}
	}
}
