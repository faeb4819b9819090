// Stand-in for the UC Android game SDK (cn.uc.gamesdk): an order as the pay events report it.
package cn.uc.gamesdk.open;

/** The SDK's order id, the amount asked and the pay way chosen (0 when none was chosen). */
public class OrderInfo {
	private final String orderId;
	private final float orderAmount;
	private final int payWay;

	public OrderInfo(String orderId, float orderAmount, int payWay) {
		this.orderId = orderId;
		this.orderAmount = orderAmount;
		this.payWay = payWay;
	}

	public String getOrderId() {
		return orderId;
	}

	public float getOrderAmount() {
		return orderAmount;
	}

	public int getPayWay() {
		return payWay;
	}
}
