// Stand-in for Minecraft's Util (class_156). Compiled against, not shipped.
package net.minecraft;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class class_156 {
	/**
	 * A single thread runs tasks in order; Minecraft's worker pool may run them concurrently.
	 */
	private static final ExecutorService MAIN_WORKER = Executors.newSingleThreadExecutor(task -> {
		Thread thread = new Thread(task, "Worker-Main");
		thread.setDaemon(true);
		return thread;
	});

	public static String method_44893() {
		return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd_HH.mm.ss"));
	}

	public static ExecutorService method_27958() {
		return MAIN_WORKER;
	}
}
