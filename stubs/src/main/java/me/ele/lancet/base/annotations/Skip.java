// Stand-in for Lancet (me.ele.lancet.base.annotations.Skip): an AOP marker that Lancet's build
// plugin weaves at build time. This build has no weaving step, so it is read by nothing.
package me.ele.lancet.base.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD})
public @interface Skip {
}
