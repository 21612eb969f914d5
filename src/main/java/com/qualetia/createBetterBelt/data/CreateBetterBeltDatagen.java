/*
 * Fabric data-generation entrypoint that gives the mod's registrate a new pack plus an
 * existing-file helper built from launch arguments.
 */
package com.qualetia.createBetterBelt.data;

import com.qualetia.createBetterBelt.registry.CBBRegistrate;

import io.github.fabricators_of_create.porting_lib.data.ExistingFileHelper;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class CreateBetterBeltDatagen implements DataGeneratorEntrypoint {

	@Override
	public void onInitializeDataGenerator(FabricDataGenerator generator) {
		// createPack supplies the output pack; withResourcesFromArg reads existing resource paths
		// from arguments.
		CBBRegistrate.get().onData(generator.createPack(), ExistingFileHelper.withResourcesFromArg());
	}
}
