/*
 * Stand-in for Cling (org.fourthline.cling:cling-core 2.x, not served). A search would multicast on
 * the LAN and add the devices that answer to the registry; no renderer exists on this network (and
 * no traffic leaves the machine), so a search counts itself and finds none.
 */
package org.fourthline.cling.controlpoint;

public class ControlPointImpl implements ControlPoint {
    private int searchCount;

    @Override
    public synchronized void search() {
        searchCount++;
    }

}
