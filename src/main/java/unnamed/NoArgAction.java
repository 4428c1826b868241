package unnamed;

import rx.functions.Action0;

/**
 * An action that takes no argument, usable wherever RxJava expects an {@link Action0}.
 */
public interface NoArgAction extends Action0 {
}
