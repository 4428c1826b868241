/*
 * A Dagger factory whose get() builds a propulsion type helper from the application through
 * AppModule's static method, resolving the application provider on each call.
 */
package unnamed;

import android.app.Application;
import com.gm.gemini.model.util.PropulsionTypeHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PropulsionTypeHelperFactory implements Factory<PropulsionTypeHelper> {
  private final AppModule module;

  private final Provider<Application> applicationProvider;

  public PropulsionTypeHelperFactory(AppModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PropulsionTypeHelper get() {
    // checkNotNull throws a NullPointerException carrying this message when the helper comes back
    // null.
    return Preconditions.checkNotNull(AppModule.createPropulsionTypeHelper(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
