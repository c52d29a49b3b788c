/*
 * Declares an empty final class with no fields or methods.
 */
package com.velvadex.dingtiku.activity;

public final class EmptyPlaceholder {
}
