package com.belteria.android;

import java.util.ArrayList;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * The Robolectric runner for everything that reaches the MIDP layer. Robolectric never loads
 * javax.* classes in its sandbox, so javax.microedition would be loaded outside it, against
 * classes of android-all other than the sandbox's, and fail with a LinkageError as soon as
 * PipActivity hands itself to MIDlet. This runner has the sandbox load javax.microedition too.
 */
public class MidpTestRunner extends RobolectricTestRunner {
	private static final String MIDP = "javax.microedition.";

	public MidpTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		InstrumentationConfiguration.Builder b = new InstrumentationConfiguration.Builder(
				super.createClassLoaderConfig(method));
		// Also sets this configuration apart from the plain runner's, so no sandbox is shared.
		b.addInstrumentedPackage(MIDP);
		return new InstrumentationConfiguration(b.classNameTranslations, b.interceptedMethods,
				new ArrayList<String>(b.instrumentedPackages),
				new ArrayList<String>(b.instrumentedClasses), b.classesToNotAcquire,
				b.packagesToNotAcquire, b.classesToNotInstrument, b.packagesToNotInstrument,
				b.classesToNotInstrumentRegex) {
			@Override
			public boolean shouldAcquire(String name) {
				return name.startsWith(MIDP) || super.shouldAcquire(name);
			}
		};
	}
}
