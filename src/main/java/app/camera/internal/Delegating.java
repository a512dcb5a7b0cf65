/*
 * Method annotation kept at runtime whose target names a Listener subtype and defaults to Listener
 * itself when omitted.
 */
package app.camera.internal;

import app.camera.Listener;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Delegating {

    Class<? extends Listener> target() default Listener.class;

}
