package unnamed;

import rx.functions.Action1;

/**
 * Receives the result an observable emits, such as whether a permission was granted.
 */
public interface ResultAction extends Action1<Object> {
}
