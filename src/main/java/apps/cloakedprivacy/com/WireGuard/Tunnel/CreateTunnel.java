/*
 * Binds a tunnel config model to a WireGuard backend Tunnel and builds that tunnel's Config on
 * demand. The Tunnel's name and config are read from the model at each call, so a change in the
 * model shows up on the next getName or getTunnelConfig. State changes reported by the backend go
 * to whichever listener is set at that moment.
 */
package apps.cloakedprivacy.com.WireGuard.Tunnel;

import apps.cloakedprivacy.com.modelClasses.WireguardTunnelModelClass;

import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.BadConfigException;
import com.wireguard.config.Config;
import com.wireguard.config.Interface;
import com.wireguard.config.Peer;

import java.util.List;

public class CreateTunnel {
    private final Tunnel tunnel = new Tunnel() {
        @Override
        public String getName() {
            // Throws NullPointerException if the model has no data or no interface section when
            // the backend asks for the name.
            return modelClass.getData().getInterfaceX().getTitle();
        }

        @Override
        public void onStateChange(State state) {
            // With no listener set, the change is dropped, not queued for a later listener.
            if (stateChangesListener != null) {
                stateChangesListener.onStateChanged(state);
            }
        }
    };
    private StateChangesInterface stateChangesListener;
    private final WireguardTunnelModelClass modelClass;
    public CreateTunnel(WireguardTunnelModelClass modelClass){
        this.modelClass = modelClass;
    }

    public Tunnel getTunnel() {
        return tunnel;
    }

    /**
     * With no interface data this throws NullPointerException. With no peers it also throws
     * NullPointerException, from CreateTunnelPeer, and a field that fails to parse throws its
     * BadConfigException.
     */
    public Config getTunnelConfig() throws BadConfigException {
        //tunnel interface section
        CreateTunnelInterface createTunnelInterface = new CreateTunnelInterface(modelClass.getData().getInterfaceX());
        // Interface and peers are parsed afresh on every call, and nothing is cached between
        // calls.
        Interface iface = createTunnelInterface.getTunnelInterface();

        //tunnel peer section
        CreateTunnelPeer createTunnelPeer = new CreateTunnelPeer(modelClass.getData().getPeers());
        List<Peer> peers = createTunnelPeer.getTunnelPeers();

        //tunnel config section
        return new Config.Builder().setInterface(iface).addPeers(peers).build();
    }

    public void setStateChangesListener(StateChangesInterface stateChangesListener) {
        this.stateChangesListener = stateChangesListener;
    }
}
