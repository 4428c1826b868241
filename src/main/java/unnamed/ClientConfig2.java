/*
 * Supplies the client id and secret; AuthManagerImpl.getClientId reads the id from it.
 */
package unnamed;

public interface ClientConfig2
{
    String getClientId();
    
    String getClientSecret();
}
