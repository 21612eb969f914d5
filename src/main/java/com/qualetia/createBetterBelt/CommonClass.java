/*
 * Logs a startup line naming the mod and the platform it runs on.
 */
package com.qualetia.createBetterBelt;

import com.qualetia.createBetterBelt.platform.Services;

public class CommonClass {

    public static void init() {

        Constants.LOG.info("{} loading on {}", Constants.MOD_NAME, Services.PLATFORM.getPlatformName());
    }
}
