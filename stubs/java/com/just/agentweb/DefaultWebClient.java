/*
 * Stand-in for AgentWeb's DefaultWebClient (com.just.agentweb:agentweb, not served): only its
 * OpenOtherPageWays setting is used; the app's own WebViewClient decides about other apps' links.
 */
package com.just.agentweb;

public class DefaultWebClient {

    public enum OpenOtherPageWays {
        ASK
    }
}
