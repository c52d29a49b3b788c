/*
 * Stand-in for XUpdate's listener.OnUpdateFailureListener (com.github.xuexiangjys:XUpdate, not
 * served): told when an update check ends without an update to offer.
 */
package com.xuexiang.xupdate.listener;

import com.xuexiang.xupdate.entity.UpdateError;

public interface OnUpdateFailureListener {

    void onFailure(UpdateError error);
}
