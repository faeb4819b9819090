// Stand-in for the UC Android game SDK (cn.uc.gamesdk): the parameters passed to its calls.
package cn.uc.gamesdk.param;

import java.util.HashMap;

/** Named parameters of an SDK call, e.g. "gameParams" for init or "cpOrderId" for pay. */
public class SDKParams extends HashMap<String, Object> {
	private static final long serialVersionUID = 1L;
}
