/* Stand-in for the Bukkit API (not Bukkit itself): only what this project calls. */
package org.bukkit.entity;

public interface Blaze extends LivingEntity {
}
