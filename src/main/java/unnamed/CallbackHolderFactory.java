/*
 * A Dagger factory whose get() returns a new CallbackHolder, with callback still null, from
 * BleModule.provideCallbackHolder on every call.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CallbackHolderFactory implements Factory<CallbackHolder> {
  private final BleModule module;

  public CallbackHolderFactory(BleModule module) {
    this.module = module;
  }

  @Override
  public CallbackHolder get() {
    return Preconditions
        .checkNotNull(BleModule.provideCallbackHolder(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

}
