package com.mylhyl.zxing.scanner.result;

import com.google.zxing.client.result.URIParsedResult;

import java.io.Serializable;

/**
 * Stand-in for mylhyl zxingscanner 2.x's URIResult (com.mylhyl.zxing.scanner, not served): a
 * scanned URI that can travel in a Bundle.
 */
public class URIResult implements Serializable {

    private final String uri;

    public URIResult(URIParsedResult parsedResult) {
        uri = parsedResult.getURI();
    }

    public String getUri() {
        return uri;
    }
}
