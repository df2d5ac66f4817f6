// Plain stand-in for the MSA OAID SDK (com.bun.miitmdid) IdSupplierImpl, an outside service: the supplier of a device
// without identifiers (not supported, empty OAID).
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

public class IdSupplierImpl implements IdSupplier {

    public IdSupplierImpl() {
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public String getOAID() {
        return "";
    }
}
