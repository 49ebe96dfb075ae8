package crypto.factory;

import cipher.CryptoAlgorithm;
import cipher.CryptoFactory;
import cipher.DecryptHandler;
import cipher.DecryptHandlerImpl;
import cipher.EncryptHandler;
import cipher.EncryptHandlerImpl;
import cipher.HandlerConfig;

import com.huawei.wisesecurity.kfs.exception.CryptoException;

import java.security.Key;
import java.security.spec.AlgorithmParameterSpec;

/**
 * Holds an algorithm, key, parameter spec and version, and hands out encrypt and decrypt handlers
 * built from them. Each handler call makes its own HandlerConfig, so the handlers share the key
 * and spec objects but not their configuration.
 */
public final class CryptoFactoryImpl implements CryptoFactory {
    public final CryptoAlgorithm algorithm;
    public final Key key;
    public final AlgorithmParameterSpec parameterSpec;
    public final int version;

    public CryptoFactoryImpl(int version, CryptoAlgorithm cryptoAlgorithm, Key key, AlgorithmParameterSpec parameterSpec) {
        this.version = version;
        this.algorithm = cryptoAlgorithm;
        this.key = key;
        this.parameterSpec = parameterSpec;
    }

    @Override
    public final DecryptHandler getDecryptHandler() throws CryptoException {
        // The config starts from HandlerConfig(0) and only its algorithm is set from this factory
        // before the decrypt handler receives version, key, config and spec.
        HandlerConfig handlerConfig = new HandlerConfig(0);
        handlerConfig.algorithm = this.algorithm;
        return new DecryptHandlerImpl(this.version, this.key, handlerConfig, this.parameterSpec);
    }

    @Override
    public final EncryptHandler getEncryptHandler() throws CryptoException {
        // Mirrors getDecryptHandler, differing only in building an encrypt handler.
        HandlerConfig handlerConfig = new HandlerConfig(0);
        handlerConfig.algorithm = this.algorithm;
        return new EncryptHandlerImpl(this.version, this.key, handlerConfig, this.parameterSpec);
    }
}
