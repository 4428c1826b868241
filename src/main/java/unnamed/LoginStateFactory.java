/*
 * Injection factory held as one shared instance; each get call builds a new LoginState from a null
 * argument.
 */
package unnamed;

import dagger.internal.Factory;

public final class LoginStateFactory
  implements Factory<LoginState>
{

  private final static LoginStateFactory instance = new LoginStateFactory();

  public final static LoginStateFactory getInstance(){
    return instance;
  }


  public final LoginState get()
  {
    return new LoginState(null);
  }

}
