/*
 * Runs tests under Robolectric with the manifest's content providers installed. beforeTest turns
 * this on in each test's sandbox and then hands over to the normal Robolectric setup. The flag
 * must be set before that setup runs, so the order of the two steps matters.
 */
package com.zaldetec.babyapp;

import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric as the phone, booting as Android does: the content providers of the manifest (such
 * as the one that initializes the Facebook SDK) are created before Application.onCreate.
 */
public class AppTestRunner extends RobolectricTestRunner {
  public AppTestRunner(Class<?> testClass) throws InitializationError {
    super(testClass);
  }

  @Override
  protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod)
      throws Throwable {
    Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
    // The setter is found by name on the environment's runtime class and called reflectively. If
    // no such method exists, the call fails with NoSuchMethodException.
    environment.getClass().getMethod("setInstallContentProviders", boolean.class)
        .invoke(environment, true);
    super.beforeTest(sandbox, method, bootstrappedMethod);
  }
}
