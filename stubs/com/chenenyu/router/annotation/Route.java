// Stand-in replacement for the Router library (com.chenenyu.router), written from the app's callers.
package com.chenenyu.router.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Names the routes of a target class and the interceptors bound to it (the apt tables mirror it). */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.TYPE)
public @interface Route {
    String[] value();

    String[] interceptors() default {};
}
