/*
 * Account role values; OWNER is the only constant declared.
 */
package unnamed;

public enum AccountRole {
    OWNER
}
