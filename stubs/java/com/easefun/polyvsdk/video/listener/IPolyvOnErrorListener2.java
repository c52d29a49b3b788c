/* Stand-in for the Polyv VOD SDK (com.easefun.polyvsdk, vendor AAR, not served): the video cannot be played; the reason is one of PolyvVideoView's ERROR_ codes. */
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnErrorListener2 {
    boolean onError(int errorReason);
}
