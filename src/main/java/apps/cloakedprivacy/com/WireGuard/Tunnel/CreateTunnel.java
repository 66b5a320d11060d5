package apps.cloakedprivacy.com.WireGuard.Tunnel;

import apps.cloakedprivacy.com.modelClasses.WireguardTunnelModelClass;

import com.wireguard.android.backend.Tunnel;
import com.wireguard.config.BadConfigException;

import java.util.ArrayList;
import java.util.List;

import unnamed.h30;
import unnamed.h4;
import unnamed.id;
import unnamed.nr;

/**
 * Pairs one backend Tunnel with the model it came from. getTunnelConfig parses the model again on
 * every call.
 */
public class CreateTunnel {
    /**
     * The backend gets the name from the interface title, so the model must hold interface data
     * whenever the name is read.
     */
    private final Tunnel tunnel = new Tunnel() {
        @Override
        public String getName() {
            return modelClass.getData().getInterfaceX().getTitle();
        }

        @Override
        public void onStateChange(State state) {
            // State changes that arrive before a listener is set are dropped.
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
     * With no interface data this throws NullPointerException. With no peers, or no peer that
     * parsed, it also throws NullPointerException, from CreateTunnelPeer.
     */
    public id getTunnelConfig() throws BadConfigException {
        //tunnel interface section
        CreateTunnelInterface createTunnelInterface = new CreateTunnelInterface(modelClass.getData().getInterfaceX());
        nr iface = createTunnelInterface.getTunnelInterface();

        //tunnel peer section
        CreateTunnelPeer createTunnelPeer = new CreateTunnelPeer(modelClass.getData().getPeers());
        List<h30> peers = createTunnelPeer.getTunnelPeers();

        //tunnel config section
        final h4 config = new h4(8, null);
        config.c = iface;
        ((ArrayList) config.b).addAll(peers);

        if ((nr) config.c == null) {
            throw new IllegalArgumentException("An [Interface] section is required");
        }
        return new id(config);
    }

    public void setStateChangesListener(StateChangesInterface stateChangesListener) {
        this.stateChangesListener = stateChangesListener;
    }
}
