package com.velvadex.dingtiku.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import apistub.ApiServer;

/**
 * The program's start (README): starts the API stand-in on loopback, points the app's base-URL
 * setting at it and runs the app under Robolectric from its launcher (StartWalk), which prints
 * each screen it shows and saves a PNG of it under target/start.
 */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) throws java.io.IOException {
        ApiServer server = ApiServer.start(0);
        System.setProperty("dingtiku.api.url", server.url());
        System.out.println("API stand-in at " + server.url());
        Result result = new JUnitCore().run(StartWalk.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
