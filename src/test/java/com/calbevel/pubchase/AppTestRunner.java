/*
 * Extends the Robolectric runner in two ways. A static block calls StandInServer.shared() when the
 * runner class loads, turning an IOException into IllegalStateException so the whole run stops.
 * The class-loader config also leaves the standin package uninstrumented.
 */
package com.calbevel.pubchase;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

import standin.StandInServer;

/**
 * Runs the app under Robolectric against the stand-in server: the server starts before any test
 * loads APIClient, and its classes stay outside the sandbox so that tests see the same instance.
 */
public class AppTestRunner extends RobolectricTestRunner {

    static {
        try {
            StandInServer.shared();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
        // Without doNotAcquirePackage the sandbox would load its own copy of the standin classes,
        // and tests would see a different static server from the one started here.
        return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
                .doNotAcquirePackage("standin")
                .build();
    }
}
