// Stand-in for com.huawei.wisesecurity.kfs.exception.CryptoException (Huawei wisesecurity kfs, not served): a failed
// encryption or decryption step.
package com.huawei.wisesecurity.kfs.exception;

public class CryptoException extends Exception {
    public CryptoException(String message) {
        super(message);
    }
}
