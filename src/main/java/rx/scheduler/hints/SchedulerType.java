package rx.scheduler.hints;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Retained at runtime so reflection can read the scheduler name; value is expected to be one of
 * the constants below, for example IO or NONE.
 */
@Documented
@Target({ElementType.CONSTRUCTOR, ElementType.METHOD, ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface SchedulerType {

    /**
     * @return the name of the scheduler, one of the constants below
     */
    String value();

    /**
     * No scheduler.
     */
    String NONE = "none";

    /**
     * A custom scheduler.
     */
    String CUSTOM = "custom";

    /**
     * The computation scheduler.
     */
    String COMPUTATION = "io.reactivex:computation";

    /**
     * The io scheduler.
     */
    String IO = "io.reactivex:io";

    /**
     * The new-thread scheduler.
     */
    String NEW_THREAD = "io.reactivex:new-thread";

    /**
     * The trampoline scheduler.
     */
    String TRAMPOLINE = "io.reactivex:trampoline";

    /**
     * The single scheduler.
     */
    String SINGLE = "io.reactivex:single";
}
