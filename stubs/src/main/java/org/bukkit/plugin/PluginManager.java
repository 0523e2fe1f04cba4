// Stand-in for the Bukkit server API (not Bukkit itself): only what the HotPotato plug-in calls.
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;

/** Events to the @EventHandler methods of registered listeners, and the server's permissions. */
public class PluginManager {
    private final List<Object[]> handlers = new ArrayList<>();
    private final Map<String, Permission> permissions = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

    public void registerEvents(Listener listener, Plugin plugin) {
        // Only public methods are looked at in this stub, so a private or package-level handler is
        // never called, unlike Bukkit, which also takes the class's own declared methods.
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
                handlers.add(new Object[] { listener, method, plugin });
            }
        }
    }

    public void callEvent(Event event) {
        for (Object[] handler : new ArrayList<>(handlers)) {
            Method method = (Method) handler[1];
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(handler[0], event);
                } catch (InvocationTargetException | IllegalAccessException e) {
                    Throwable cause = e.getCause() != null ? e.getCause() : e;
                    Plugin plugin = (Plugin) handler[2];
                    Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass event " + event.getEventName() + " to "
                            + plugin.getDescription().getName() + ": " + cause + " at " + cause.getStackTrace()[0]);
                }
            }
        }
    }

    public void addPermission(Permission perm) {
        if (permissions.containsKey(perm.getName())) {
            throw new IllegalArgumentException("The permission " + perm.getName() + " is already defined!");
        }
        permissions.put(perm.getName(), perm);
    }

    public void removePermission(Permission perm) {
        permissions.remove(perm.getName());
    }

    public Permission getPermission(String name) {
        return permissions.get(name);
    }
}
