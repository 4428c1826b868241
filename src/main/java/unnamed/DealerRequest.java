/*
 * Event payload carrying a request type plus a dealer, a list of dealer ids or a string value,
 * depending on the constructor used; fields that constructor does not set stay null.
 */
package unnamed;

import com.gm.gmoc.dealer.Dealer;

import java.util.List;

public final class DealerRequest
{

    public Dealer dealer;
    public List<String> dealerIds;
    public final String type;
    public String value;

    DealerRequest(String s)
    {
        type = s;
    }

    public DealerRequest(String s, Dealer dealer1)
    {
        this(s);
        dealer = dealer1;
    }

    public DealerRequest(String s, Dealer dealer1, List<String> list)
    {
        this(s);
        dealer = dealer1;
        dealerIds = list;
    }

    public DealerRequest(String s, String s1)
    {
        this(s);
        value = s1;
    }

    public DealerRequest(String s, List<String> list)
    {
        this(s);
        dealerIds = list;
    }

    /**
     * Only the dealer field is checked, not dealerIds or value.
     */
    public final boolean hasDealer()
    {
        return dealer != null;
    }
}
