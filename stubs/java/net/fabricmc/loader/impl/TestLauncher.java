// Stand-in for Fabric Loader under JUnit: starts the mod as the game client does, then runs the tests through its class loader.
package net.fabricmc.loader.impl;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

public final class TestLauncher implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(LauncherSession session) {
		try {
			FabricLoaderImpl.INSTANCE.launch("main", "client");
		} catch (Exception e) {
			throw new IllegalStateException("The mod did not start", e);
		}
		Thread.currentThread().setContextClassLoader(FabricLoaderImpl.GAME);
	}
}
