/*
 * Annotation recorded in class files but not kept at runtime, allowed on types and methods, with
 * emulated and serializable flags defaulting false; it annotates itself.
 */
package platform.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@PlatformSupport
public @interface PlatformSupport {

  boolean emulated() default false;

  boolean serializable() default false;

}
