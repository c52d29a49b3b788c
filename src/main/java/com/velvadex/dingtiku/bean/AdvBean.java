/*
 * Serializable advert entry holding an image, a link url, a type code and an id.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;

public class AdvBean implements Serializable {
    public String image;
    public String url;
    public int type;
    public long id;
}
