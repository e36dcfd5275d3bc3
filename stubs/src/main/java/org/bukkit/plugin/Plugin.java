/* Stand-in for the Bukkit API (not Bukkit itself): only what this project calls. */
package org.bukkit.plugin;

public interface Plugin {
	void onEnable();

	void onDisable();
}
