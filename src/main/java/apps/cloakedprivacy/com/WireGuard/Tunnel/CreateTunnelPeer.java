package apps.cloakedprivacy.com.WireGuard.Tunnel;

import apps.cloakedprivacy.com.modelClasses.WireguardTunnelModelClass;

import com.wireguard.config.BadConfigException;
import com.wireguard.config.ParseException;
import com.wireguard.crypto.KeyFormatException;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.Set;

import unnamed.ar;
import unnamed.b3;
import unnamed.h30;
import unnamed.lu;
import unnamed.x4;
import unnamed.zq;

/**
 * Builds one peer entry per model peer, in model order.
 */
public class CreateTunnelPeer {

    private final List<WireguardTunnelModelClass.Data.Peers> peersConfig;
    private final List<h30> tunnelPeers;

    public CreateTunnelPeer(List<WireguardTunnelModelClass.Data.Peers> peers){
        this.peersConfig = peers;
        this.tunnelPeers = new ArrayList<>();
        // Failures are only printed. Peers parsed before the failing one are kept, and the failing
        // peer and all later ones are skipped.
        try {
            createTunnelPeers();
        } catch (BadConfigException e) {
            e.printStackTrace();
        }
    }

    private void createTunnelPeers() throws BadConfigException {
        // Every peer needs a public key, allowed IPs and an endpoint. A parse failure in any of
        // them ends the whole loop, not just that peer.
        if(!peersConfig.isEmpty()) {
            for (WireguardTunnelModelClass.Data.Peers peer : peersConfig) {
                x4 peerConfigBuilder = new x4(3);
                String publicKey = peer.getPublic_key();
                try {
                    peerConfigBuilder.f = lu.c(publicKey);
                } catch (final KeyFormatException e) {
                    throw new BadConfigException(e);
                }
                String allowedIPs = peer.getAllowed_IPs();
                try {
                    for (final String address : b3.a.split(allowedIPs))
                        ((Set<ar>) peerConfigBuilder.b).add(ar.a(address));
                } catch (final ParseException e) {
                    throw new BadConfigException(e);
                }

                String endPoint = peer.getEndpoint();
                try {
                    // The endpoint is always parsed, so a peer with an empty or unparsable
                    // endpoint fails here.
                    peerConfigBuilder.c = Optional.of(zq.b(endPoint));
                } catch (final ParseException e) {
                    throw new BadConfigException(e);
                }

                if ((lu) peerConfigBuilder.f == null) {
                    throw new BadConfigException(null);
                }
                tunnelPeers.add(new h30(peerConfigBuilder));
            }
        }
    }

    /**
     * Throws NullPointerException when the model had no peers or when the first peer failed. A
     * failure on a later peer still returns the shorter list.
     */
    public List<h30> getTunnelPeers(){
        if(peersConfig.isEmpty()){
            throw new NullPointerException("No peer config data found");
        }else if(tunnelPeers.isEmpty()){
            throw new NullPointerException("No peer found");
        }
        return tunnelPeers;
    }
}
