/*
 * Serializable record of one module, with ids, naming fields, a sort key and a nullable isShow
 * flag.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class TikeModule implements Serializable {
    public long moduleId;
    public String name;
    public String alias;
    public String code;
    public long sort;
    public Boolean isShow;
}
