/*
 * Holds one shared CreateTunnel in a static field, creating it on first request and dropping it on
 * delete. Once it exists, later model arguments are ignored until deleteTunnel runs.
 */
package apps.cloakedprivacy.com.WireGuard.Tunnel;

import apps.cloakedprivacy.com.modelClasses.WireguardTunnelModelClass;

public class TunnelManager {
    private static CreateTunnel createTunnel;

    public static void deleteTunnel() {
        createTunnel = null;
    }

    public static CreateTunnel getCreatedTunnel(WireguardTunnelModelClass modelClass) {
        if(createTunnel == null) init(modelClass);
        return createTunnel;
    }

    private static void init(WireguardTunnelModelClass modelClass) {
        createTunnel = new CreateTunnel(modelClass);
    }

    public static void setStateChangeListener(StateChangesInterface listener) {

        // A listener set before any tunnel exists has no effect.
        if (createTunnel == null) return;

        createTunnel.setStateChangesListener(listener);
    }
}
