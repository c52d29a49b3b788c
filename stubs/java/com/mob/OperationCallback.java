/* Stand-in for MobSDK (com.mob, Mob's own repository, not served): result callback of an SDK operation. */
package com.mob;

public abstract class OperationCallback<T> {
    public abstract void onComplete(T data);

    public abstract void onFailure(Throwable t);
}
