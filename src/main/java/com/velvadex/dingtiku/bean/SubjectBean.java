/*
 * Serializable subject with a numeric id, a name, a button label and a remark.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class SubjectBean implements Serializable {
    public long id;//ID
    public String name;//名称
    public String btnName;//按钮名
    public String remark;//备注
}
