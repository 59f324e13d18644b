/*
 * Marker annotation with no members, itself annotated @PlatformSupport.
 */
package platform.annotation;

@PlatformSupport
public @interface PlatformMarker {
}
