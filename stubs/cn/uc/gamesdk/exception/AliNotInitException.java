// Stand-in for the UC Android game SDK (cn.uc.gamesdk): a call was made before a successful init.
package cn.uc.gamesdk.exception;

public class AliNotInitException extends Exception {
	private static final long serialVersionUID = 1L;

	public AliNotInitException() {
		super("SDK not initialised");
	}
}
