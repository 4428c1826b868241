/*
 * Login sources, each with a string value. fromCode maps incoming codes and fromValue maps the
 * stored value; both fall back to None.
 */
package unnamed;

public enum LoginSource
{

    onstar("onstar"),
    None("None"),
    OwnerCenter("OwnerCenter"),
    commerce("commerce"),
    msso("msso"),
    role_owner("role_owner");

    final String value;

    private LoginSource(String s)
    {
        value = s;
    }

    public static LoginSource fromCode(String s)
    {
        // A switch on a null String throws NullPointerException.
        switch (s)
        {
            case "onstar":
                return onstar;
            // This is the only code that differs from its value. fromCode("gmoc") gives
            // OwnerCenter, while fromCode("OwnerCenter") falls through to None.
            case "gmoc":
                return OwnerCenter;
            case "commerce":
                return commerce;
            case "msso":
                return msso;
            case "role_owner":
                return role_owner;
            default:
                return None;
        }
    }

    public static LoginSource fromValue(String s)
    {
        for (LoginSource loginsource : values())
        {
            // A null s throws here, and a string matching no value returns None.
            if (s.equals(loginsource.value))
            {
                return loginsource ;
            }
        }

        return None;
    }
}
