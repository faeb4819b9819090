package belrinex;

final class NullSentinel {
	private NullSentinel() {
	}

	NullSentinel(byte b) {
		this();
	}

	@Override
	public final boolean equals(Object obj) {
	    // Compares equal to null and to itself only.
	    return obj == null || obj == this;
	}

	@Override
	public final String toString() {
	    return "null";
	}
}
