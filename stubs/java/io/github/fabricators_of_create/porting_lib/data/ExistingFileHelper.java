// Stand-in for Porting Lib's existing file helper; the stand-in generators check no existing files.
package io.github.fabricators_of_create.porting_lib.data;

public class ExistingFileHelper {
	public static ExistingFileHelper withResourcesFromArg() {
		return new ExistingFileHelper();
	}
}
