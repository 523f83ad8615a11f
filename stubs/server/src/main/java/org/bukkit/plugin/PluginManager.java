/*
 * Stand-in for Bukkit's PluginManager: loads plug-ins from their plugin.yml, in an order where each
 * comes after those it depends or soft-depends on, enables and disables them, registers their
 * commands and permissions, and hands events to their listeners' @EventHandler methods by priority.
 */
package org.bukkit.plugin;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class PluginManager {
    private record Handler(JavaPlugin plugin, Listener listener, Method method, EventPriority priority) {
    }

    private final Server server;
    private final List<JavaPlugin> plugins = new ArrayList<>();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Object> permissionDefaults = new HashMap<>();
    private final List<Handler> handlers = new ArrayList<>();

    public PluginManager(Server server) {
        this.server = server;
    }

    /** Loads the plug-ins whose jars or class folders are given; their classes see each other's. */
    public void loadPlugins(List<URL> locations) throws IOException, ReflectiveOperationException {
        ClassLoader classes = new URLClassLoader(locations.toArray(new URL[0]), getClass().getClassLoader());
        List<Map<String, Object>> descriptions = new ArrayList<>();
        for (URL location : locations) {
            ClassLoader own = new URLClassLoader(new URL[] {location}, null);
            try (InputStream in = own.getResourceAsStream("plugin.yml")) {
                if (in == null) {
                    throw new IOException("No plugin.yml in " + location);
                }
                Map<String, Object> description = new Yaml().load(in);
                description.put("location", own);
                descriptions.add(description);
            }
        }
        while (!descriptions.isEmpty()) {
            // A depend on a plug-in that was never given does not hold a plug-in back, and a cycle
            // falls to the first one left; Bukkit loads neither.
            Map<String, Object> next = descriptions.stream().filter(description -> names(description, "depend")
                    .stream().noneMatch(name -> descriptions.stream().anyMatch(other -> name.equals(other.get("name")))))
                    .findFirst().orElse(descriptions.get(0));
            descriptions.remove(next);
            load(next, classes);
        }
    }

    private static List<String> names(Map<String, Object> description, String key) {
        List<String> names = new ArrayList<>();
        for (String list : new String[] {key, "soft" + key}) {
            if (description.get(list) instanceof List<?> values) {
                values.forEach(value -> names.add(String.valueOf(value)));
            }
        }
        return names;
    }

    private void load(Map<String, Object> description, ClassLoader classes) throws ReflectiveOperationException {
        String name = String.valueOf(description.get("name"));
        // No onLoad is called, unlike Bukkit.
        JavaPlugin plugin = (JavaPlugin) Class.forName(String.valueOf(description.get("main")), true, classes)
                .getDeclaredConstructor().newInstance();
        plugin.init(server, name, new File(server.getPluginsFolder(), name), (ClassLoader) description.get("location"));
        if (description.get("commands") instanceof Map<?, ?> declared) {
            declared.forEach((command, settings) -> {
                Map<?, ?> map = settings instanceof Map<?, ?> given ? given : Map.of();
                // A later plug-in's command of the same name replaces the earlier one; Bukkit
                // keeps the first under the plain name.
                commands.put(String.valueOf(command), new Command(String.valueOf(command), plugin,
                        (String) map.get("permission"), (String) map.get("usage")));
            });
        }
        if (description.get("permissions") instanceof Map<?, ?> declared) {
            // A permission without a default stores null; Bukkit's default is op.
            declared.forEach((permission, settings) -> permissionDefaults.put(String.valueOf(permission),
                    settings instanceof Map<?, ?> map ? map.get("default") : null));
        }
        plugins.add(plugin);
        server.getOut().println("[server] Loaded " + name);
    }

    public void enablePlugins() {
        for (JavaPlugin plugin : plugins) {
            server.getOut().println("[server] Enabling " + plugin.getName());
            plugin.setEnabled(true);
            // An onEnable that throws stops the plug-ins after it from enabling; Bukkit logs the
            // error and goes on.
            plugin.onEnable();
        }
    }

    /** Disables the plug-ins in the reverse of their load order. */
    public void disablePlugins() {
        for (int i = plugins.size() - 1; i >= 0; i--) {
            disablePlugin(plugins.get(i));
        }
    }

    public void disablePlugin(JavaPlugin plugin) {
        if (plugin.isEnabled()) {
            server.getOut().println("[server] Disabling " + plugin.getName());
            plugin.setEnabled(false);
            plugin.onDisable();
            handlers.removeIf(handler -> handler.plugin() == plugin);
        }
    }

    public JavaPlugin getPlugin(String name) {
        return plugins.stream().filter(plugin -> plugin.getName().equals(name)).findFirst().orElse(null);
    }

    public Command getCommand(String name) {
        return commands.get(name);
    }

    /** The default of a permission that a plugin.yml declares, or null. */
    public Object getPermissionDefault(String permission) {
        return permissionDefaults.get(permission);
    }

    public void registerEvents(Listener listener, JavaPlugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            EventHandler eventHandler = method.getAnnotation(EventHandler.class);
            // Only public methods are found and ignoreCancelled is not read, unlike Bukkit.
            if (eventHandler != null && method.getParameterCount() == 1) {
                handlers.add(new Handler(plugin, listener, method, eventHandler.priority()));
            }
        }
    }

    /** Calls each handler of the event's type, lowest priority first; a failing one is reported. */
    public <T extends Event> T callEvent(T event) {
        List<Handler> called = handlers.stream()
                .filter(handler -> handler.method().getParameterTypes()[0].isInstance(event))
                .sorted(Comparator.comparing(Handler::priority)).toList();
        for (Handler handler : called) {
            try {
                handler.method().invoke(handler.listener(), event);
            } catch (InvocationTargetException | IllegalAccessException e) {
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                server.getOut().println("[server] Could not pass " + event.getClass().getSimpleName() + " to "
                        + handler.plugin().getName() + ": " + cause);
            }
        }
        return event;
    }
}
