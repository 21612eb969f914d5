/*
 * Finds a loader's implementation of a service interface on the mod's class loader and logs which
 * one was picked; PLATFORM is looked up once, when the class is first used.
 */
package com.qualetia.createBetterBelt.platform;

import com.qualetia.createBetterBelt.Constants;
import com.qualetia.createBetterBelt.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

/**
 * Loader-specific services, found through {@link ServiceLoader} on the mod's own class loader.
 */
public class Services {

    public static final IPlatformHelper PLATFORM = load(IPlatformHelper.class);

    public static <T> T load(Class<T> clazz) {
        // With several providers, the first one ServiceLoader yields wins; with none, loading
        // fails with an error naming the interface.
        final T loadedService = ServiceLoader.load(clazz, Services.class.getClassLoader())
                .findFirst()
                .orElseThrow(() -> new NullPointerException("Failed to load service for " + clazz.getName()));
        Constants.LOG.debug("Loaded {} for service {}", loadedService, clazz);
        return loadedService;
    }
}
