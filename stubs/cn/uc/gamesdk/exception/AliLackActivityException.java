// Stand-in for the UC Android game SDK (cn.uc.gamesdk): a call was made without an activity.
package cn.uc.gamesdk.exception;

public class AliLackActivityException extends Exception {
	private static final long serialVersionUID = 1L;

	public AliLackActivityException() {
		super("no activity given");
	}
}
