/*
 * Turns the model's list of peers into WireGuard Peer objects, each needing a public key, allowed
 * IPs and an endpoint. The constructor builds them all at once into a list field and records the
 * first BadConfigException. getTunnelPeers then checks, in order, for an empty model list, the
 * stored failure and an empty result before returning the list.
 */
package apps.cloakedprivacy.com.WireGuard.Tunnel;

import apps.cloakedprivacy.com.modelClasses.WireguardTunnelModelClass;

import com.wireguard.config.Attribute;
import com.wireguard.config.BadConfigException;
import com.wireguard.config.BadConfigException.Location;
import com.wireguard.config.BadConfigException.Section;
import com.wireguard.config.InetEndpoint;
import com.wireguard.config.InetNetwork;
import com.wireguard.config.ParseException;
import com.wireguard.config.Peer;
import com.wireguard.crypto.Key;
import com.wireguard.crypto.KeyFormatException;

import java.util.ArrayList;
import java.util.List;

public class CreateTunnelPeer {

    private final List<WireguardTunnelModelClass.Data.Peers> peersConfig;
    private final List<Peer> tunnelPeers;
    private BadConfigException configException;

    /**
     * The list must be non-null: createTunnelPeers calls isEmpty on it, and the
     * NullPointerException that follows is not a BadConfigException, so it escapes the
     * constructor.
     */
    public CreateTunnelPeer(List<WireguardTunnelModelClass.Data.Peers> peers){
        this.peersConfig = peers;
        this.tunnelPeers = new ArrayList<>();
        // Failures are printed and kept, and getTunnelPeers throws them, so a failing peer never
        // leaves a shorter list.
        try {
            createTunnelPeers();
        } catch (BadConfigException e) {
            e.printStackTrace();
            configException = e;
        }
    }

    private void createTunnelPeers() throws BadConfigException {
        if(!peersConfig.isEmpty()) {
            for (WireguardTunnelModelClass.Data.Peers peer : peersConfig) {
                // A fresh builder for each entry keeps one peer's fields from carrying into the
                // next; peers are added in model order, and those built before a failing one stay
                // in tunnelPeers but are never returned.
                Peer.Builder peerConfigBuilder = new Peer.Builder();
                String publicKey = peer.getPublic_key();
                try {
                    peerConfigBuilder.setPublicKey(Key.fromBase64(publicKey));
                } catch (final KeyFormatException e) {
                    throw new BadConfigException(Section.PEER, Location.PUBLIC_KEY, e);
                }
                String allowedIPs = peer.getAllowed_IPs();
                try {
                    for (final String address : Attribute.split(allowedIPs))
                        peerConfigBuilder.addAllowedIp(InetNetwork.parse(address));
                } catch (final ParseException e) {
                    throw new BadConfigException(Section.PEER, Location.ALLOWED_IPS, e);
                }

                String endPoint = peer.getEndpoint();
                try {
                    // The endpoint is parsed as host and port text, and a failure is tagged
                    // ENDPOINT.
                    peerConfigBuilder.setEndpoint(InetEndpoint.parse(endPoint));
                } catch (final ParseException e) {
                    throw new BadConfigException(Section.PEER, Location.ENDPOINT, e);
                }

                tunnelPeers.add(peerConfigBuilder.build());
            }
        }
    }

    /**
     * Throws NullPointerException when the model had no peers, and the parse failure when any peer
     * failed.
     */
    public List<Peer> getTunnelPeers() throws BadConfigException {
        if(peersConfig.isEmpty()){
            throw new NullPointerException("No peer config data found");
        }else if(configException != null){
            throw configException;
        }else if(tunnelPeers.isEmpty()){
            throw new NullPointerException("No peer found");
        }
        return tunnelPeers;
    }
}
