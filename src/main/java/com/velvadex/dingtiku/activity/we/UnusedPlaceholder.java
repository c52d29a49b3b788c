/*
 * Declares an empty final class that has no fields or methods.
 */
package com.velvadex.dingtiku.activity.we;

public final class UnusedPlaceholder {
}
