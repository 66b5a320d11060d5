/*
 * Starts, stops and queries a WireGuard tunnel through a GoBackend made per instance, using the
 * shared tunnel from TunnelManager. Each call fetches that tunnel, creating it from this
 * instance's model if none exists. stopVPN deletes the tunnel afterwards, so the next start builds
 * a new one and any listener must be added again.
 */
package apps.cloakedprivacy.com.WireGuard;

import android.content.Context;

import apps.cloakedprivacy.com.WireGuard.Tunnel.StateChangesInterface;
import apps.cloakedprivacy.com.WireGuard.Tunnel.TunnelManager;
import apps.cloakedprivacy.com.modelClasses.WireguardTunnelModelClass;

import com.wireguard.android.backend.GoBackend;
import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.BadConfigException;

public class WireGuardVPN {

    private final GoBackend backend;
    private final WireguardTunnelModelClass wireguardTunnelModelClass;

    public WireGuardVPN(Context context, WireguardTunnelModelClass wireguardTunnelModelClass) {
        this.wireguardTunnelModelClass = wireguardTunnelModelClass;
        this.backend = new GoBackend(context);
    }

    public void addStateChangeListener(StateChangesInterface listener){
        TunnelManager.setStateChangeListener(listener);
    }

    public Tunnel.State getState(){
        return backend.getState(TunnelManager.getCreatedTunnel(wireguardTunnelModelClass).getTunnel());
    }

    public Tunnel.State startVPN() throws Exception {
        // Both arguments are evaluated before the backend is called, so a BadConfigException or
        // NullPointerException from a bad model surfaces here first.
        return backend.setState(TunnelManager.getCreatedTunnel(wireguardTunnelModelClass).getTunnel(), Tunnel.State.UP, TunnelManager.getCreatedTunnel(wireguardTunnelModelClass).getTunnelConfig());
    }

    public Tunnel.State stopVPN() throws Exception {
        final Tunnel.State state = backend.setState(TunnelManager.getCreatedTunnel(wireguardTunnelModelClass).getTunnel(), Tunnel.State.DOWN, TunnelManager.getCreatedTunnel(wireguardTunnelModelClass).getTunnelConfig());
        TunnelManager.deleteTunnel();
        return state;
    }

}
