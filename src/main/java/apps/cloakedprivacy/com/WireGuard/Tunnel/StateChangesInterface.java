/*
 * Receives the tunnel states that CreateTunnel forwards from the backend.
 */
package apps.cloakedprivacy.com.WireGuard.Tunnel;

import com.wireguard.android.backend.Tunnel;

public interface StateChangesInterface {

    void onStateChanged(Tunnel.State state);

}
