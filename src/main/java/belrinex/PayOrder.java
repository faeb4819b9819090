/*
 * Plain holder for a payment order's fields; status starts at 0.
 */
package belrinex;

public final class PayOrder {
    public String orderId;
    public String payChannel;
    public int status = 0;
    public String productName;
    public String extra;
    public String callbackUrl;
    public long timestamp;
}
