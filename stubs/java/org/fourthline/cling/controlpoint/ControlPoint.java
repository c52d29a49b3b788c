/* Stand-in for Cling (org.fourthline.cling:cling-core 2.x, not served): sends searches for devices. */
package org.fourthline.cling.controlpoint;

public interface ControlPoint {
    void search();
}
