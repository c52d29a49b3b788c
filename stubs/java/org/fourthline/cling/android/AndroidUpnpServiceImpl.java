/*
 * Stand-in for Cling's Android UPnP service (org.fourthline.cling:cling-core 2.x, not served). The
 * real one is a bound Service; here the binder is made in-process (new Binder()), holding an
 * in-memory registry and a control point that finds no devices on this network.
 */
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.controlpoint.ControlPointImpl;
import org.fourthline.cling.registry.Registry;
import org.fourthline.cling.registry.RegistryImpl;

public class AndroidUpnpServiceImpl {

    public static class Binder extends android.os.Binder implements AndroidUpnpService {
        private final Registry registry = new RegistryImpl();
        private final ControlPoint controlPoint = new ControlPointImpl();

        @Override
        public Registry getRegistry() {
            return registry;
        }

        @Override
        public ControlPoint getControlPoint() {
            return controlPoint;
        }
    }
}
