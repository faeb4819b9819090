/*
 * Plain holder for a payment way choice: an id, a name and a Vector of items.
 */
package belrinex;

import java.util.Vector;

public final class PayWayOption {
    public int id;
    public String name;
    public Vector items;
}
