/*
 * Converts the model's interface section into a WireGuard Interface, parsing it once in the
 * constructor and handing back the result through getTunnelInterface. Parsing fills a shared
 * builder field and stores any BadConfigException. getTunnelInterface checks for that stored
 * failure before building, so callers see the parse error only when they ask for the interface. A
 * null section leaves both fields unset and becomes a NullPointerException at that point.
 */
package apps.cloakedprivacy.com.WireGuard.Tunnel;

import android.text.TextUtils;

import apps.cloakedprivacy.com.modelClasses.WireguardTunnelModelClass;

import com.wireguard.config.Attribute;
import com.wireguard.config.BadConfigException;
import com.wireguard.config.BadConfigException.Location;
import com.wireguard.config.BadConfigException.Section;
import com.wireguard.config.InetAddresses;
import com.wireguard.config.InetNetwork;
import com.wireguard.config.Interface;
import com.wireguard.config.ParseException;
import com.wireguard.crypto.Key;
import com.wireguard.crypto.KeyFormatException;
import com.wireguard.crypto.KeyPair;

import java.net.InetAddress;

public class CreateTunnelInterface {
    private final WireguardTunnelModelClass.Data.Interface interfaceConfig;
    private Interface.Builder tunnelInterfaceBuilder;
    private BadConfigException configException;
    public CreateTunnelInterface(WireguardTunnelModelClass.Data.Interface inter) {
        this.interfaceConfig = inter;
        // A BadConfigException here is printed and kept. Parsing stops at the failing field, and
        // getTunnelInterface throws it rather than build the fields parsed before it.
        try {
            createTunnelInterface();
        } catch (BadConfigException e) {
            e.printStackTrace();
            configException = e;
        }
    }

    /**
     * Fields are parsed in a fixed order, key, addresses, DNS, listen port and then MTU, and the
     * first failure aborts the rest, wrapped with the section and location that failed.
     */
    private void createTunnelInterface() throws BadConfigException {
        if (interfaceConfig != null) {
            tunnelInterfaceBuilder = new Interface.Builder();

            String privateKey = interfaceConfig.getPrivate_key();
            try {
                // The key pair is derived from the private key alone; a string that is not a valid
                // Base64 key becomes a PRIVATE_KEY error.
                tunnelInterfaceBuilder.setKeyPair(new KeyPair(Key.fromBase64(privateKey)));
            } catch (final KeyFormatException e) {
                throw new BadConfigException(Section.INTERFACE, Location.PRIVATE_KEY, e);
            }

            String addresses = interfaceConfig.getAddress();
            try {
                for (final String address : Attribute.split(addresses))
                    tunnelInterfaceBuilder.addAddress(InetNetwork.parse(address));
            } catch (final ParseException e) {
                throw new BadConfigException(Section.INTERFACE, Location.ADDRESS, e);
            }

            String dnsLine = interfaceConfig.getDNS();
            try {
                for (final String dnsLineElement : Attribute.split(dnsLine)) {
                    try {
                        tunnelInterfaceBuilder.addDnsServer(InetAddresses.parse(dnsLineElement));
                    } catch (final ParseException e) {
                        // entries that are not IP addresses but look like host names become DNS search domains
                        if (e.getParsingClass() == InetAddress.class && InetAddresses.isHostname(dnsLineElement))
                            tunnelInterfaceBuilder.addDnsSearchDomain(dnsLineElement);
                        else
                            throw e;
                    }
                }
            } catch (final ParseException e) {
                throw new BadConfigException(Section.INTERFACE, Location.DNS, e);
            }

            // An empty or null port is skipped and stays unset in the builder; a non-numeric one
            // such as "51820a" fails with its raw text kept in the exception.
            if(!TextUtils.isEmpty(interfaceConfig.getListen_port())) {
                String listenPort = interfaceConfig.getListen_port();
                try {
                    final int p = Integer.parseInt(listenPort);
                    tunnelInterfaceBuilder.setListenPort(p);
                } catch (final NumberFormatException e) {
                    throw new BadConfigException(Section.INTERFACE, Location.LISTEN_PORT, listenPort, e);
                }
            }
            // The MTU follows the same rule as the port: blank is left unset, and non-numeric text
            // is reported along with the exception.
            if(!TextUtils.isEmpty(interfaceConfig.getMtu())) {
                final String mtuLine = interfaceConfig.getMtu();
                try {
                    final int m = Integer.parseInt(mtuLine);
                    tunnelInterfaceBuilder.setMtu(m);
                } catch (final NumberFormatException e) {
                    throw new BadConfigException(Section.INTERFACE, Location.MTU, mtuLine, e);
                }
            }
        }
    }

    public Interface getTunnelInterface() throws BadConfigException {
        if(interfaceConfig != null) {
            if (configException != null) throw configException;
            // build() fails when the private key was never parsed.
            return tunnelInterfaceBuilder.build();
        }else{
            throw new NullPointerException("No tunnel interface config data found");
        }
    }
}
