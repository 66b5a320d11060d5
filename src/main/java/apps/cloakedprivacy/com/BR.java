/*
 * Holds one constant, _all, for data binding, set to zero.
 */
package apps.cloakedprivacy.com;

public class BR {

    public static final int _all = 0;
}
