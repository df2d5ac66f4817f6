// Plain stand-in for the MSA OAID SDK (com.bun.miitmdid) IdSupplier, an outside service: the device identifiers it reports.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
