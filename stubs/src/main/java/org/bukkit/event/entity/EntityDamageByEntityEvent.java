/* Stand-in for the Bukkit API (not Bukkit itself): only what this project calls. */
package org.bukkit.event.entity;

/** Damage that an entity dealt. */
public class EntityDamageByEntityEvent extends EntityDamageEvent {
}
