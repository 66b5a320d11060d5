/*
 * The reply is mapped into Data, which holds one Interface with the local tunnel settings and a
 * list of Peers. Every value stays a string, including the port and the MTU. Any numeric use
 * therefore needs parsing first, and any value the reply omits is null.
 */
package apps.cloakedprivacy.com.modelClasses;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Tunnel configuration from get/tunnel/config/connect: one interface and its peers.
 */
public class WireguardTunnelModelClass {

    /**
     * Null until a reply is mapped in; every nested getter is reached through it.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The JSON key "interface" is a Java keyword, so the field takes another name and this
         * annotation maps the key onto it.
         */
        @SerializedName("interface")
        private Interface interfaceX;
        private List<Peers> peers;

        public Interface getInterfaceX() {
            return interfaceX;
        }

        public List<Peers> getPeers() {
            return peers;
        }

        public static class Interface {
            private String title;
            /**
             * The private key belongs to the interface only. Peer entries carry just their public
             * key.
             */
            private String private_key;
            private String address;
            private String DNS;
            /**
             * The port and the MTU are kept as text, so a caller must parse them before building a
             * tunnel.
             */
            private String listen_port;
            private String mtu;

            public String getTitle() {
                return title;
            }

            public String getPrivate_key() {
                return private_key;
            }

            public String getAddress() {
                return address;
            }

            public String getDNS() {
                return DNS;
            }

            public String getListen_port() {
                return listen_port;
            }

            public String getMtu() {
                return mtu;
            }
        }

        public static class Peers {
            private String public_key;
            /**
             * The whole allowed-address value is kept as one string. It is not split into ranges
             * here.
             */
            private String allowed_IPs;
            private String endpoint;

            public String getPublic_key() {
                return public_key;
            }

            public String getAllowed_IPs() {
                return allowed_IPs;
            }

            public String getEndpoint() {
                return endpoint;
            }
        }
    }
}
