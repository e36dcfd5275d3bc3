/* Stand-in for the Bukkit API (not Bukkit itself): only what this project calls. */
package org.bukkit.event;

/** Marks a class whose @EventHandler methods receive events. */
public interface Listener {
}
