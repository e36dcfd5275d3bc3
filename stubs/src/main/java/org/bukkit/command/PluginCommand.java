/* Stand-in for the Bukkit API (not Bukkit itself): only what this project calls. */
package org.bukkit.command;

/** A command that plugin.yml declares. */
public class PluginCommand extends Command {
	private final String usage;
	private final String permission;
	private String permissionMessage;

	public PluginCommand(String name, String usage, String permission) {
		super(name);
		this.usage = usage;
		this.permission = permission;
	}

	public String getUsage() {
		return usage;
	}

	public String getPermission() {
		return permission;
	}

	public String getPermissionMessage() {
		return permissionMessage;
	}

	public void setPermissionMessage(String permissionMessage) {
		this.permissionMessage = permissionMessage;
	}
}
