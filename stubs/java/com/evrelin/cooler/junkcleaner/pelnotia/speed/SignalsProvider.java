// Stand-in for the mobile-ads SDK's signals provider (outside code).
package com.evrelin.cooler.junkcleaner.pelnotia.speed;

/**
 * A signal source built from the signals environment.
 */
public class SignalsProvider {
    final SignalsEnvironment environment;
    final TaskExecutor executor;
    final String name;

    public SignalsProvider(SignalsEnvironment environment, TaskExecutor executor, String name) {
        this.environment = environment;
        this.executor = executor;
        this.name = name;
    }
}
