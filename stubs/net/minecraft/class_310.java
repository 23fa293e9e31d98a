// Stand-in for Minecraft's MinecraftClient (class_310): no game and no renderer, only the state and
// the ticks that the mod reaches. Compiled against, not shipped.
package net.minecraft;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;

public class class_310 implements Executor {
	private static final class_310 INSTANCE = new class_310();

	public final class_315 field_1690 = new class_315();
	public final class_329 field_1705 = new class_329();
	public final class_327 field_1772 = new class_327();
	public class_437 field_1755;
	/** Where the player is: set by the launcher, all null when in no world. */
	public class_1132 server;
	public class_634 networkHandler;
	public class_642 serverEntry;
	private final class_1041 window = new class_1041(854, 480);
	private final class_276 framebuffer = new class_276(854, 480);
	private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_1041 method_22683() {
		return window;
	}

	public class_276 method_1522() {
		return framebuffer;
	}

	public boolean method_1542() {
		return server != null;
	}

	public class_642 method_1558() {
		return serverEntry;
	}

	public class_1132 method_1576() {
		return server;
	}

	public class_634 method_1562() {
		return networkHandler;
	}

	public void method_1507(class_437 screen) {
		field_1755 = screen;
		if (screen != null) {
			screen.method_25423(this, window.method_4486(), window.method_4502());
		}
	}

	/** Queues work for the next tick. */
	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** One client tick: the END_CLIENT_TICK listeners, then the queued work. */
	public void method_1574() {
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
	}
}
