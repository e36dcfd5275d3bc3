/* Stand-in for the Bukkit API (not Bukkit itself): only what this project calls. */
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public interface Player extends LivingEntity, CommandSender {
	String getName();
}
