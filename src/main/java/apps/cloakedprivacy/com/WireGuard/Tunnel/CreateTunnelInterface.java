package apps.cloakedprivacy.com.WireGuard.Tunnel;

import android.text.TextUtils;

import apps.cloakedprivacy.com.modelClasses.WireguardTunnelModelClass;

import com.wireguard.config.BadConfigException;
import com.wireguard.config.ParseException;
import com.wireguard.crypto.KeyFormatException;

import java.net.InetAddress;
import java.util.Optional;

import unnamed.ar;
import unnamed.b3;
import unnamed.lu;
import unnamed.mr;
import unnamed.mu;
import unnamed.nr;
import unnamed.yq;

/**
 * Turns the model's interface section into WireGuard config values. The constructor parses
 * everything up front, and getTunnelInterface checks the result and builds it.
 */
public class CreateTunnelInterface {
    private final WireguardTunnelModelClass.Data.Interface interfaceConfig;
    private mr tunnelInterfaceBuilder;
    public CreateTunnelInterface(WireguardTunnelModelClass.Data.Interface inter) {
        this.interfaceConfig = inter;
        // A BadConfigException here is only printed. Parsing stops at the failing field, and every
        // field after it stays unset.
        try {
            createTunnelInterface();
        } catch (BadConfigException e) {
            e.printStackTrace();
        }
    }

    private void createTunnelInterface() throws BadConfigException {
        // With no interface data nothing is built, and getTunnelInterface then throws
        // NullPointerException.
        if (interfaceConfig != null) {
            tunnelInterfaceBuilder = new mr();

            String privateKey = interfaceConfig.getPrivate_key();
            try {
                tunnelInterfaceBuilder.f = new mu(lu.c(privateKey));
            } catch (final KeyFormatException e) {
                throw new BadConfigException(e);
            }

            String addresses = interfaceConfig.getAddress();
            try {
                for (final String address : b3.a.split(addresses))
                    tunnelInterfaceBuilder.a.add(ar.a(address));
            } catch (final ParseException e) {
                throw new BadConfigException(e);
            }

            String dnsLine = interfaceConfig.getDNS();
            try {
                for (final String dnsLineElement : b3.a.split(dnsLine)) {
                    try {
                        // A DNS entry is kept as a search domain only when it fails as an IP
                        // address and also matches the host-name pattern. Any other failure stops
                        // DNS parsing.
                        tunnelInterfaceBuilder.b.add(yq.a(dnsLineElement));
                    } catch (final ParseException e) {
                        // entries that are not IP addresses but look like host names become DNS search domains
                        if (e.a == InetAddress.class && yq.b.matcher(dnsLineElement).matches())
                            tunnelInterfaceBuilder.c.add(dnsLineElement);
                        else
                            throw e;
                    }
                }
            } catch (final ParseException e) {
                throw new BadConfigException(e);
            }

            // Listen port and MTU are optional. An empty or null value leaves the builder's
            // default untouched.
            if(!TextUtils.isEmpty(interfaceConfig.getListen_port())) {
                String listenPort = interfaceConfig.getListen_port();
                try {
                    final int p = Integer.parseInt(listenPort);
                    // The allowed range is 0 to 65535. Port 0 is stored as empty, so "51820" gives
                    // Optional.of(51820) and "0" gives Optional.empty().
                    if (p < 0 || p > 0xFFFF)
                        throw new BadConfigException(null);
                    tunnelInterfaceBuilder.g = p == 0 ? Optional.empty() : Optional.of(p);
                } catch (final NumberFormatException e) {
                    throw new BadConfigException(e);
                }
            }
            if(!TextUtils.isEmpty(interfaceConfig.getMtu())) {
                final String mtuLine = interfaceConfig.getMtu();
                try {
                    final int m = Integer.parseInt(mtuLine);
                    // Only negative values are rejected. "1420" gives Optional.of(1420), and "0"
                    // gives Optional.empty().
                    if (m < 0)
                        throw new BadConfigException(null);
                    tunnelInterfaceBuilder.h = m == 0 ? Optional.empty() : Optional.of(m);
                } catch (final NumberFormatException e) {
                    throw new BadConfigException(e);
                }
            }
        }
    }

    public nr getTunnelInterface() throws BadConfigException {
        if(interfaceConfig != null) {
            // This fails when the private key was never parsed, including when parsing stopped on
            // the key itself.
            if (tunnelInterfaceBuilder.f == null) {
                throw new BadConfigException(null);
            }
            if (!tunnelInterfaceBuilder.e.isEmpty() && !tunnelInterfaceBuilder.d.isEmpty()) {
                throw new BadConfigException(null);
            }
            return new nr(tunnelInterfaceBuilder);
        }else{
            throw new NullPointerException("No tunnel interface config data found");
        }
    }
}
