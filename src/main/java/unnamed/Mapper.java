package unnamed;

import rx.functions.Func1;

/**
 * A mapping step of an observable chain, such as a flatMap function, over untyped values.
 */
public interface Mapper extends Func1 {
}
