/*
 * Immutable role details, with zone and level kept as strings, that TYRSDK.pay fills from the pay
 * request and attaches to the order.
 */
package com.tygrm.sdk.bean;

/**
 * The game's role as the channel's pay reads it.
 */
public class TYRCPUI {
    private final String rolename;
    private final String zoneid;
    private final String zonename;
    private final String rolelevel;

    public TYRCPUI(String rolename, String zoneid, String zonename, String rolelevel) {
        this.rolename = rolename;
        // In TYRSDK.pay, zoneid receives the request's server id and zonename its server name.
        this.zoneid = zoneid;
        this.zonename = zonename;
        this.rolelevel = rolelevel;
    }

    public String getRolename() {
        return rolename;
    }

    public String getZoneid() {
        return zoneid;
    }

    public String getZonename() {
        return zonename;
    }

    public String getRolelevel() {
        return rolelevel;
    }
}
