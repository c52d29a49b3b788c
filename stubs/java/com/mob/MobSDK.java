/* Stand-in for MobSDK (com.mob, Mob's own repository, not served): records the user's privacy-policy answer. */
package com.mob;

public class MobSDK {
    private static volatile boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            callback.onComplete(null);
        }
    }

}
