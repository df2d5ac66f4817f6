// Plain stand-in for the MSA OAID SDK (com.bun.miitmdid) IIdentifierListener, an outside service: receives the identifiers.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
