// Stand-in for com.wireguard.android.backend.GoBackend of com.wireguard.android:tunnel. The served class loads
// Android's native wg-go library and runs a device VPN, neither of which exists here. This one keeps each tunnel's
// state by name, checks the config it is given and reports state changes to the tunnel.
package com.wireguard.android.backend;

import android.content.Context;

import com.wireguard.config.Config;

import java.util.HashMap;
import java.util.Map;

public final class GoBackend {
    private final Context context;
    private final Map<String, Tunnel.State> states = new HashMap<>();

    public GoBackend(Context context) {
        this.context = context;
    }

    public Tunnel.State getState(Tunnel tunnel) {
        Tunnel.State state = states.get(tunnel.getName());
        return state == null ? Tunnel.State.DOWN : state;
    }

    public Tunnel.State setState(Tunnel tunnel, Tunnel.State state, Config config) throws Exception {
        Tunnel.State current = getState(tunnel);
        if (state == Tunnel.State.TOGGLE)
            state = current == Tunnel.State.UP ? Tunnel.State.DOWN : Tunnel.State.UP;
        if (state == Tunnel.State.UP) {
            if (config == null)
                throw new BackendException(BackendException.Reason.TUNNEL_MISSING_CONFIG);
            if (config.getInterface().getKeyPair() == null)
                throw new IllegalArgumentException("The [Interface] section has no private key");
            if (config.getPeers().isEmpty())
                throw new IllegalArgumentException("The config has no [Peer] section");
            if (android.net.VpnService.prepare(context) != null)
                throw new BackendException(BackendException.Reason.VPN_NOT_AUTHORIZED);
        }
        if (state != current) {
            states.put(tunnel.getName(), state);
            tunnel.onStateChange(state);
        }
        return state;
    }

    /** Declared in the manifest as the app's VPN service; the tunnel runs nowhere here, so it does nothing. */
    public static class VpnService extends android.net.VpnService {
    }
}
