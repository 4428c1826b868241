package unnamed;

import com.gm.gemini.core.ScreenTransitionType;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The animation with which a fragment's screen is shown.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ScreenTransition {
    ScreenTransitionType transition();
}
