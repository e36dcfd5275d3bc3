/* Stand-in for the Bukkit API (not Bukkit itself): only what this project calls. */
package org.bukkit.command;

public abstract class Command {
	private final String name;

	protected Command(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
