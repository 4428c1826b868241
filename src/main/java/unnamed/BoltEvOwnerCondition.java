/*
 * Reports whether the signed-in account owns any vehicle whose model equals a fixed model name,
 * ignoring case.
 */
package unnamed;

import com.gm.gemini.model.Account;
import com.gm.gemini.model.Vehicle;

import java.util.Iterator;

public final class BoltEvOwnerCondition
    implements Condition
{

    private AccountManager vehicleService;

    public BoltEvOwnerCondition(AccountManager accountmanager)
    {
        vehicleService = accountmanager;
    }

    @Override
    public final boolean isMet()
    {
        boolean flag = false;
        Account account = vehicleService.getAccount();
        // With no account the result is false rather than an error.
        if(account != null)
        {
            Iterator<? extends Vehicle> iterator = account.vehicles().iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Vehicle vehicle = iterator.next();
                // Null entries are skipped, and the first matching vehicle ends the scan.
                if(vehicle != null && "Bolt EV".equalsIgnoreCase(vehicle.getModel()))
                {
                    flag = true;
                    break;
                }
            } while(true);
        }
        return flag;
    }
}
