/* Stand-in for the Bukkit API (not Bukkit itself): only what this project calls. */
package org.bukkit.entity;

import org.bukkit.event.entity.EntityDamageEvent;

public interface LivingEntity {
	/** The last damage taken, or null. */
	EntityDamageEvent getLastDamageCause();

	/** The player who killed this entity, or null. */
	Player getKiller();
}
