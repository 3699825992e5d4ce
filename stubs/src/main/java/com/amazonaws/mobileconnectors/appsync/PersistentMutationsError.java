/*
 * Stand-in for the AppSync runtime's persistent-mutation failure (the runtime is not served).
 */
package com.amazonaws.mobileconnectors.appsync;

/**
 * Carries nothing in this stub, unlike the AppSync class, which gives the failed mutation's class
 * name, record identifier and exception.
 */
public class PersistentMutationsError {
}
