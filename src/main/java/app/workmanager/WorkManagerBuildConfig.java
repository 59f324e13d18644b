/*
 * Release build flags with DEBUG false; readers get the values inlined at compile time.
 */
package app.workmanager;

public final class WorkManagerBuildConfig {
	public static final boolean DEBUG = false;
	public static final String LIBRARY_PACKAGE_NAME = "org.koin.androidx.workmanager";
	public static final String BUILD_TYPE = "release";
}
