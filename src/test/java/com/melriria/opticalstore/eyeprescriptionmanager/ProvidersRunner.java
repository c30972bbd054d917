package com.melriria.opticalstore.eyeprescriptionmanager;

import java.lang.reflect.Method;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Runs a test with the manifest's ContentProviders created, as a phone does at process start, so
 * that FirebaseApp, ProcessLifecycleOwner and Picasso start the way they do on a device.
 */
public class ProvidersRunner extends RobolectricTestRunner {
    private Object environment;

    public ProvidersRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        setInstallContentProviders(true);
        super.beforeTest(sandbox, method, bootstrappedMethod);
    }

    @Override
    protected void finallyAfterTest(FrameworkMethod method) {
        setInstallContentProviders(false);
        super.finallyAfterTest(method);
    }

    private void setInstallContentProviders(boolean install) {
        try {
            environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, install);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
