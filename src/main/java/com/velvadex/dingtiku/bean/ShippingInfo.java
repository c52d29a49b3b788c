/*
 * Serializable tracking result: the shipping and express codes plus a list of TraceBean steps,
 * each with station text, time, action and location.
 */
package com.velvadex.dingtiku.bean;

import java.io.Serializable;
import java.util.List;

public class ShippingInfo implements Serializable {

    public String shippingCode;
    public String expressCode;
    public List<TraceBean> traces;

    public static class TraceBean implements Serializable {
        public String AcceptStation;
        public String AcceptTime;
        public String Action;
        public String Location;
    }
}
