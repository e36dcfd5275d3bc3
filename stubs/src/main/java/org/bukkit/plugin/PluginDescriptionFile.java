/* Stand-in for the Bukkit API (not Bukkit itself): only what this project calls. */
package org.bukkit.plugin;

/** What plugin.yml says of a plug-in. */
public class PluginDescriptionFile {
	private final String version;

	public PluginDescriptionFile(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}
}
