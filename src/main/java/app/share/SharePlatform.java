/*
 * An annotation type whose body declares two String constants, which are implicitly public, static
 * and final.
 */
package app.share;

public @interface SharePlatform {
	String WECHAT = "WECHAT";
	String GOOGLE = "GOOGLE";
}
