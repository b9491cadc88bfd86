package com.selraren.oce.transform;

import com.selraren.oce.core.api.OCEException;

public class TransformException extends OCEException {

    public static final long serialVersionUID = -4907121809762366539L;
    public TransformException( Exception cause) {
        super(cause);
    }

}
