/*
 * Field annotation carrying mapping settings that are read at runtime: an explicit name, whether
 * the value is normal, complex or a list, where the value comes from, and a name rule.
 */
package galnovex.bpm.rest.ex.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({java.lang.annotation.ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface Element {
    public static enum ElementType {
        Normal,
        Complex,
        List;
    }

    public static enum ElementSource {
        Normal,
        Parent,
        BaseFieldName;
    }

    String name() default "";

    Element.ElementType type() default Element.ElementType.Normal;

    Element.ElementSource source() default Element.ElementSource.Normal;

    String nameRule() default "";
}
