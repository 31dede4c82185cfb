// Stand-in for the Bukkit API.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(Block getBlock) {
}
