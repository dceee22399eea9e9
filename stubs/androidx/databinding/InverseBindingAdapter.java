// Stand-in for the androidx.databinding runtime (not served by any registry): marks the getter of a two-way attribute.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface InverseBindingAdapter {
    String attribute();

    String event() default "";
}
