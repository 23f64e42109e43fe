package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for the Bukkit API: calls the registered @EventHandler methods, lowest priority first. */
public class PluginManager {

	private record Handler(Listener listener, Method method, int priority) {
	}
	private final List<Handler> handlers = new ArrayList<>();
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			EventHandler handler = method.getAnnotation(EventHandler.class);
			if (handler != null) { handlers.add(new Handler(listener, method, handler.priority().ordinal())); }
		}
		handlers.sort(Comparator.comparingInt(Handler::priority));
	}
	public void callEvent(Object event) {
		for (Handler handler : handlers) {
			if (handler.method.getParameterTypes()[0].isInstance(event)) {
				// An exception from a handler stops the remaining handlers and reaches the caller,
				// whereas Bukkit logs it and calls the rest.
				try {
					handler.method.invoke(handler.listener, event);
				} catch (ReflectiveOperationException e) { throw new RuntimeException(e.getCause()); }
			}
		}
	}
}
