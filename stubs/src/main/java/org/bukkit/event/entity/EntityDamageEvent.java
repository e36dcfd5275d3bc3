/* Stand-in for the Bukkit API (not Bukkit itself): only what this project calls. */
package org.bukkit.event.entity;

/** Damage from no entity, such as a fall. */
public class EntityDamageEvent {
}
