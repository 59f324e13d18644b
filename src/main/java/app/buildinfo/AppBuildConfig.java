/*
 * Compile-time build flags for a release build, with DEBUG turned off.
 */
package app.buildinfo;

public final class AppBuildConfig {
	public static final boolean DEBUG = false;
	public static final String LIBRARY_PACKAGE_NAME = "com.blankj.utilcode";
	public static final String BUILD_TYPE = "release";
}
