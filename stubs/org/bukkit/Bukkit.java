package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/* Stand-in for the server plugin API (not project code): hands events to the listeners that the host added. */
public final class Bukkit {
    private static final PluginManager PLUGIN_MANAGER = new PluginManager();

    public static PluginManager getPluginManager() {
        return PLUGIN_MANAGER;
    }

    public static final class PluginManager {
        public final List<Consumer<Object>> listeners = new ArrayList<>();

        /**
         * Unlike Bukkit, every listener gets every event here, with no event types or priorities.
         */
        public void callEvent(Object event) {
            listeners.forEach(listener -> listener.accept(event));
        }
    }
}
