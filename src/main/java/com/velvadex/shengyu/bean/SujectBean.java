package com.velvadex.shengyu.bean;

import java.io.Serializable;

/**
 * @Description 描述： 科目全称
 */

public class SujectBean implements Serializable
{
}
