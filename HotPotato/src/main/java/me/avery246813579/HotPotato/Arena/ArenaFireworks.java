/*
 * Builds firework effects and spawns fireworks that carry them. getRandomEffect draws every part
 * of an effect at random, getBlowupRandomEffect gives a fixed flickering red and orange large ball
 * with a random fade, and playFirework puts whichever effect it is given on a freshly spawned
 * firework; one static Random feeds all the random choices.
 */
package me.avery246813579.HotPotato.Arena;

import java.util.Random;

import me.avery246813579.HotPotato.HotPotato;

import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.FireworkEffect.Type;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Firework;
import org.bukkit.inventory.meta.FireworkMeta;

public class ArenaFireworks {

	private HotPotato plugin;

	public ArenaFireworks(HotPotato plugin) {
		this.plugin = plugin;
	}

	private static Random random = new Random();

	public void playFirework(World world, Location location, FireworkEffect effect) {
		Firework firework = world.spawn(location, Firework.class);
		FireworkMeta meta = firework.getFireworkMeta();
		meta.addEffect(effect);
		// Power 0 is the shortest flight, so the burst happens close to the spawn location.
		meta.setPower(0);
		firework.setFireworkMeta(meta);
	}

	public static FireworkEffect getRandomEffect() {
		Type type = Type.values()[random.nextInt(Type.values().length)];
		return FireworkEffect.builder().with(type).withColor(randomColor()).withFade(randomColor())
				.flicker(random.nextBoolean()).trail(random.nextBoolean()).build();
	}

	public FireworkEffect getBlowupRandomEffect() {
		return FireworkEffect.builder().with(Type.BALL_LARGE).withColor(Color.RED, Color.ORANGE)
				.withFade(randomColor()).flicker(true).build();
	}

	private static Color randomColor() {
		// Each channel lies in 0 to 255 because the bound given to nextInt is exclusive.
		return Color.fromRGB(random.nextInt(256), random.nextInt(256), random.nextInt(256));
	}
}
