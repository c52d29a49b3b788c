/*
 * Carries the selected category ids as an int array.
 */
package com.velvadex.dingtiku.bean;

public class UserPurposeBean{

    /**
     * 分类ID
     */
    public int[] userPurpose;
}
