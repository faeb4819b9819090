package belrinex;

public final class SdkException2 extends Exception {
	public SdkException2(String msg) {
		super(msg);
	}
	
	public SdkException2(Throwable cause) {
		// Only the cause's message is kept, not the cause itself or its trace.
		super(cause.getMessage());
	}
}
