package com.velvadex.dingtiku.activity.study;

/**
 * Has no members and is final, so it cannot be subclassed.
 */
public final class StudyPlaceholderOne {
}
