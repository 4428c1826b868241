/*
 * Dagger factory for the app-wide TaskExecutor, obtained only through create(). Each get() calls
 * AppModule's static createTaskRunner and throws NullPointerException with the message if that
 * returns null.
 */
package unnamed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskRunnerFactory implements Factory<TaskExecutor> {
  private final AppModule module;

  private TaskRunnerFactory(AppModule module) {
    this.module = module;
  }

  public static TaskRunnerFactory create(AppModule module) {
    return new TaskRunnerFactory(module);
  }

  @Override
  public TaskExecutor get() {
    return Preconditions.checkNotNull(AppModule.createTaskRunner(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
